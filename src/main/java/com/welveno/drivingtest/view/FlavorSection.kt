package com.welveno.drivingtest.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AdConfig

/**
 * A part of a layout that belongs to some mine-page flavors only. Its android:tag names them,
 * separated by '|' (sanLi, dataCount, gold, toolCard, study, vipState). In any other flavor it
 * drops its views, so that ids it shares with another part are found there.
 */
class FlavorSection(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val shown = tag?.toString().orEmpty().split('|').any {
            when (it) {
                "sanLi" -> AdConfig.isSanLiFlavor()
                "dataCount" -> AdConfig.isDataCountFlavor()
                "gold" -> AdConfig.isGoldFlavor()
                "toolCard" -> AdConfig.isToolCardFlavor()
                "study" -> AdConfig.isStudyFlavor()
                "vipState" -> AdConfig.isVipStateFlavor()
                else -> false
            }
        }
        if (!shown) {
            removeAllViews()
            visibility = GONE
        }
    }
}
