package com.welveno.drivingtest.ui.main

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.util.MMKVUtil
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.fragment.HomeFragment
import com.welveno.drivingtest.ui.knowledge.KnowledgeFragment
import com.welveno.drivingtest.ui.mine.fragment.MineFragment
import com.welveno.drivingtest.view.BuyVipAdapter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginSuccessEvent
import unnamed.PaySuccessEvent
import unnamed.PrivacyManager
import unnamed.QuestionBankRepository
import unnamed.VipManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ShellTest() {

    private fun tabTitles(activity: MainActivity): List<String> =
        (0 until activity.mDataBinding.tabContainer.childCount).map {
            activity.mDataBinding.tabContainer.getChildAt(it).findViewById<TextView>(com.welveno.driveassistant.R.id.tv_des).text.toString()
        }

    // The plain flavour has 考试/我的; a tab tap switches the page and marks the tab selected.
    @Test
    fun tabsFollowFlavourAndSwitchOnTap() {
        val activity = openMain().get()
        assertEquals(listOf("考试", "我的"), tabTitles(activity))
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
        tapTab(activity, 1)
        assertEquals(1, activity.mDataBinding.viewPager.currentItem)
        assertTrue(activity.mDataBinding.tabContainer.getChildAt(1).findViewById<TextView>(com.welveno.driveassistant.R.id.tv_des).isSelected)
        assertFalse(activity.mDataBinding.tabContainer.getChildAt(0).findViewById<TextView>(com.welveno.driveassistant.R.id.tv_des).isSelected)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed })
    }

    // Mode D has the knowledge tab in the middle.
    @Test
    fun modeDHasKnowledgeTab() {
        flavour("isModeD")
        val activity = openMain().get()
        assertEquals(listOf("考试", "小知识", "我的"), tabTitles(activity))
        tapTab(activity, 1)
        assertTrue(activity.supportFragmentManager.fragments.any { it is KnowledgeFragment && it.isResumed })
    }

    // The privacy agreement shows until it is accepted, and the acceptance is stored.
    @Test
    fun agreementShownUntilAccepted() {
        MMKVUtil.save(PrivacyManager.KEY_AGREED, false)
        openMain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(PrivacyManager.getInstance().isAgreed())
        assertTrue(MMKVUtil.get("has_show_agreement", false))

        ShadowDialog.reset()
        openMain()
        // The chain goes past the agreement to the gift.
        assertEquals("领取", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text)
    }

    // At start the chain's CUSTOM_1 task offers the gift; taking it plays the reward video and stores the premium flag.
    @Test
    fun startOffersPremiumGift() {
        openMain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(MMKVUtil.get("KEY_IS_OPEN_PREMIUM_SERVICES", false))
        assertFalse(dialog.isShowing)
        assertEquals("解锁礼包成功", ShadowToast.getTextOfLatestToast())
    }

    // In mode D the gift at start is the buy-VIP dialog, its first entry the premium claim.
    @Test
    fun modeDStartOffersBuyVipDialog() {
        flavour("isModeD")
        openMain()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.welveno.driveassistant.R.id.must_rv)
        assertEquals(-10001, (list.adapter as BuyVipAdapter).data[0].id)
    }

    // One back press shows the hint, a second within 2 s exits.
    @Test
    fun backTwiceExits() {
        val activity = openMain().get()
        // The device has been up for a while, as any phone running the app has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.onBackPressed()
        settle()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    // VIP info is fetched again on resume, on login and 5 s after a WeChat payment.
    @Test
    fun vipInfoRefreshedOnResumeLoginAndPay() {
        val controller = openMain()
        val info = login("13800000001")
        backend.Backend.grantVip(info.token!!, StageEnum.STAGE1.subject)
        controller.pause().resume()
        settle()
        assertTrue(VipManager.isStageVip(StageEnum.STAGE1))

        backend.Backend.grantVip(info.token!!, StageEnum.STAGE4.subject)
        EventBus.getDefault().post(LoginSuccessEvent())
        settle()
        assertTrue(VipManager.isStageVip(StageEnum.STAGE4))

        backend.Backend.grantVip(info.token!!, StageEnum.STAGE2.subject)
        EventBus.getDefault().post(PaySuccessEvent(3))
        settle()
        assertFalse(VipManager.isStageVip(StageEnum.STAGE2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle()
        assertTrue(VipManager.isStageVip(StageEnum.STAGE2))
    }

    // The three-force questions are synced into the local database on load.
    @Test
    fun sanLiQuestionsSyncedOnLoad() {
        openMain()
        settle()
        assertTrue(runBlocking { QuestionBankRepository.querySanLi() }.isNotEmpty())
    }

    // Back from the background shows an interstitial and keeps only the current tab marked.
    @Test
    fun backFromBackgroundResetsTabFlags() {
        val controller = openMain()
        val activity = controller.get()
        tapTab(activity, 1)
        val flags = MainActivity::class.java.getDeclaredField("tabSelected").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val tabSelected = flags.get(activity) as ArrayList<Boolean>
        // AdBaseActivity calls fromBack when the app returns to the foreground.
        activity.fromBack()
        settle()
        assertEquals(listOf(false, true, false), tabSelected)
    }
}
