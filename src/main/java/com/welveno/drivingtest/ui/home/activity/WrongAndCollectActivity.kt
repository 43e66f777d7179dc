/*
 * Lists either the wrong answers or the collected questions of a stage so they can be answered
 * again. Wrong answers come from local records of the practice bank whose id BankIdCalculator
 * builds with type 2. Collected questions come from the server's getMyCollect for the stage's
 * subject. Both lists go through showQuestions with that same bank id, so new answers are recorded
 * against it.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityWrongAndCollectBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.adapter.showQuestions
import kotlinx.coroutines.launch
import unnamed.BankIdCalculator
import unnamed.UserQuestionBankRepository
import unnamed.VipManager
import unnamed.getDrivingTestApi
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

/**
 * The wrong answers (isWrong) of one stage's practice bank, from the local records, or the questions
 * collected for its subject on the server, as question lists to answer again.
 */
class WrongAndCollectActivity : AdBaseActivity<BaseViewModel<*>, ActivityWrongAndCollectBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_and_collect
    }

    override fun initView() {
        // isWrong defaults to true, so a missing extra opens the wrong-answer list.
        val isWrong = intent.getBooleanExtra("isWrong", true)
        val stage = intent.getSerializableExtra("stage") as? StageEnum ?: StageEnum.STAGE1
        mDataBinding.toolbar.tvTitle.text = if (isWrong) "错题本" else "我的收藏"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The bank id is built from type 2, 0, the subject and the car category; the same id is
        // used to look up wrong answers and to record new ones.
        val bankId = BankIdCalculator.calculate(2, 0, stage.subject, VipManager.carType().categoryId)
        lifecycleScope.launch {
            val ids = if (isWrong) {
                UserQuestionBankRepository.queryErrorIdsByBankId(bankId)
            } else {
                // If the call fails, this stays empty and the empty text is shown.
                var qids = emptyList<Int>()
                safeCall { getDrivingTestApi().getMyCollect(hashMapOf<String, Any>("subject" to stage.subject)) }
                    .onSuccess { qids = it.qids }.handleResult()
                qids
            }
            val adapter = showQuestions(mDataBinding.tvInfo, mDataBinding.recyclerView, ids, bankId, stage, empty = if (isWrong) "暂无错题" else "暂无收藏")
            // Every shown id is already collected, so each is marked at once and the row's button
            // reads 已收藏 from the first bind.
            if (!isWrong) adapter.collected.addAll(ids)
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        fun startActivity(context: Context, isWrong: Boolean, stage: StageEnum) {
            val intent = Intent(context, WrongAndCollectActivity::class.java).apply {
                putExtra("isWrong", isWrong)
                putExtra("stage", stage)
            }
            context.startActivity(intent)
        }
    }
}
