/*
 * Stand-in for the ad SDK glue, not the real library: no feed ad is fetched, so each request
 * reports a failed load and the container stays empty.
 */
package com.welveno.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.listener.FeedAdListener

class SQAdBridge(private val activity: FragmentActivity) {

    fun startFeed(
        activity: FragmentActivity,
        container: ViewGroup,
        listener: FeedAdListener?,
        adId: String,
        fitsSystemWindows: Boolean,
        intercept: Boolean
    ) {
        listener?.onAdLoadedFail()
    }
}
