package com.welveno.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.db.daobase.AppDatabase
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.AnswerActivity
import com.welveno.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.welveno.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.welveno.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.welveno.drivingtest.ui.mine.activity.TranscriptsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Practice and the mock exam: questions fetched into the local bank,
 * options tapped, an exam submitted, and the records the mine page's screens show. The empty bank
 * is in RoomRecordsTest.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerScreensTest : ShellTest() {

    @Before
    fun clearRecords() = runBlocking {
        withContext(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
    }

    /** Opens the screen that [from] started last. */
    private fun <T : Activity> openStarted(from: Activity, type: Class<T>): T =
        open(Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity)).get()

    private fun <T : Activity> openWith(type: Class<T>, extras: Intent.() -> Unit = {}): T =
        open(Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).apply(extras))).get()

    /** Asserts the info line of [activity], once the requests and database work behind it have come back. */
    private fun assertInfo(expected: String, activity: Activity) {
        val info = activity.findViewById<TextView>(R.id.tv_info)
        repeat(20) { if (info.text.toString() != expected) settle() }
        assertEquals(expected, info.text.toString())
    }

    /** Lays out the question list of [activity] in a short window, so that positions can be scrolled to. */
    private fun layOut(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 600)
    }

    private fun cell(activity: Activity, position: Int): View {
        layOut(activity).scrollToPosition(position)
        return layOut(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(cell: View, id: Int) {
        cell.findViewById<View>(id).performClick()
        settle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Subject 1's answer count, accuracy and exam count on the mine page. */
    private fun mineStatistics(): List<String> {
        val main = openMain().get()
        tapTab(main, main.mDataBinding.tabContainer.childCount - 1)
        val b = mine(main).mDataBinding
        return listOf(b.tvIntroduceAnswer.text.toString(), b.tvTrueRate.text.toString(), b.tvIntroduceExam.text.toString())
    }

    /** Practice from the mine page on a fresh install: the bank is fetched, answers are marked and kept, the list reopens where it was left. */
    @Test
    fun practiceAnswersAreMarkedKeptAndCounted() {
        flavour("isSanLiFlavor")
        backend.Backend.grantVip(login("13800000101").token!!, StageEnum.STAGE1.subject)
        val main = openMain().get()
        tapTab(main, main.mDataBinding.tabContainer.childCount - 1)
        mine(main).mDataBinding.root.findViewById<View>(R.id.iv_mine_banner).performClick()
        val intent = shadowOf(main).peekNextStartedActivity()
        val practice = openStarted(main, AnswerActivity::class.java)
        assertInfo("共5题", practice)

        tap(cell(practice, 0), R.id.tv_option_b)
        assertEquals("回答错误，正确答案：A", cell(practice, 0).text(R.id.tv_result))
        tap(cell(practice, 1), R.id.tv_option_a)
        tap(cell(practice, 1), R.id.tv_option_b)
        assertEquals("回答正确", cell(practice, 1).text(R.id.tv_result))

        assertInfo("已答2题\n答对1题\n答错1题", openWith(AnswerInfoActivity::class.java))
        assertEquals(listOf("2", "正确率50%", "0"), mineStatistics())
        val reopened = open(Robolectric.buildActivity(AnswerActivity::class.java, intent)).get()
        assertEquals(1, (layOut(reopened).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** The three-force test's start opens the mock exam; a submit scores it for the transcripts and the statistics. */
    @Test
    fun mockExamSubmittedIsRecorded() {
        login("13800000102")
        openMain()
        val test = openWith(ThreeForcesTestActivity::class.java)
        test.findViewById<View>(R.id.btn_start).performClick()
        settle()
        val exam = openStarted(test, SanLiKaoShiAnswerActivity::class.java)
        assertInfo("共4题", exam)
        val questions = (layOut(exam).adapter as com.welveno.drivingtest.ui.home.adapter.QuestionListAdapter).data
        tap(cell(exam, 0), listOf(R.id.tv_option_a, R.id.tv_option_b)[questions[0].rightKey!!.toInt() - 1])
        exam.findViewById<View>(R.id.btn_submit).performClick()
        settle()
        assertInfo("本次得分25分，答对1题", exam)

        val transcripts = openWith(TranscriptsActivity::class.java) { putExtra("stage", StageEnum.STAGE4) }
        assertInfo("最近1次考试", transcripts)
        assertEquals("25分", cell(transcripts, 0).text(android.R.id.text1))
        assertEquals("1", mineStatistics()[2])
    }

    /** A question answered wrong is in the wrong-answer book, a collected one in the collection. */
    @Test
    fun wrongAndCollectedQuestionsListed() {
        login("13800000103")
        val practice = openWith(AnswerActivity::class.java) {
            putExtra("bankId", "2_0_4_1")
            putExtra("stage", StageEnum.STAGE4)
            putIntegerArrayListExtra("ids", arrayListOf(4001, 4002, 4003))
        }
        tap(cell(practice, 1), R.id.tv_option_b)
        tap(cell(practice, 2), R.id.tv_collect)
        assertEquals("已收藏", cell(practice, 2).text(R.id.tv_collect))

        for ((isWrong, stem) in listOf(true to 1, false to 2)) {
            val screen = openWith(WrongAndCollectActivity::class.java) {
                putExtra("isWrong", isWrong)
                putExtra("stage", StageEnum.STAGE4)
            }
            assertInfo("共1题", screen)
            assertEquals(cell(practice, stem).text(R.id.tv_stem).substringAfter(' '), cell(screen, 0).text(R.id.tv_stem).substringAfter(' '))
        }
    }
}
