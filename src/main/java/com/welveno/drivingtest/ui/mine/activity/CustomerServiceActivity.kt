/*
 * Shows a fixed contact message under the shared toolbar. Its back button calls onBackPressed, and
 * statusBarView hands the toolbar's status-bar view to the base activity.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityCustomerServiceBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R

/**
 * Customer service (联系客服).
 */
class CustomerServiceActivity : AdBaseActivity<BaseViewModel<*>, ActivityCustomerServiceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_service
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "联系客服"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The text points users to feedback; nothing on this screen opens that screen.
        mDataBinding.tvInfo.text = "使用中遇到问题，可通过意见反馈告诉我们。"
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
