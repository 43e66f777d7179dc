/*
 * Runs a timed three-force mock exam. initView lists the questions through showQuestions, without
 * keeping progress, and notes the start time. submit compares each question's chosen key in the
 * adapter's answers with its rightKey. It then stores the score locally as an AchievementEntity
 * for the bank, posts it through examExamination, and finally shows it in the info line.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivitySanLiAnswerBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.db.daobase.DatabaseManager
import com.welveno.drivingtest.db.table.AchievementEntity
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.adapter.QuestionListAdapter
import com.welveno.drivingtest.ui.home.adapter.showQuestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.VipManager
import unnamed.examExamination
import unnamed.handleResult
import unnamed.safeCall

/**
 * Three-force (三力) mock exam: the questions for the ids it was given, to answer, and a submit
 * that scores them.
 */
class SanLiKaoShiAnswerActivity : AdBaseActivity<BaseViewModel<*>, ActivitySanLiAnswerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_san_li_answer
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "三力模拟考试"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        val ids = intent.getIntegerArrayListExtra("ids") ?: arrayListOf()
        val bankId = intent.getStringExtra("bankId").orEmpty()
        val stage = intent.getSerializableExtra("stage") as? StageEnum ?: StageEnum.STAGE1
        val adapter = showQuestions(mDataBinding.tvInfo, mDataBinding.recyclerView, ids, bankId, stage)
        // The clock starts once the views are set up, while the questions may still be loading.
        val startTime = System.currentTimeMillis()
        mDataBinding.btnSubmit.setOnClickListener {
            // The button is disabled before submitting so a second tap cannot record the exam
            // twice; nothing here enables it again.
            mDataBinding.btnSubmit.isEnabled = false
            // Elapsed milliseconds are divided by 1000 into whole seconds; for example, 95400 ms
            // becomes 95.
            submit(adapter, bankId, stage, (System.currentTimeMillis() - startTime) / 1000)
        }
    }

    /**
     * Scores the answers given out of 100, keeps the result as an exam record of the bank and sends
     * it to the server.
     */
    private fun submit(adapter: QuestionListAdapter, bankId: String, stage: StageEnum, useTime: Long) {
        val questions = adapter.data
        val right = questions.count { adapter.answers[it.qid] == it.rightKey }
        // Integer percentage, rounded down: 7 right of 30 gives 700 / 30 = 23. An empty list
        // scores 0 instead of dividing by zero.
        val score = if (questions.isEmpty()) 0 else right * 100 / questions.size
        lifecycleScope.launch {
            // Only the insert runs on the IO dispatcher; the coroutine returns to the main thread,
            // where tvInfo can be set.
            withContext(Dispatchers.IO) {
                DatabaseManager.getDatabase().achievementDao().insert(
                    AchievementEntity(questionBankId = bankId, score = score, useTime = useTime, createTime = System.currentTimeMillis())
                )
            }
            val params = hashMapOf<String, Any>(
                "subject" to stage.subject, "categoryId" to VipManager.carType().categoryId, "score" to score, "useTime" to useTime
            )
            // The score text is set only after both the local insert and the server call have
            // returned.
            safeCall { examExamination(params) }.handleResult()
            mDataBinding.tvInfo.text = "本次得分${score}分，答对${right}题"
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        fun startActivity(
            context: Context,
            examType: ExamTypeEnum,
            bankId: String,
            ids: ArrayList<Int>,
            stage: StageEnum
        ) {
            val intent = Intent(context, SanLiKaoShiAnswerActivity::class.java).apply {
                putExtra("examType", examType)
                putExtra("bankId", bankId)
                putIntegerArrayListExtra("ids", ids)
                putExtra("stage", stage)
            }
            context.startActivity(intent)
        }
    }
}
