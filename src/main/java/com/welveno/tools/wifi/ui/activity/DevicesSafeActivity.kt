/*
 * Shows a screen with a native ad and, on the first resume only, an interstitial or reward-video
 * ad chosen by the "ad_type" extra. The native ad is requested in loadData. The back view finishes
 * the activity. startActivity is the entry point that packs the "darkID" and "ad_type" extras.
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

class DevicesSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /** 标记广告是否已展示，避免 onResume 时重复展示 */
    private var adShown = false

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }


    override fun initDataObserver() {
    }

    override fun loadData() {
        val nativeAd = findViewById<FrameLayout>(R.id.D3)
        // If the layout has no D3 container, no native ad is requested; the request is made before
        // the base loadData runs.
        nativeAd?.let { AdHelper.showNativeAd(this, it) }
        super.loadData()
    }

    override fun onResume() {
        super.onResume()
        // 按 ad_type 展示对应广告，只展示一次
        if (adShown) return
        adShown = true
        // The flag is set before this check, so an ad_type of 0 or any value other than 1 or 2
        // shows nothing and is never retried on later resumes.
        when (intent.getIntExtra("ad_type", 0)) {
            1 -> AdHelper.showInterstitialAd(this)
            2 -> AdHelper.showRewardVideoAd(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.t
    }
    override fun initView() {
        // 通知栏隐藏布局
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont())
            .titleBar(R.id.Vg)
            .init()
        findViewById<View>(R.id.d1).setOnSingleClickListener {
            finish()
        }

    }

    companion object {
        /**
         * nativeAdType becomes the "ad_type" extra that onResume reads.
         */
        fun startActivity(context: Context, isNightMode: Boolean?, nativeAdType: Int) {
            val intent = Intent(context, DevicesSafeActivity::class.java)
            intent.putExtra("darkID", isNightMode)
            intent.putExtra("ad_type", nativeAdType)
            context.startActivity(intent)
        }
    }

}
