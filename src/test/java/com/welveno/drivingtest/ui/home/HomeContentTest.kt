/*
 * Tests the home tab's subject list, the traffic-sign and licence lists, the driving-school page
 * and the VIP plan. They use ShellTest's openMain, open and settle. Fragments are found by type:
 * HomeFragment in the activity's fragment manager, and its children in HomeFragment's child
 * fragment manager. Rows are read after laying out a very tall list, and texts flattens a row's
 * text so that its content can be searched. Taps are checked by the Intent Robolectric records,
 * and some of those Intents are opened to check the screen they start.
 */
package com.welveno.drivingtest.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.DriversSchoolActivity
import com.welveno.drivingtest.ui.home.activity.TrafficSignActivity
import com.welveno.drivingtest.ui.home.activity.TrafficSignListActivity
import com.welveno.drivingtest.ui.home.fragment.DrivingLicenseFragment
import com.welveno.drivingtest.ui.home.fragment.HomeFragment
import com.welveno.drivingtest.ui.home.fragment.SubjectFragment
import com.welveno.drivingtest.ui.home.fragment.VipProgrammeFragment
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.tools.fragment.DeviceInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The home tab's subject content and the screens of the home view models.
@RunWith(RobolectricTestRunner::class)
class HomeContentTest : ShellTest() {

    /**
     * first() throws if no HomeFragment is attached, so a missing tab fails here.
     */
    private fun home(main: FragmentActivity): HomeFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /**
     * Inline and reified, so that filterIsInstance can test the type T at run time.
     */
    private inline fun <reified T : Fragment> child(home: HomeFragment): T =
        home.childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The view of list row [position], laid out first so that the row exists. */
    private fun row(list: RecyclerView, position: Int): View {
        // A list 20000 px tall binds every row of these short lists, so any position asked for has
        // a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks the tree depth first and adds each TextView's text with a newline. Other leaf views
     * add nothing, so contains() finds a text anywhere under the row.
     */
    private fun texts(view: View): String = if (view is TextView) view.text.toString() + "\n" else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) } else ""

    @Test
    fun subjectTwoListShowsItsHeaderVideosAndToolsCard() {
        val main = openMain().get()
        // Selecting subject 2 swaps in its SubjectFragment. settle runs once after the tap and
        // again after the fragment's list loads.
        home(main).mDataBinding.tvSbj2.performClick()
        settle()
        val list = child<SubjectFragment>(home(main)).mDataBinding.recyclerView
        settle()
        // The three rows are used below as the header (row 0), the videos (row 1) and the tools
        // card (row 2).
        assertEquals(listOf(2, 3, 6), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        assertTrue(texts(row(list, 1)).contains("倒车入库"))
        // The plain flavour wires none of the rule/flow/guide links, so none shows.
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.ll_tab3).visibility)

        // The header's VIP button passes the stage of the tapped subject, STAGE2, under
        // "stageEnum".
        row(list, 0).findViewById<View>(R.id.btn_vip).performClick()
        val vip = shadowOf(main).nextStartedActivity
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals(StageEnum.STAGE2, vip.getSerializableExtra("stageEnum"))

        // The tools card opens the thermometer and the gas price, and embeds the device info.
        val card = row(list, 2)
        // nextStartedActivity removes the Intent it returns, so each check reads the Intent of the
        // tap just before it.
        card.findViewById<View>(R.id.item_temperature).performClick()
        assertEquals(WebViewLibActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        card.findViewById<View>(R.id.item_gas_price).performClick()
        val gas = shadowOf(main).nextStartedActivity
        assertEquals(TodayGasPriceLibActivity::class.java.name, gas.component!!.className)
        // The device-info fragment is attached to SubjectFragment's own child fragment manager,
        // and settle lets it commit.
        settle()
        assertTrue(child<SubjectFragment>(home(main)).childFragmentManager.fragments.any { it is DeviceInfoFragment })
        // Opens the gas-price screen from the recorded Intent, so the price it fetches shows up in
        // tv_gas_price.
        val price = open(Robolectric.buildActivity(TodayGasPriceLibActivity::class.java, gas)).get()
        assertTrue(price.findViewById<TextView>(R.id.tv_gas_price).text.contains("7.52"))
    }

    @Test
    fun trafficSignCategoriesOpenTheirSigns() {
        val signs = open(Robolectric.buildActivity(TrafficSignActivity::class.java)).get()
        val list = signs.mDataBinding.recyclerView
        assertTrue(texts(row(list, 0)).contains("警告标志"))
        // Tapping a category passes its id in the extras. Row 0 passes 1.
        row(list, 0).performClick()
        val next = shadowOf(signs).nextStartedActivity
        assertEquals(1, next.extras!!.get("id"))
        // The category screen takes its title from the same category shown in row 0.
        val category = open(Robolectric.buildActivity(TrafficSignListActivity::class.java, next)).get()
        assertTrue(category.mDataBinding.recyclerView.adapter!!.itemCount > 0)
        assertEquals("警告标志", category.mDataBinding.tvTitle.text.toString())
    }

    @Test
    fun drivingLicenceCategoriesAreListed() {
        // A bare FragmentActivity hosts the fragment. commitNow attaches it to
        // android.R.id.content at once, so its binding exists before settle.
        val host = open(Robolectric.buildActivity(FragmentActivity::class.java)).get()
        val fragment = DrivingLicenseFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        assertTrue(texts(row(fragment.mDataBinding.recyclerView, 0)).contains("C1 小型汽车"))
    }

    @Test
    fun driverSchoolShowsDetailsClassesCoachesAndRooms() {
        // Any Context can build the Intent, so the activity is only built, not created. The id 1
        // extra picks the school.
        val intent = Intent(Robolectric.buildActivity(FragmentActivity::class.java).get(), DriversSchoolActivity::class.java).putExtra("id", 1)
        val school = open(Robolectric.buildActivity(DriversSchoolActivity::class.java, intent)).get().mDataBinding
        assertEquals("平安驾校", school.tvName.text.toString())
        assertTrue(school.tvCoach.text.contains("王教练"))
        assertTrue(school.tvRoom.text.contains("科二考场"))
        assertTrue(school.tvClass.text.startsWith("班型"))
    }

    @Test
    fun vipProgrammeShowsThePlanAndSendsNonMembersToTheVipPage() {
        val main = openMain().get()
        // The plan fragment is one of HomeFragment's children on the first tab. settle lets its
        // plan arrive before the title and step count are read.
        val plan = child<VipProgrammeFragment>(home(main))
        settle()
        assertEquals("科一会员学习计划", plan.mDataBinding.tvPlanTitle.text.toString())
        assertEquals(3, plan.mDataBinding.llSteps.childCount)
        // No user is logged in here, so the start button leads to VipActivity.
        plan.mDataBinding.tvStart.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
