/*
 * Opens a three-force practice screen from the extras that startActivity writes, and hands ids,
 * bank id and stage to showQuestions to load and record answers. With keepProgress true, each
 * answer stores its position for the bank, and the list scrolls back to it on the next visit.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySanLiLianXiAnswerBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.adapter.showQuestions

/**
 * Three-force (三力) practice: the questions for the ids it was given, to answer; it reopens where
 * the user left off.
 */
class SanLiLianXiAnswerActivity : AdBaseActivity<BaseViewModel<*>, ActivitySanLiLianXiAnswerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_san_li_lian_xi_answer
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "三力练习"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // Without an ids extra the list is empty, and showQuestions shows its empty text.
        val ids = intent.getIntegerArrayListExtra("ids") ?: arrayListOf()
        // A missing or wrongly typed stage extra falls back to STAGE1.
        val stage = intent.getSerializableExtra("stage") as? StageEnum ?: StageEnum.STAGE1
        showQuestions(mDataBinding.tvInfo, mDataBinding.recyclerView, ids, intent.getStringExtra("bankId").orEmpty(), stage, keepProgress = true)
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        /**
         * These extra keys must match the ones initView reads.
         */
        fun startActivity(
            context: Context,
            examType: ExamTypeEnum,
            bankId: String,
            ids: ArrayList<Int>,
            stage: StageEnum
        ) {
            val intent = Intent(context, SanLiLianXiAnswerActivity::class.java).apply {
                putExtra("examType", examType)
                putExtra("bankId", bankId)
                putIntegerArrayListExtra("ids", ids)
                putExtra("stage", stage)
            }
            context.startActivity(intent)
        }
    }
}
