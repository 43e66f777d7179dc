/*
 * Shows how many questions of one bank were answered, right and wrong. The bank id is read from
 * MMKV under type_bankId. Three count queries then run one after another before a single text
 * shows all three.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityAnswerInfoBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import kotlinx.coroutines.launch
import unnamed.UserQuestionBankRepository

/**
 * Answer statistics (答题信息) of the bank the mine page stored last: answered, right, wrong.
 */
class AnswerInfoActivity : AdBaseActivity<BaseViewModel<*>, ActivityAnswerInfoBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_info
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "答题信息"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        val bankId = MMKVUtil.get("type_bankId", "")
        // lifecycleScope cancels the queries if the activity is destroyed first. For example,
        // counts of 10, 7 and 3 show 已答10题, 答对7题 and 答错3题 on three lines.
        lifecycleScope.launch {
            val total = UserQuestionBankRepository.queryCountByBankId(bankId)
            val correct = UserQuestionBankRepository.queryCountByBankIdAndCorrect(bankId)
            val error = UserQuestionBankRepository.queryCountByBankIdAndError(bankId)
            mDataBinding.tvInfo.text = "已答${total}题\n答对${correct}题\n答错${error}题"
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
