/*
 * Stand-in for the ad SDK glue, not the real library: the callbacks of a feed ad request.
 */
package com.welveno.ad.listener

import android.view.View

interface FeedAdListener {
    fun onRenderSuccess(adView: View) {}

    fun onRenderFail(view: View?) {}

    fun onAdLoadedFail() {}

    fun onAdShow() {}

    fun onDislike() {}
}
