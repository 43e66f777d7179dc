/*
 * Tests the local question, answer, progress and exam-record tables, and the screens that read
 * them, under Robolectric. Each test starts from empty tables. A test fills the tables through the
 * repositories, a DAO or the main view model's sync against backend.Backend. It then builds the
 * screen and polls with waitUntil until the screen's info text shows the expected count. Where a
 * row is checked, the list is laid out at a fixed size first, so that its first rows are bound.
 */
package com.welveno.drivingtest.db

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welveno.base.config.AppInfo
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.db.daobase.AppDatabase
import com.welveno.drivingtest.db.daobase.DatabaseManager
import com.welveno.drivingtest.db.table.AchievementEntity
import com.welveno.drivingtest.db.table.AnswerProgressEntity
import com.welveno.drivingtest.db.table.QuestionBankEntity
import com.welveno.drivingtest.db.table.UserQuestionBankEntity
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.welveno.drivingtest.ui.main.MainViewModel
import com.welveno.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.welveno.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.welveno.drivingtest.ui.mine.activity.TranscriptsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnswerProgressRepository
import unnamed.QuestionBankDao
import unnamed.QuestionBankRepository
import unnamed.UserQuestionBankRepository

/**
 * The local question bank and records and the three-force sync, through the
 * screens that show them where one does.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRecordsTest {

    /**
     * JUnit runs this before every test, so no rows carry over from an earlier test.
     */
    @Before
    fun clear() {
        // AppInfo gets the application before the database instance is first reached on the next
        // line.
        AppInfo.init(RuntimeEnvironment.getApplication())
        // Clearing runs on the IO dispatcher, and runBlocking holds the test until every table is
        // empty.
        runBlocking { withContext(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() } }
    }

    /**
     * Lets each seeded question name only the fields the test cares about, as JSON.
     */
    private fun question(json: String) = Gson().fromJson(json, QuestionBankEntity::class.java)

    /** Runs the main looper until [cond] holds: database and network work finish on other threads. */
    private fun waitUntil(cond: () -> Boolean) {
        // Runs 100 rounds with a 50 ms sleep after each miss, so about 5 s of sleeping at most.
        // Each round idles the main looper first, so a condition that only needs queued
        // main-thread work returns without sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that a measure and layout have bound. The
     * exact 1080 by 1920 size makes the first rows exist.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Each screen checked here has a tv_info view. A screen without one would throw a
     * NullPointerException here rather than fail an assertion.
     */
    private fun text(activity: android.app.Activity) = activity.findViewById<TextView>(R.id.tv_info).text.toString()

    /** The practice screen shows the stored questions for its ids, in their order. */
    @Test
    fun sanLiPracticeShowsStoredQuestions() {
        runBlocking {
            // Two of the three rows carry isThreeForce 1. The third has no flag, which is why the
            // count asserted below is 2, not 3.
            QuestionBankDao.instance.insert(listOf(
                question("""{"id":1,"qid":9001,"stem":"记忆题","anOne":"甲","anTwo":"乙","isThreeForce":1}"""),
                question("""{"id":2,"qid":9002,"stem":"判断题","isThreeForce":1}"""),
                question("""{"id":3,"qid":1001,"stem":"科一题"}""")
            ))
            assertEquals(2, QuestionBankRepository.querySanLiCount())
        }
        // The ids list 9002 before 9001 and include 5555, which has no row. The screen therefore
        // counts 2 questions, and its first row is 9002's stem, not the first one inserted.
        val intent = Intent(RuntimeEnvironment.getApplication(), SanLiLianXiAnswerActivity::class.java)
            .putIntegerArrayListExtra("ids", arrayListOf(9002, 9001, 5555))
        val activity = Robolectric.buildActivity(SanLiLianXiAnswerActivity::class.java, intent).setup().get()
        // The screen loads off the main thread, so the count is polled rather than read right
        // after setup.
        waitUntil { text(activity) == "共2题" }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        // The !! fails the test outright if row 0 was not bound by the layout above.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1. 判断题", first.findViewById<TextView>(R.id.tv_stem).text.toString())
    }

    /**
     * With an empty bank: the test screen counts 0, and the practice screen shows no question for
     * ids that the server's bank of its subject lacks too.
     */
    @Test
    fun emptyBankShowsNothing() {
        // The screens below send requests, so the backend must answer them.
        backend.Backend.start()
        val test = Robolectric.buildActivity(ThreeForcesTestActivity::class.java).setup().get()
        // clear() emptied the tables, so the test screen's bank count is 0.
        waitUntil { text(test) == "题库共0题" }
        // Under Robolectric this only records the Intent. The next line takes that Intent, and the
        // practice screen is built from it.
        SanLiLianXiAnswerActivity.startActivity(test, ExamTypeEnum.SAN_LI_LIAN_XI, "9_9_9_9_0", arrayListOf(1001), StageEnum.STAGE2)
        val started = shadowOf(test).nextStartedActivity
        val practice = Robolectric.buildActivity(SanLiLianXiAnswerActivity::class.java, started).setup().get()
        // The empty-state text appears only after both the local lookup and the server's answer
        // leave no question for id 1001.
        waitUntil { text(practice) == "暂无题目" }
    }

    /** One answer per question and bank; the info screen counts them; clearing empties the bank. */
    @Test
    fun answersAreReplacedCountedAndCleared() {
        // The info screen is built after b1 is stored under type_bankId. The counts asserted for
        // it match b1's rows.
        MMKVUtil.save("type_bankId", "b1")
        runBlocking {
            // The first two rows share bank b1 and sbjId 1, so the second (A, right) replaces the
            // first (B, wrong). The third, sbjId 2, is wrong. That leaves 2 answered, 1 right and
            // 1 wrong.
            UserQuestionBankRepository.insert(UserQuestionBankEntity(questionBankId = "b1", sbjId = 1, carType = 1, userAnswer = "B", isCorrect = 0))
            UserQuestionBankRepository.insert(UserQuestionBankEntity(questionBankId = "b1", sbjId = 1, carType = 1, userAnswer = "A", isCorrect = 1))
            UserQuestionBankRepository.insert(UserQuestionBankEntity(questionBankId = "b1", sbjId = 2, carType = 1, userAnswer = "C", isCorrect = 0))
        }
        val activity = Robolectric.buildActivity(AnswerInfoActivity::class.java).setup().get()
        waitUntil { text(activity) == "已答2题\n答对1题\n答错1题" }
        runBlocking {
            // Removes car type 1's wrong answers, which is the sbjId 2 row. The count of b1 goes
            // from 2 to 1.
            UserQuestionBankRepository.clearByCarTypeAndError(1)
            assertEquals(1, UserQuestionBankRepository.queryCountByBankId("b1"))
            // Removes what is left of b1, so the count is 0.
            UserQuestionBankRepository.clearByBankId("b1")
            assertEquals(0, UserQuestionBankRepository.queryCountByBankId("b1"))
        }
    }

    /** The progress of a bank is kept once, the latest wins, and clearing removes it. */
    @Test
    fun progressPerBankKeptAndCleared() = runBlocking {
        AnswerProgressRepository.insert(AnswerProgressEntity(questionBankId = "b1", position = 3))
        // The second insert for the same bank replaces the first, so position 7, not 3, is read
        // back.
        AnswerProgressRepository.insert(AnswerProgressEntity(questionBankId = "b1", position = 7))
        assertEquals(7, AnswerProgressRepository.queryByBankId("b1")!!.position)
        AnswerProgressRepository.clearByBankId("b1")
        // After clearing, the query returns null rather than an empty entity.
        assertNull(AnswerProgressRepository.queryByBankId("b1"))
    }

    /** The transcripts screen lists the mock exam's records, latest first. */
    @Test
    fun transcriptsShowLatestRecordsOfTheBank() {
        // The bank id whose records the transcripts screen lists for STAGE1, as the count of 2
        // asserted below shows.
        val bankId = "9_9_9_9_1"
        runBlocking {
            withContext(Dispatchers.IO) {
                // The DAO is called directly on the IO dispatcher. The row for "other" must not be
                // counted, so the screen shows 2 records, not 3.
                DatabaseManager.getDatabase().achievementDao().insert(
                    AchievementEntity(questionBankId = bankId, score = 90, useTime = 600, createTime = 0),
                    AchievementEntity(questionBankId = bankId, score = 95, useTime = 500, createTime = 0),
                    AchievementEntity(questionBankId = "other", score = 10, useTime = 5, createTime = 0)
                )
            }
        }
        // The stage goes in as a Serializable extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), TranscriptsActivity::class.java).putExtra("stage", StageEnum.STAGE1)
        val activity = Robolectric.buildActivity(TranscriptsActivity::class.java, intent).setup().get()
        waitUntil { text(activity) == "最近2次考试" }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        // Both records share createTime 0. Row 0 is expected to hold the one inserted second, the
        // 95 record.
        assertEquals("95分", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(android.R.id.text1).text.toString())
    }

    /** The main view model's sync stores the server's three-force questions for the SanLi list. */
    @Test
    fun sanLiSyncFillsTheBank() {
        backend.Backend.start()
        // The sync runs in the background, so the stored count is polled until it is above zero.
        MainViewModel().startSyncSanLi()
        waitUntil { runBlocking { QuestionBankRepository.querySanLiCount() } > 0 }
        val questions = runBlocking { QuestionBankRepository.querySanLi() }
        // The wait above ensured rows exist, so all() is not true merely because the list is
        // empty.
        assertEquals(true, questions.all { it.isThreeForce == 1 && !it.stem.isNullOrEmpty() })
    }
}
