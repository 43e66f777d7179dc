/*
 * Shows the size of the three-force question bank and starts an exam from it. The count and the
 * question list both come from QuestionBankRepository inside lifecycleScope, so leaving the screen
 * cancels them. The start click passes only question ids to SanLiKaoShiAnswerActivity, together
 * with the exam type, a fixed bank string and STAGE1.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityThreeForcesTestBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import kotlinx.coroutines.launch
import unnamed.QuestionBankRepository

/**
 * The three-force (三力) test: the size of the stored bank, and a start that draws 20 questions at
 * random as the mine page's mock exam does.
 */
class ThreeForcesTestActivity : AdBaseActivity<BaseViewModel<*>, ActivityThreeForcesTestBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_three_forces_test
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "三力测试"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        lifecycleScope.launch {
            mDataBinding.tvInfo.text = "题库共${QuestionBankRepository.querySanLiCount()}题"
        }
        mDataBinding.btnStart.setOnClickListener {
            lifecycleScope.launch {
                val res = arrayListOf<Int>()
                // The whole bank is loaded and shuffled on every click, so repeated starts differ.
                // If it holds fewer than 20 questions, take returns all of them; for example, 12
                // stored questions give a 12-question exam.
                QuestionBankRepository.querySanLi().shuffled().take(20).forEach { res.add(it.qid) }
                SanLiKaoShiAnswerActivity.startActivity(this@ThreeForcesTestActivity, ExamTypeEnum.SAN_LI_KAO_SHI, "9_9_9_9_1", res, StageEnum.STAGE1)
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
