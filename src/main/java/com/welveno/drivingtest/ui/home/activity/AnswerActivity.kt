/*
 * Opens a practice screen from the extras that startActivity writes and passes the ids, bank id
 * and stage to showQuestions, which loads, lists and records the answers. Because keepProgress is
 * set, each answer saves its position for the bank, and the list scrolls back there when the
 * screen reopens.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityAnswerBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.adapter.showQuestions

/**
 * Practice of one bank: the questions for the ids it was given, to answer; it reopens where the
 * user left off.
 */
class AnswerActivity : AdBaseActivity<BaseViewModel<*>, ActivityAnswerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_answer
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "练习"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // A missing ids extra gives an empty list, so showQuestions shows its empty text.
        val ids = intent.getIntegerArrayListExtra("ids") ?: arrayListOf()
        // If the stage extra is missing or of another type, as? gives null and STAGE1 is used.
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
         * The extra keys written here must match the ones initView reads back.
         */
        fun startActivity(
            context: Context,
            examType: ExamTypeEnum,
            bankId: String,
            ids: ArrayList<Int>,
            stage: StageEnum
        ) {
            val intent = Intent(context, AnswerActivity::class.java).apply {
                putExtra("examType", examType)
                putExtra("bankId", bankId)
                putIntegerArrayListExtra("ids", ids)
                putExtra("stage", stage)
            }
            context.startActivity(intent)
        }
    }
}
