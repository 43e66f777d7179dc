/*
 * Opens each tool screen through the static start method on its class. Each test then drives
 * clicks, dialogs, Lottie progress and the looper clock, and asserts on the screen's text, its
 * visibility and the next activity it starts. The open helper calls the start method from a
 * throwaway caller and builds the target from the intent Robolectric recorded, so the intent's
 * extras take part in every test. setUp starts and resets the in-process backend before each test,
 * so screens that load data begin from the same state.
 */
package com.welveno.tools

import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.welveno.tools.activity.BirthdayPersonActivity
import com.welveno.tools.activity.BirthdayPersonResultActivity
import com.welveno.tools.activity.HeadImageBrowseActivity
import com.welveno.tools.activity.InternetSpeedKnowledgeActivity
import com.welveno.tools.activity.SleepTimeActivity
import com.welveno.tools.wifi.ui.activity.DevicesSafeActivity
import com.welveno.tools.wifi.ui.activity.GameOptimizationActivity
import com.welveno.tools.wifi.ui.activity.GameOptimizationResultActivity
import com.welveno.tools.wifi.ui.activity.NetAccelerationActivity
import com.welveno.tools.wifi.ui.activity.TrafficClassroomActivity
import com.welveno.tools.wifi.ui.activity.VideoOptimizationActivity
import com.welveno.tools.wifi.ui.activity.VideoOptimizationResultActivity
import com.welveno.tools.wifi.ui.activity.WiFiSafeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CacheManager
import unnamed.ImagePreviewer
import unnamed.Prefs
import unnamed.WallpaperUtils
import java.io.File

// The tool screens, opened by the intents their companions build.
@RunWith(RobolectricTestRunner::class)
class ToolsScreensTest {

    /**
     * The application context, used to build an explicit intent and to load the Lottie
     * composition.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // start must be called before reset. The avatar test calls start again to get the base URL
        // for its image paths.
        backend.Backend.start()
        backend.Backend.reset()
    }

    /** Opens [type] with the intent that [start] builds when called from another screen. */
    private fun <A : android.app.Activity> open(type: Class<A>, start: (android.app.Activity) -> Unit): A {
        // A bare Activity acts as the caller so that its shadow records the intent the start
        // method fires.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(caller)
        // nextStartedActivity takes the recorded intent, so the target activity is built with
        // exactly the extras the start method put in it.
        return Robolectric.buildActivity(type, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun speedKnowledgePageShowsItsTitle() {
        val activity = open(InternetSpeedKnowledgeActivity::class.java) {
            InternetSpeedKnowledgeActivity.startActivity(it, null, 1, true)
        }
        assertEquals("网速知识", activity.findViewById<TextView>(R.id.title_text).text.toString())
        // The back icon must finish the activity.
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun birthdayNeedsADateThenShowsThePersonality() {
        val activity = open(BirthdayPersonActivity::class.java) { BirthdayPersonActivity.startActivity(it, null, false, 0) }
        // A query with no date chosen must show the 请选择生日 toast.
        activity.findViewById<View>(R.id.must_query_any).performClick()
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.must_birth_date_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The values are set directly on the pickers. Confirm must write them as month-day without
        // zero padding, so 3 and 5 become 3-5.
        dialog.findViewById<NumberPicker>(R.id.np_month).value = 3
        dialog.findViewById<NumberPicker>(R.id.np_day).value = 5
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("3-5", activity.findViewById<TextView>(R.id.must_birth_date_tv).text.toString())

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.must_query_any).performClick()
        // The query must start the result activity. Its title is filled in asynchronously, so
        // waitUntil polls for 3月5日生日性格.
        val result = Robolectric.buildActivity(BirthdayPersonResultActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        waitUntil { result.findViewById<TextView>(R.id.must_result_title_tv).text.toString() == "3月5日生日性格" }
        assertTrue(result.findViewById<TextView>(R.id.must_result_content_tv).text.isNotEmpty())
    }

    @Test
    fun avatarBrowserPagesDownloadsUnderTheLastDotExtensionAndPreviews() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Both paths contain a dot in the directory a.b, before the file's own extension.
        val urls = arrayOf("${backend.Backend.start()}img/a.b/1.png", "${backend.Backend.start()}img/a.b/2.png")
        // Index 1 selects the second of the two images, so the pager must open on item 1.
        HeadImageBrowseActivity.start(host, urls, arrayOf("1", "2"), 1, false, false)
        val activity = Robolectric.buildActivity(HeadImageBrowseActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.must_head_pager_vp2)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)

        activity.findViewById<View>(R.id.must_but_download_any).performClick()
        // The expected name is the MD5 of the URL plus .png, taken after the last dot, not after
        // the dot in a.b.
        val file = File(CacheManager.getInstance().getDownloadDir(), WallpaperUtils.md5(urls[1]) + ".png")
        waitUntil { file.exists() && ShadowToast.getTextOfLatestToast() == "下载成功 SDcard/Download目录" }
        // the downloaded file opens in the preview
        waitUntil { !ImagePreviewer.isPreviewAllowed() }
        ShadowDialog.getLatestDialog().dismiss()
    }

    /**
     * Loads the tools_loop raw composition synchronously and jumps straight to the given progress,
     * without any real playback. The default of 1f is the animation's end.
     */
    private fun finishAnimation(view: LottieAnimationView, progress: Float = 1f) {
        view.setComposition(LottieCompositionFactory.fromRawResSync(app, com.welveno.tools.R.raw.tools_loop).value!!)
        view.progress = progress
    }

    @Test
    fun gameOptimizationOpensItsResultAtTheEndOfTheProgress() {
        val activity = open(GameOptimizationActivity::class.java) { GameOptimizationActivity.startActivity(it, false) }
        // a frame past the first mark, though not on it, stops the first icon only
        finishAnimation(activity.findViewById(R.id.E9), 0.4f)
        assertNull(activity.findViewById<View>(R.id.J1).animation)
        assertNotNull(activity.findViewById<View>(R.id.K1).animation)
        // At progress 1 the screen must start GameOptimizationResultActivity and finish itself.
        // Building the result from that intent checks that it starts with those extras.
        finishAnimation(activity.findViewById(R.id.E9))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GameOptimizationResultActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        Robolectric.buildActivity(GameOptimizationResultActivity::class.java, next).setup()
    }

    @Test
    fun videoOptimizationShowsTheSavedBattery() {
        val activity = open(VideoOptimizationActivity::class.java) { VideoOptimizationActivity.startActivity(it, false) }
        finishAnimation(activity.findViewById(R.id.lottie_view))
        val result = Robolectric.buildActivity(VideoOptimizationResultActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        val tip = result.findViewById<TextView>(R.id.tv_saving_tip).text.toString()
        // The regex accepts only whole numbers from 1 to 24. The tip itself is passed as the
        // failure message.
        assertTrue(tip, Regex("视频播放可节省([1-9]|1[0-9]|2[0-4])%电量").matches(tip))
    }

    @Test
    fun netAccelerationCountsToFullThenShowsResultsOncePerHour() {
        // A stored time of 0 places the last acceleration far in the past, so the first open is
        // treated as outside the hour.
        Prefs.put("ACCELERATION_TIME_KEY", 0L)
        val activity = open(NetAccelerationActivity::class.java) { NetAccelerationActivity.startActivity(it, false) }
        // waitUntil advances the looper until the count finishes and sc appears. The text in xb
        // must then read 100%.
        waitUntil { activity.findViewById<View>(R.id.sc).visibility == View.VISIBLE }
        assertEquals("100%", activity.findViewById<TextView>(R.id.xb).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rc).visibility)
        assertTrue(activity.findViewById<TextView>(R.id.o7).text.endsWith("项"))

        // The second open follows the first run, which is well within an hour, so rc must stay
        // GONE this time.
        val again = open(NetAccelerationActivity::class.java) { NetAccelerationActivity.startActivity(it, false) }
        waitUntil { again.findViewById<View>(R.id.sc).visibility == View.VISIBLE }
        assertEquals(View.GONE, again.findViewById<View>(R.id.rc).visibility)
    }

    @Test
    fun safetyPagesOpenWithTheirAdsAndGoBack() {
        // Each page is opened with a flag and a number, and its back view must finish it.
        val devices = open(DevicesSafeActivity::class.java) { DevicesSafeActivity.startActivity(it, true, 2) }
        devices.findViewById<View>(R.id.d1).performClick()
        assertTrue(devices.isFinishing)
        val wifi = open(WiFiSafeActivity::class.java) { WiFiSafeActivity.startActivity(it, false, 1) }
        wifi.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(wifi.isFinishing)
    }

    @Test
    fun trafficClassroomShowsTheSectionOfItsType() {
        // Type 0, 1 and 2 index both the title list and the section list, so exactly one section
        // must be visible for each type.
        val sections = listOf(R.id.layout_network, R.id.layout_traffic_form, R.id.layout_other_views)
        listOf("联网异常", "流量换算", "常见问题").forEachIndexed { type, title ->
            val activity = open(TrafficClassroomActivity::class.java) { TrafficClassroomActivity.startActivity(it, type) }
            assertEquals(title, activity.findViewById<TextView>(R.id.tv_title).text.toString())
            sections.forEachIndexed { i, id ->
                assertEquals(i == type, activity.findViewById<View>(id).visibility == View.VISIBLE)
            }
        }
    }

    @Test
    fun sleepSignInRewardsAndDoubles() {
        // Built from an explicit intent instead of through open, because no start method is used
        // here.
        val activity = Robolectric.buildActivity(SleepTimeActivity::class.java, Intent(app, SleepTimeActivity::class.java))
            .setup().get()
        val reward = activity.findViewById<TextView>(R.id.tv_sleep_reward)
        activity.findViewById<View>(R.id.tv_sleep_sign).performClick()
        // Signing in must show a reward of 20 coins. Doubling must then bring the balance shown to
        // 40.
        waitUntil { reward.text.toString() == "恭喜获得20金币" }
        activity.findViewById<View>(R.id.tv_sleep_double).performClick()
        waitUntil { reward.text.toString().contains("金币余额40≈") }

        // After 2 s of looper time, a second sign-in on the same day must be refused with 今日已签到.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tv_sleep_sign).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "今日已签到" }
    }
}
