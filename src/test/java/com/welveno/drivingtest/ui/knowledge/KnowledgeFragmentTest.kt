/*
 * Tests the knowledge tab of the mode D flavour: its rows, its links to WebViewActivity, a reload
 * through the adapter's setData, and the feed-ad row. openKnowledge opens the main screen, taps
 * tab 1 and lays out the tab's list at 20000 px, so that every row is bound. The last test drives
 * the list's private scroll state by reflection. It then advances the looper's clock and records
 * which rows the adapter reports as changed.
 */
package com.welveno.drivingtest.ui.knowledge

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KnowledgeItem
import unnamed.KnowledgeSection
import unnamed.KnowledgeTopic
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KnowledgeFragmentTest : ShellTest() {

    /**
     * Mode D must be set before the main screen is opened, because only that flavour has the
     * knowledge tab at index 1.
     */
    private fun openKnowledge(): Pair<MainActivity, RecyclerView> {
        flavour("isModeD")
        val activity = openMain().get()
        tapTab(activity, 1)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<KnowledgeFragment>().first()
        val rv = fragment.mDataBinding.recyclerView
        // measure(0, 0) passes unspecified specs. The tall layout then binds all 16 rows.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        return activity to rv
    }

    // Three sections of topics; a tap opens the topic's page in WebViewActivity.
    @Test
    fun topicsOpenTheirPages() {
        val (activity, rv) = openKnowledge()
        // banner, 3 titles, 11 topics, 1 ad row
        assertEquals(16, rv.adapter!!.itemCount)
        // Position 0 is the banner, so position 1 is the first section's title.
        assertEquals("学法减分知识", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)
        val policy = rv.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("政策解读", policy.findViewById<TextView>(R.id.must_title_tv).text)
        // The tap starts WebViewActivity with the topic's page under "url".
        policy.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("http://web.example/module/driver/tips/policy", intent.getStringExtra("url"))

        val web = open(Robolectric.buildActivity(WebViewActivity::class.java, intent)).get()
        // The Robolectric shadow of the WebView keeps the last URL loaded, which shows the screen
        // loads its "url" extra.
        assertEquals("http://web.example/module/driver/tips/policy", shadowOf(web.mDataBinding.webView).lastLoadedUrl)
    }

    // A reload with fewer topics shows just the new rows.
    @Test
    fun reloadWithFewerTopicsShowsTheNewRows() {
        val (_, rv) = openKnowledge()
        (rv.adapter as KnowledgeAdapter).setData(arrayListOf(KnowledgeSection("驾考知识", listOf(KnowledgeItem(KnowledgeTopic.Wiper)))))
        settle()
        // Lays the list out again after settle. childCount counts attached views, so rows left
        // from the earlier data would show as extra children.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        // banner, title, topic, ad row
        assertEquals(4, rv.childCount)
        assertEquals("驾考知识", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)
    }

    // The feed-ad row follows the first section, stays empty (no ad is served) and is asked
    // again once scrolling has settled for a second.
    @Test
    fun adRowAfterFirstSectionReloadedWhenScrollSettles() {
        val (_, rv) = openKnowledge()
        // Position 5 comes after the banner, the first title and that section's three topics.
        val container = rv.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<ViewGroup>(R.id.viewAd)
        assertEquals(0, container.childCount)
        val rebound = ArrayList<Int>()
        // Records the start of each range-change notice, which catches a rebind of the ad row.
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                rebound += positionStart
            }
        })
        // setScrollState is private in RecyclerView. Calling it from dragging to idle ends a
        // scroll the way a real fling would, without moving the list.
        val setScrollState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        setScrollState.invoke(rv, RecyclerView.SCROLL_STATE_DRAGGING)
        setScrollState.invoke(rv, RecyclerView.SCROLL_STATE_IDLE)
        // Runs the main-thread work due within one second, where the ad row's request waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one rebind happens, and only at the ad row's position.
        assertEquals(listOf(5), rebound)
    }
}
