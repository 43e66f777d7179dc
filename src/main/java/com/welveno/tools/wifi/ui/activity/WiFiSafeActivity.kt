/*
 * Shows a Wi-Fi safety screen with a back button and an embedded ad container. It may also show
 * one interstitial or full-screen video ad on the first resume. startActivity writes "darkID" and
 * "ad_type", and onResume reads "ad_type" back.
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
import unnamed.clickWithThrottle

class WiFiSafeActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * adType has no default here, so each caller picks 1 for an interstitial, 2 for a
         * full-screen video, or another value for no pop-up ad.
         */
        fun startActivity(context: Context , darkId:Boolean? , adType:Int ) {
            val intent = Intent(context, WiFiSafeActivity::class.java).apply {
                putExtra("darkID", darkId)
                putExtra("ad_type", adType)
            }
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int  = R.layout.activity_wifi_safe

    override fun initDataObserver() {

    }

    /**
     * Resolved on first use in initView; because the type is non-null View, the layout must
     * contain iv_back.
     */
    private val backView: View by lazy { findViewById<View>(R.id.iv_back) }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkTheme())
            .titleBar(R.id.top_bar)
            .init()

        backView.clickWithThrottle {
            finish()
        }
    }

    override fun loadData() {
        // A missing fl_wifi_safe_ad skips the embedded ad, but super.loadData still runs.
        findViewById<FrameLayout>(R.id.fl_wifi_safe_ad)?.let { container ->
            with(AdHelper) { showAdInContainer(container) } }

        super.loadData()
    }



    /**
     * Guards the single pop-up ad per activity instance, so resuming again does not show another.
     */
    private var adShown = false
    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            val adType = intent.getIntExtra("ad_type" , 0)
            when(adType){
                1 -> with(AdHelper) { showInterstitialAd() }
                2 -> with(AdHelper) { showFullScreenVideoAd() }
            }
        }
    }
}
