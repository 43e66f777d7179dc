/*
 * Runs a timed network-acceleration screen. When the view initializes, a lifecycle-bound coroutine
 * loops an animation while counting a percentage label up. It then switches to a finish animation,
 * pauses it after a second and calls refreshResult. The result panel shows random improvement
 * figures only when an hour has passed since the timestamp stored in Prefs, and writes a new
 * timestamp when it does.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdHelper
import unnamed.AnimationUrls
import unnamed.Logger
import unnamed.Prefs
import unnamed.RandomUtils
import unnamed.singleClick

class NetAccelerationActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * Passes darkID as a nullable Boolean extra; nothing in this class reads it back.
         */
        fun startActivity(context: Context, darkID: Boolean?) {
            val starter = Intent(context, NetAccelerationActivity::class.java)
            starter.putExtra("darkID", darkID)
            context.startActivity(starter)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.U
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).titleBar(R.id.hh).init()
        findViewById<View>(R.id.d1).singleClick {
            finish()
        }
        val animationView = findViewById<LottieAnimationView>(R.id.B9)
        // Because the coroutine is tied to lifecycleScope, destroying the activity cancels it at
        // its next delay, so refreshResult is never reached after finish.
        lifecycleScope.launch {
            animationView.playAnimation()
            // A repeat count of -1 makes Lottie loop the animation indefinitely.
            animationView.repeatCount = -1
            // Count the progress text up to 100%, one step every 75 ms
            var progress = 0
            // Starting from 0, the loop runs 100 times, so the count takes at least 7.5 s (100 ×
            // 75 ms).
            while (progress in 0..99) {
                progress += 1
                findViewById<TextView>(R.id.xb).text = "${progress}%"
                // The delay suspends without blocking, and execution returns to the main
                // dispatcher before the next text update.
                withContext(Dispatchers.Default) {
                    delay(75)
                }
            }
            findViewById<View>(R.id.k7).visibility = View.VISIBLE
            animationView.setAnimationFromUrl(AnimationUrls.getUrl("net_acceleration_finish.json"))
            animationView.playAnimation()
            withContext(Dispatchers.Default) {
                delay(1000)
            }
            animationView.pauseAnimation()
            this@NetAccelerationActivity.refreshResult()
        }
    }

    override fun loadData() {
        // When the container is missing, the safe call skips the ad request, and the base loading
        // still runs afterwards.
        findViewById<FrameLayout>(R.id.D3)?.let { AdHelper.loadAd(this, it) }
        super.loadData()
    }

    private fun refreshResult() {
        findViewById<View>(R.id.Q3).visibility = View.GONE
        findViewById<View>(R.id.sc).visibility = View.VISIBLE
        // Within the hour only the two visibility changes above apply and no timestamp is written,
        // so the window still counts from the last shown result.
        if (isAccelerationDue()) {
            findViewById<View>(R.id.rc).visibility = View.VISIBLE
            findViewById<View>(R.id.tc).visibility = View.GONE
            val animationView = findViewById<LottieAnimationView>(R.id.m7)
            animationView.playAnimation()
            animationView.repeatCount = -1
            findViewById<TextView>(R.id.n7).text = RandomUtils.randomInt(6, 65).toString() + "%"
            findViewById<TextView>(R.id.o7).text = RandomUtils.randomInt(2, 16).toString() + "项"
            // Writing the current time here restarts the one-hour window checked by
            // isAccelerationDue.
            Prefs.put("ACCELERATION_TIME_KEY", System.currentTimeMillis())
        }
    }

    private fun getLastAccelerationTime(): Long {
        return try {
            // If the stored value is not a Long, the cast throws and the catch falls back to 0L.
            Prefs.get("ACCELERATION_TIME_KEY", 0L) as Long
        } catch (e: Exception) {
            Logger.log("zl", "开始加速：${e.message}")
            0L
        }
    }

    // A new acceleration result is shown at most once per hour
    private fun isAccelerationDue(): Boolean {
        // The threshold is 1000 × 60 × 60 = 3,600,000 ms, which fits in an Int. A fallback of 0L
        // gives a difference equal to the full epoch time, so the result is due.
        return System.currentTimeMillis() - getLastAccelerationTime() >= 1000 * 60 * 60
    }
}
