/*
 * Result screen opened from VideoOptimizationActivity, which passes true for isDarkTheme. It shows
 * a three-part styled sentence containing a random percentage, and it loads an ad into a frame
 * container. initView sets up the status bar, the back button and the text. loadData requests the
 * ad before it calls the base implementation.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.random.Random
import unnamed.AdHelper
import unnamed.DensityUtils
import unnamed.SpanBuilder
import unnamed.clickWithThrottle
import unnamed.span

class VideoOptimizationResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun startActivity(context: Context, isDarkTheme: Boolean?) {
            context.startActivity(
                Intent(context, VideoOptimizationResultActivity::class.java)
                    .putExtra("darkID", isDarkTheme)
            )
        }
    }

    override fun viewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_video_optimization_result

    override fun initDataObserver() {}

    override fun initView() {
        setupImmersionBar()
        setupBackButton()
        setupTitleText()
    }

    override fun loadData() {
        // If fl_result_ad is absent, the ad call is skipped; otherwise the ad is requested before
        // super.loadData runs.
        findViewById<FrameLayout>(R.id.fl_result_ad)?.let { container ->
            with(AdHelper) { showAdInContainer(container) } }
        super.loadData()
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkTheme())
            .titleBar(R.id.title_bar)
            .init()
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.iv_back).clickWithThrottle {
            finish()
        }
    }

    /**
     * findViewById here is non-null typed, so the layout must contain tv_saving_tip.
     */
    private fun setupTitleText() {
        findViewById<TextView>(R.id.tv_saving_tip).text = span {
            // ✅ 第一段：标签
            span("视频播放可节省", LabelSpanStyle)

            // ✅ 第二段：百分比
            val percent = Random.nextInt(1, 25)
            // nextInt(1, 25) excludes 25, so the number runs from 1 to 24 and is drawn again on
            // every call. For example, 7 renders as "7%".
            span("$percent%", PercentSpanStyle)

            // ✅ 第三段：后缀
            span("电量", UnitSpanStyle)
        }
    }

    /**
     * The three style objects are singletons implementing the function type that span accepts as a
     * style. They share one color and differ only in size: 16dp for the outer text and 24dp for
     * the number, converted to pixels by DensityUtils.dp2px.
     */
    private object LabelSpanStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            with(builder) {
                textSize(DensityUtils.dp2px(16))
                textColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    private object PercentSpanStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            with(builder) {
                textSize(DensityUtils.dp2px(24))
                textColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
    private object UnitSpanStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            with(builder) {
                textSize(DensityUtils.dp2px(16))
                textColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
