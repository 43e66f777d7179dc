/*
 * Shows one of three help sections, chosen by an integer "type" extra, and takes its title from a
 * NetErrorPageConfig carried in the intent. It may also show one interstitial or full-screen video
 * ad the first time the screen resumes. The companion startActivity writes the extras that
 * initView and onResume read back, so the key strings must match on both sides. adShown is the
 * only state shared between calls, and it limits the pop-up ad to one attempt per activity
 * instance.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import unnamed.AdHelper
import unnamed.NetErrorPageConfig
import unnamed.clickWithThrottle

class TrafficClassroomActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        fun startActivity(
            context: Context,
            type: Int,
            @LayoutRes layoutResID: Int? = null,
            adType:Int = 1,
            darkID: Boolean = false ,
            config: NetErrorPageConfig = NetErrorPageConfig()
        ) {
            val intent = Intent(context, TrafficClassroomActivity::class.java)

            // A null layoutResID leaves this extra out entirely instead of storing a null value.
            layoutResID?.let {
                intent.putExtra("layoutResID" , it)
            }

            intent.apply {
                putExtra("ad_type" , adType)
                putExtra("darkID" , darkID)
                putExtra("type" , type)
                // Every launch must carry "config", because initView reads it with
                // getSerializableExtra and casts it without a null check.
                putExtra("config",config)
            }

            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_traffic_classroom
    override fun initDataObserver() {

    }

    /**
     * Set on the first onResume so that returning to this screen does not request another ad; a
     * recreated activity starts at false again.
     */
    private var adShown = false

    override fun initView() {

        // A missing "type" reads as 0 and shows the network-error section; any value other than 0,
        // 1 or 2 sets no title and reveals no section.
        val type = intent.getIntExtra("type", 0)
        // 读取配置（可能为初始默认值或由调用方传入）
        val config = intent.getSerializableExtra("config") as NetErrorPageConfig
        // With nullable lookups, a layout that lacks one of these ids skips that view instead of
        // throwing.
        val titleView = findViewById<TextView?>(R.id.tv_title)
        val backView = findViewById<View?>(R.id.view_back)
        val trafficForm = findViewById<View?>(R.id.layout_traffic_form)
        val networkLayout = findViewById<View?>(R.id.layout_network)
        val layoutOtherViews = findViewById<View?>(R.id.layout_other_views)

        backView?.clickWithThrottle { finish() }

        when (type) {
            0 -> {
                titleView?.text = config.networkErrorTitle
                networkLayout?.visibility = View.VISIBLE
            }

            1 -> {
                titleView?.text = config.trafficTitle
                trafficForm?.visibility = View.VISIBLE
            }

            2 -> {
                titleView?.text = config.commonQuestionsTitle
                layoutOtherViews?.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            // A missing "ad_type" reads as 0 and shows no ad, while startActivity's default of 1
            // requests the interstitial.
            val adType = intent.getIntExtra("ad_type" , 0)
            when(adType){
                1 -> with(AdHelper) { showInterstitialAd() }
                2 -> with(AdHelper) { showFullScreenVideoAd() }
            }
        }
    }
}
