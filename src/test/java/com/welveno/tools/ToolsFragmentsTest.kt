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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welveno.tools.wallpaper.WallpaperVideoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import unnamed.PreviewCard

// Jobs H10, H13 and H14: the tool fragments shown in a plain FragmentActivity.
@RunWith(RobolectricTestRunner::class)
class ToolsFragmentsTest {

    @Before
    fun setUp() {
        backend.Backend.start()
        backend.Backend.reset()
    }

    /** A ShakeFragment in a plain FragmentActivity whose device has an accelerometer. */
    private fun shakeFragment(): ShakeFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(host.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val fragment = ShakeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A jolt of 25 m/s² on x, sent to the listener the fragment registered. */
    private fun shake(fragment: ShakeFragment) {
        val sensors = fragment.requireActivity().getSystemService(SensorManager::class.java)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(25f, 0f, 9.8f)).build()
        )
    }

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
        runBlocking { repeat(5) { apiLib.getRedPacketReward(HashMap()) } }
        val fragment = shakeFragment()
        shake(fragment)
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.B1).performClick()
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
        val fragment = showInActivity(BaseWallpaperFragment())
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.Qg)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val empty = fragment.requireView().findViewById<View>(R.id.w0)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun wallpaperListLoadsThePagesOfItsClass() {
        val fragment = showInActivity(WallpaperVideoFragment.newFragment(1, false, 2))
        val view = fragment.requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.y0).adapter as VideoAdAdapter
        assertEquals(20, adapter.itemCount) // placeholders until the page arrives
        // the refresh listener the fragment registered on its SmartRefreshLayout
        fragment.onRefresh(view.findViewById<SmartRefreshLayout>(R.id.z0))
        waitUntil { (adapter.data.first() as PreviewCard).id == 1 }
        val page = adapter.data.filterIsInstance<PreviewCard>()
        assertTrue(page.size in 1..19 && page.all { it.url.endsWith(".png") })
        fragment.onLoadMore(view.findViewById<SmartRefreshLayout>(R.id.z0))
        waitUntil { adapter.itemCount == page.size }
    }
}
