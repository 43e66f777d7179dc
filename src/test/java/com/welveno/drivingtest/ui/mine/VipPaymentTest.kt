/*
 * Drives the VIP purchase screens through the shared ShellTest helpers and the backend
 * replacement, checking that orders get recorded while none is ever paid. openVip builds
 * VipActivity from an intent carrying a StageEnum under "stageEnum", and combo lays a RecyclerView
 * out so a row can be clicked. Each test logs in first where paying needs an account and sets
 * flavour flags before opening a screen. Payment outcomes are simulated by posting PaySuccessEvent
 * or ZfbResultEvent on the default EventBus, and backend.Backend.orders() shows which payment way
 * was ordered.
 */
package com.welveno.drivingtest.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.MustDoActivity
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BuyVipDialog
import unnamed.PaySuccessEvent
import unnamed.VipManager
import unnamed.ZfbResultEvent

// The VIP page, the buy dialog and the must-do purchase, all ending unpaid.
@RunWith(RobolectricTestRunner::class)
class VipPaymentTest : ShellTest() {

    /**
     * Defaults to STAGE1, the same stage MineFragmentTest expects the open-VIP button to pass
     * under the same "stageEnum" key.
     */
    private fun openVip(stage: StageEnum = StageEnum.STAGE1): VipActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java).putExtra("stageEnum", stage)
        return open(Robolectric.buildActivity(VipActivity::class.java, intent)).get()
    }

    private fun combo(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        // RecyclerView creates view holders only after a measure and layout pass, so without this
        // findViewHolderForAdapterPosition returns null and the !! below throws. The exact 4000 by
        // 2000 size leaves room for the rows the tests reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * For stage 1 the page lists five combos with a price containing "38". Paying by Alipay
     * records exactly one "ali" order, but the toast "用户中途取消" means payment never completes, so
     * the page stays open and the user is not VIP.
     */
    @Test
    fun alipayOrderIsMadeButStaysUnpaidAndWechatSuccessClosesThePage() {
        login("13900000001")
        val vip = openVip()
        assertEquals(5, vip.adapter!!.itemCount)
        assertTrue(vip.mDataBinding.tvPrice.text.contains("38"))
        // The Alipay box is ticked before clPay, so the recorded order carries the way "ali".
        vip.mDataBinding.mustCheckBoxAli.performClick()
        vip.mDataBinding.clPay.performClick()
        settle()
        assertEquals(listOf("ali"), backend.Backend.orders().map { it.way })
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast())
        assertFalse(vip.isFinishing)
        assertFalse(VipManager.isVip())

        // isFinishing is checked right after the post with no settle(), so the assertion relies on
        // the page reacting on the posting thread.
        EventBus.getDefault().post(PaySuccessEvent("", 3))
        assertTrue(vip.isFinishing)
    }

    // The subject-2 page (the home card's 开通会员) in the stage theme lists the subject 2/3 combos.
    @Test
    fun subjectTwoPageListsItsCombos() {
        // The flag is set before the page opens, and the titles are compared in order.
        flavour("isStageTheme")
        assertEquals(listOf("科二", "科三"), openVip(StageEnum.STAGE2).adapter!!.data.map { it.title })
    }

    /**
     * The first gate applies when logged out and starts LoginActivity. The second applies under
     * the dark theme, where clPay shows a dialog and places no order.
     */
    @Test
    fun payGatesAskForLoginAndForTheAgreement() {
        val vip = openVip()
        vip.mDataBinding.clPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)

        login("13900000002")
        flavour("isDarkTheme")
        val dark = openVip()
        dark.mDataBinding.clPay.performClick()
        settle()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(backend.Backend.orders().isEmpty())
    }

    /**
     * With both flags set, the first combo has id -10001. Clicking it sets the MMKV flag
     * KEY_IS_OPEN_PREMIUM_SERVICES and removes every combo with that id from the list.
     */
    @Test
    fun rewardVideoUnlocksThePremiumCombo() {
        login("13900000003")
        flavour("isMustCheckTheme", "isPremiumEnabled")
        val vip = openVip()
        assertEquals(-10001, vip.adapter!!.getItem(0).id)
        combo(vip.mDataBinding.rvContent, 0).performClick()
        settle()
        assertTrue(MMKVUtil.get("KEY_IS_OPEN_PREMIUM_SERVICES", false))
        assertTrue(vip.adapter!!.data.none { it.id == -10001 })
    }

    @Test
    fun buyDialogOffersThePremiumClaimAndClosesOnAlipaySuccess() {
        login("13900000004")
        val main = openMain().get()
        var closed = false
        // onClose flips a local flag, so the test can see the dialog report its closing.
        val dialog = BuyVipDialog(main, onClose = { closed = true })
        dialog.show()
        settle()
        val shown = ShadowDialog.getLatestDialog()
        val list = shown.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.must_rv)
        assertEquals(-10001, (list.adapter as com.welveno.drivingtest.view.BuyVipAdapter).data[0].id)
        assertEquals("立即购买", shown.findViewById<TextView>(R.id.must_ok_tv).text.toString())
        // the premium claim has no refund or forever badge; a plan with refund rights has one
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Rows are looked up lazily, after the layout pass on the line above.
        val badge = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.must_recommend_tv) }
        assertEquals(View.GONE, badge(0).visibility)
        assertEquals("不过包退", badge(1).text.toString())

        shown.findViewById<View>(R.id.must_ok_tv).performClick()
        // An identity check shows that a new dialog replaced the buy dialog, while the backend
        // still has no order.
        assertTrue(ShadowDialog.getLatestDialog() !== shown)
        assertTrue(backend.Backend.orders().isEmpty())

        // Only the Alipay result event is posted. It must both call onClose and dismiss the shown
        // dialog.
        EventBus.getDefault().post(ZfbResultEvent(1))
        assertTrue(closed)
        assertFalse(shown.isShowing)
    }

    /**
     * vipType 1 yields the combos "科一" and "科一+科四". An Alipay order is placed, but stage 1 stays
     * non-VIP, and tvFirst leads to the VIP page.
     */
    @Test
    fun mustDoListsItsSubjectCombosAndOrdersStayUnpaid() {
        login("13900000005")
        val mustDo = open(Robolectric.buildActivity(MustDoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MustDoActivity::class.java).putExtra("vipType", 1))).get()
        assertEquals(listOf("科一", "科一+科四"), mustDo.mViewModel.comboList.value!!.map { it.title })
        mustDo.mDataBinding.tvPayAli.performClick()
        settle()
        assertEquals(listOf("ali"), backend.Backend.orders().map { it.way })
        assertFalse(VipManager.isStageVip(StageEnum.STAGE1))
        mustDo.mDataBinding.tvFirst.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(mustDo).nextStartedActivity.component!!.className)
    }
}
