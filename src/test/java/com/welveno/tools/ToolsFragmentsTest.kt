/*
 * Hosts the tool fragments in a plain FragmentActivity, with the backend started and reset before
 * each test. For the shake tests, an accelerometer is added to the shadow SensorManager before
 * ShakeFragment is attached. A synthetic event is then pushed to every registered listener, and
 * the resulting dialog chain is followed by comparing ShadowDialog.getLatestDialog() by identity.
 * The wallpaper tests check grid span counts, the empty state, paging through SmartRefreshLayout,
 * and how the list fragment comes back after recreation. Results that arrive later are awaited by
 * polling with waitUntil.
 */
package com.welveno.tools

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.fragment.ShakeFragment
import com.welveno.tools.net.apiLib
import com.welveno.tools.wallpaper.BaseWallpaperFragment
import com.welveno.tools.wallpaper.VideoAdAdapter
import com.welveno.tools.wallpaper.WallpaperAdAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welveno.tools.wallpaper.WallpaperVideoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.ImagePreviewer
import unnamed.PreviewCard
import unnamed.WallpaperModel

// The tool fragments shown in a plain FragmentActivity.
@RunWith(RobolectricTestRunner::class)
class ToolsFragmentsTest {

    @Before
    fun setUp() {
        // start comes before reset, so each test sees the same starting counters on the server.
        backend.Backend.start()
        backend.Backend.reset()
    }

    /** A ShakeFragment in a plain FragmentActivity whose device has an accelerometer. */
    private fun shakeFragment(): ShakeFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sensor is registered before the fragment is added, so it already exists when the
        // fragment's view comes up.
        shadowOf(host.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val fragment = ShakeFragment()
        // commitNow adds the fragment synchronously, so requireView works as soon as this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A jolt of 25 m/s² on x, sent to the listener the fragment registered. */
    private fun shake(fragment: ShakeFragment) {
        // The sensor manager is fetched from the fragment's own activity, the same one
        // shakeFragment gave an accelerometer.
        val sensors = fragment.requireActivity().getSystemService(SensorManager::class.java)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The x value of 25 carries the jolt, and 9.8 on z stands for gravity. The event goes to
        // every listener registered with this manager.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(25f, 0f, 9.8f)).build()
        )
    }

    /**
     * The counter starts at "剩余 5 次机会". Clicking B1 on the first dialog leads to one whose vi text
     * starts with "恭喜获得". Clicking q0 there leads to one whose Yi text starts with "金币余额", and the
     * counter then drops to 4.
     */
    @Test
    fun shakeOpensTheRedPacketAndPaysCoinsFromTheServer() {
        val fragment = shakeFragment()
        val left = fragment.requireView().findViewById<TextView>(R.id.tv_left_time)
        waitUntil { left.text.toString() == "剩余 5 次机会" }

        shake(fragment)
        val packet = ShadowDialog.getLatestDialog()
        packet.findViewById<View>(R.id.B1).performClick()
        // the reward video counts as watched; the server pays and offers doubling
        waitUntil { ShadowDialog.getLatestDialog() !== packet }
        val timer = ShadowDialog.getLatestDialog()
        assertTrue(timer.findViewById<TextView>(R.id.vi).text.startsWith("恭喜获得"))
        timer.findViewById<View>(R.id.q0).performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== timer }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.Yi).text.startsWith("金币余额"))
        waitUntil { left.text.toString() == "剩余 4 次机会" }
    }

    @Test
    fun aServerErrorDoesNotBlockTheNextShake() {
        val fragment = shakeFragment()
        val left = fragment.requireView().findViewById<TextView>(R.id.tv_left_time)
        waitUntil { left.text.toString() == "剩余 5 次机会" }
        // the tries are used up elsewhere while the screen still offers a shake
        runBlocking { repeat(5) { apiLib.getRedPacketReward(HashMap()) } }
        shake(fragment)
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.B1).performClick()
        // After the failed claim, the first dialog must close before shaking again.
        waitUntil { !first.isShowing }
        // 今日次数已用完: the flag is cleared, so the next shake opens a new red packet
        waitUntil {
            shake(fragment)
            ShadowDialog.getLatestDialog() !== first
        }
        assertNotSame(first, ShadowDialog.getLatestDialog())
    }

    @Test
    fun wallpaperGridBuildsThreeColumnsAndAnEmptyState() {
        // A fragment built with no arguments gets 3 columns, and its w0 view is visible because
        // there are no wallpapers.
        val fragment = showInActivity(BaseWallpaperFragment())
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.Qg)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val empty = fragment.requireView().findViewById<View>(R.id.w0)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun wallpaperGridShowsTheWallpapersHandedToItAndPreviewsATap() {
        // the last wallpaper has no id
        val wallpapers = (1..3).map { WallpaperModel(url = "${backend.Backend.start()}img/wallpaper/$it.png", id = if (it == 3) "" else "$it") }
        // With these arguments the grid has 2 columns. The three wallpaper URLs come from the base
        // address returned by backend.Backend.start().
        val fragment = showInActivity(BaseWallpaperFragment.newInstance(wallpapers.toMutableList(), 2, 2))
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.Qg)
        // The test waits for all three cells to be laid out before one is tapped.
        waitUntil { grid.childCount == 3 }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.w0).visibility)
        grid.getChildAt(1).performClick()
        // After the tap on the second cell, ImagePreviewer reports previews as not allowed. The
        // dialog the tap opened is dismissed at the end.
        assertFalse(ImagePreviewer.isPreviewAllowed())
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun wallpaperListLoadsItsFirstPageOnOpenAndTheNextOnLoadMore() {
        // This combination yields a VideoAdAdapter filled by the automatic refresh.
        val fragment = showInActivity(WallpaperVideoFragment.newFragment(3, false, 2))
        val view = fragment.requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.y0).adapter as VideoAdAdapter
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.z0)
        // the refresh starts by itself on the first resume and finishes
        waitUntil { (adapter.data.first() as PreviewCard).id == 10 && refresh.state == RefreshState.None }
        // The first page holds 20 cards, all pointing at .png files, and loading more adds one
        // card for 21 in total.
        assertEquals(20, adapter.itemCount)
        assertTrue(adapter.data.all { (it as PreviewCard).url.endsWith(".png") })
        refresh.autoLoadMore()
        waitUntil { adapter.itemCount == 21 && refresh.state == RefreshState.None }
    }

    @Test
    fun adWallpaperListShowsItsPageAndKeepsItsKindWhenRecreated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WallpaperVideoFragment.newFragment(3, true, 2), "list").commitNow()
        // The grid is looked up anew each time because recreate replaces the fragment and its
        // views, and the "list" tag finds the new instance.
        val grid = { host.get().supportFragmentManager.findFragmentByTag("list")!!.requireView().findViewById<RecyclerView>(R.id.y0) }
        waitUntil { grid().adapter!!.itemCount == 20 }
        // a rotation rebuilds the fragment from its arguments
        host.recreate()
        // The safe cast keeps the wait polling while the adapter is still missing or of another
        // type.
        waitUntil { (grid().adapter as? WallpaperAdAdapter)?.itemCount == 20 }
    }

    /**
     * Class 1 yields the cards 101, 102 and 103, in that order.
     */
    @Test
    fun videoListDrawsTheVideosOfItsClass() {
        val fragment = showInActivity(WallpaperVideoFragment.newFragment(1, false, 1))
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.y0)
        waitUntil { (grid.adapter as VideoAdAdapter).data.filterIsInstance<PreviewCard>().map { it.id } == listOf(101, 102, 103) }
        waitUntil { grid.childCount == 3 }
        // In each of the three cells the n1 view must be visible.
        assertTrue((0 until 3).all { grid.getChildAt(it).findViewById<View>(R.id.n1).visibility == View.VISIBLE })
    }
}
