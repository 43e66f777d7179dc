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
import kotlinx.coroutines.launch
import unnamed.BankIdCalculator
import unnamed.UserQuestionBankRepository
import unnamed.VipManager

/**
 * Wrong answers (isWrong) or the collection of one stage's bank. Only wrong answers are kept
 * locally, so the collection shows its empty state.
 */
class WrongAndCollectActivity : AdBaseActivity<BaseViewModel<*>, ActivityWrongAndCollectBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_and_collect
    }

    override fun initView() {
        val isWrong = intent.getBooleanExtra("isWrong", true)
        val stage = intent.getSerializableExtra("stage") as? StageEnum ?: StageEnum.STAGE1
        mDataBinding.toolbar.tvTitle.text = if (isWrong) "错题本" else "我的收藏"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        if (!isWrong) {
            mDataBinding.tvInfo.text = "暂无收藏"
            return
        }
        val bankId = BankIdCalculator.calculate(2, 0, stage.subject, VipManager.carType().categoryId)
        lifecycleScope.launch {
            val count = UserQuestionBankRepository.queryCountByBankIdAndError(bankId)
            mDataBinding.tvInfo.text = if (count == 0) "暂无错题" else "错题${count}道"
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
