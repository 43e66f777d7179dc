/*
 * Shows the game optimisation result screen with a native ad placed in the l0 container. The
 * status bar is set up against the hh title view, and the back view finishes the activity.
 * GameOptimizationActivity opens this screen through startActivity once its progress reaches 1.0.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdHelper
import unnamed.setOnSingleClickListener

class GameOptimizationResultActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }


    override fun initDataObserver() {
    }

    override fun loadData() {
        val nativeAd = findViewById<FrameLayout>(R.id.l0)
        // If the layout has no l0 container, no ad is requested; the request is made before the
        // base loadData runs.
        nativeAd?.let { AdHelper.showNativeAd(this, it) }
        super.loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.C
    }
    override fun initView() {
        // 通知栏隐藏布局
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont())
            .titleBar(R.id.hh)
            .init()
        // Like the status bar setup above, this relies on the layout already being set, since
        // findViewById on d1 is not null-checked.
        setupBackButton()
    }

    /** 初始化返回按钮 */
    private fun setupBackButton() {
        findViewById<View>(R.id.d1).setOnSingleClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Stores isNightMode under the "darkID" extra.
         */
        fun startActivity(context: Context, isNightMode: Boolean?) {
            val intent = Intent(context, GameOptimizationResultActivity::class.java)
            intent.putExtra("darkID", isNightMode)
            context.startActivity(intent)
        }
    }
}
