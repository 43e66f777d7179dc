/*
 * Plays a Lottie animation and, once its progress reaches the end, opens
 * VideoOptimizationResultActivity and closes itself. initView sets up the status bar, the back
 * button and the animation listener in that order. The listener is the only path forward to the
 * result screen.
 */
package com.welveno.tools.wifi.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.clickWithThrottle

class VideoOptimizationActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * Uses the same "darkID" key as the other screens.
         */
        fun startActivity(context: Context, isDarkTheme: Boolean?) {
            context.startActivity(
                Intent(context,VideoOptimizationActivity::class.java).putExtra("darkID", isDarkTheme)
            )
        }
    }
    private var lottieView: LottieAnimationView? = null

    override fun viewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_video_optimization

    override fun initDataObserver() {}

    override fun initView() {
        setupImmersionBar()
        setupBackButton()
        setupLottieAnimation()
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkTheme())
            .titleBar(R.id.title_bar)
            .init()
    }

    private fun setupBackButton() {
        val backView: View = findViewById(R.id.iv_back)
        backView.clickWithThrottle { finish() }
    }

    private fun setupLottieAnimation() {
        // If the layout has no lottie_view, lottieView stays null, no listener is attached, and
        // the result screen is never opened.
        lottieView = findViewById<LottieAnimationView?>(R.id.lottie_view)
                    ?.apply {
                        addAnimatorUpdateListener { animation ->
                            onAnimationUpdate(this@VideoOptimizationActivity,animation)
                        }
                    }
    }


    /**
     * The float goes through toString into BigDecimal and is floored to two decimals. Only a
     * fraction of exactly 1.0 becomes 1.00: for example, 0.999 floors to 0.99 and does not match,
     * so the transition waits for the final frame.
     */
    private fun onAnimationUpdate(activity: VideoOptimizationActivity, anim: ValueAnimator) {
        val currentFraction = anim.animatedFraction
        val formattedFraction = BigDecimal(currentFraction.toString()).setScale(2, RoundingMode.FLOOR)

        if (formattedFraction.toDouble() == 1.0) {
            VideoOptimizationResultActivity.startActivity(activity, true)
            activity.finish()
        }
    }
}
