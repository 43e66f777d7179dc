package com.welveno.drivingtest.ui.home.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import unnamed.VipManager

/**
 * The question-bank configuration: shows the car type now chosen.
 */
class ConfigurationSelectionActivity : AdBaseActivity<BaseViewModel<*>, ActivityConfigurationSelectionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_configuration_selection
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "切换题库"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvInfo.text = "当前车型：${VipManager.getCarType().title}"
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
