/*
 * Collects written feedback under the shared toolbar. A blank text shows a prompt and keeps the
 * screen open. Any other text shows a success toast and closes the screen.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityFeedbackBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R

/**
 * Feedback (意见反馈): a text and a submit; there is no server call for it.
 */
class FeedbackActivity : AdBaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "意见反馈"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvInfo.text = "请输入您的意见或建议"
        mDataBinding.btnSubmit.setOnClickListener {
            // isBlank treats whitespace-only input as empty, so "   " is refused just like "".
            if (mDataBinding.etContent.text.toString().isBlank()) {
                ToastUtil.showShort("请输入您的意见或建议")
            } else {
                ToastUtil.showShort("提交成功")
                finish()
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
