/*
 * Stand-in for the ad SDK glue, not the real library: nothing is fetched, banners, feeds, native
 * and interstitial ads show nothing, and a reward video counts as watched and runs the caller's
 * callbacks in order.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.Unit

object AdHelper {

    // ---- banners, feeds and native ads: the container stays empty ----

    fun loadAd(
        fragment: Fragment,
        container: ViewGroup,
        adId: Any? = null,
        listener: Any? = null,
        fitsSystemWindows: Boolean = false,
        intercept: Boolean = false
    ) {}

    fun loadAd(
        activity: Activity,
        container: ViewGroup,
        adId: Any? = null,
        listener: Any? = null,
        fitsSystemWindows: Boolean = false,
        intercept: Boolean = false
    ) {}

    fun load(fragment: Fragment, container: ViewGroup) {}

    fun loadNewsListBannerAd(fragment: Fragment, container: ViewGroup) {}

    fun showAd(fragment: Fragment, container: ViewGroup) {}

    fun showAd(activity: Activity, container: ViewGroup) {}

    fun showNativeAd(activity: Activity, container: ViewGroup) {}

    fun showAdInContainer(container: ViewGroup) {}

    fun Fragment.loadBannerAd(adLayout: ViewGroup) {}

    // ---- interstitial and full-screen ads: nothing is shown ----

    fun showAd(activity: Activity) {}

    fun show(activity: Activity) {}

    fun showWithOptions(activity: Activity) {}

    fun showInterstitialAd(activity: Activity) {}

    @JvmName("showInterstitialAdOn")
    fun Activity.showInterstitialAd() {}

    fun Activity.showFullScreenVideoAd() {}

    // ---- reward videos: watched at once, then the callbacks run ----

    fun showRewardVideoAd(activity: Activity) {}

    fun showAdThen(fragment: Fragment, showLoading: Boolean, onAdClose: () -> Unit) {
        onAdClose()
    }

    fun showAdThen(activity: Activity, showLoading: Boolean, onAdClose: () -> Unit) {
        onAdClose()
    }

    fun showAdThenRun(
        activity: Activity,
        showLoading: Boolean = false,
        action: () -> Unit = {},
        end: () -> Unit = {}
    ) {
        action()
        end()
    }

    fun Fragment.loadRewardedVideoAd(showLoading: Boolean, onReward: () -> Unit) {
        onReward()
    }
}
