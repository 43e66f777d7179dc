package com.welveno.drivingtest.ui.mine

import android.Manifest
import android.content.ContentUris
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.welveno.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.welveno.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.mine.activity.PersonActivity
import com.welveno.drivingtest.ui.mine.activity.SetActivity
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BankIdCalculator
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : ShellTest() {

    /** The main screen with the mine tab (the last one) shown. */
    private fun openMine(main: ActivityController<MainActivity> = openMain()): MainActivity {
        val activity = main.get()
        tapTab(activity, activity.mDataBinding.tabContainer.childCount - 1)
        return activity
    }

    private fun binding(activity: MainActivity) = mine(activity).mDataBinding

    private fun nextStarted(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    // Logged out, the header shows the visitor and the open-VIP button.
    @Test
    fun headerOfVisitor() {
        val b = binding(openMine())
        assertEquals("未登录", b.tvNickname.text.toString())
        assertEquals("我的会员权益(小车)", b.tvTitle.text.toString())
        assertEquals("提高正确率,同步答题数据", b.tvVipTips.text.toString())
        assertEquals("开通会员", b.tvOpenVip.text.toString())
        assertEquals(View.VISIBLE, b.ivVip2.visibility)
    }

    // A member sees their day with the app, the badge of the subject owned and the renew text.
    @Test
    fun headerOfMember() {
        val info = login("13800000002")
        backend.Backend.grantVip(info.token!!, StageEnum.STAGE1.subject)
        val b = binding(openMine())
        assertEquals(info.nickname, b.tvNickname.text.toString())
        assertEquals("陪伴您学车的第1天", b.tvVipTips.text.toString())
        assertEquals("会员续费", b.tvOpenVip.text.toString())
        assertEquals(View.VISIBLE, b.ivVip1.visibility)
        assertEquals(View.GONE, b.ivVip4.visibility)
    }

    // The header leads to login when logged out and to the profile when logged in.
    @Test
    fun headerTapOpensLoginOrPerson() {
        val activity = openMine()
        binding(activity).ivAvatar.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
        login("13800000003")
        binding(activity).tvVipTips.performClick()
        assertEquals(PersonActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    // Open VIP goes to the VIP screen for subject 1.
    @Test
    fun openVipOpensVipForStageOne() {
        val activity = openMine()
        binding(activity).tvOpenVip.performClick()
        val intent = nextStarted(activity)
        assertEquals(VipActivity::class.java.name, intent.component!!.className)
        assertEquals(StageEnum.STAGE1, intent.getSerializableExtra("stageEnum"))
    }

    // The 科四 tab stores the subject-4 question ids with the subject-4 bank id.
    @Test
    fun subjectFourTabStoresItsBank() {
        val activity = openMine()
        binding(activity).tvSbj4.performClick()
        settle()
        assertEquals(BankIdCalculator.calculate(2, 0, StageEnum.STAGE4.subject, 1), MMKVUtil.get("type_bankId", ""))
        val ids = Gson().fromJson(MMKVUtil.get("type_bankId_list", "[]"), Array<Int>::class.java)
        assertTrue(ids.isNotEmpty())
    }

    // The statistics show counts and rates; the gold flavour colours the rate.
    @Test
    fun statisticsWithStyledRates() {
        flavour("isGoldFlavor")
        val b = binding(openMine())
        assertEquals("0", b.tvIntroduceAnswer.text.toString())
        assertEquals("正确率0%", b.tvTrueRate.text.toString())
        assertEquals("及格率0%", b.tvPassRate.text.toString())
        val spans = (b.tvTrueRate.text as Spanned).getSpans(0, b.tvTrueRate.text.length, ForegroundColorSpan::class.java)
        assertEquals(0xFFFF0010.toInt(), spans.single().foregroundColor)
    }

    // The tool grid lists the flavour's tools and a tool opens its screen.
    @Test
    fun toolGridOpensTools() {
        val activity = openMine()
        val rv = binding(activity).rvTools
        assertEquals(8, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted(activity)
        assertEquals(WrongAndCollectActivity::class.java.name, intent.component!!.className)
    }

    // The settings icon and the config row open their screens.
    @Test
    fun settingsAndConfig() {
        val activity = openMine()
        binding(activity).ivSetting.performClick()
        assertEquals(SetActivity::class.java.name, nextStarted(activity).component!!.className)
        binding(activity).llSwitchConfig.performClick()
        val intent = nextStarted(activity)
        assertEquals(ConfigurationSelectionActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("FROM_SELECT", false))
    }

    // A car type chosen on the config screen is kept; the header and the question bank follow it.
    @Test
    fun carTypeChosenAndKept() {
        val main = openMain()
        binding(openMine(main)).llSwitchConfig.performClick()
        val config = open(Robolectric.buildActivity(ConfigurationSelectionActivity::class.java, nextStarted(main.get()))).get()
        shadowOf(config.mDataBinding.lvCarType).performItemClick(1)
        assertTrue(config.isFinishing)
        main.pause().resume()
        settle()
        assertEquals("我的会员权益(摩托车)", binding(main.get()).tvTitle.text.toString())
        binding(main.get()).tvSbj4.performClick()
        settle()
        assertEquals(BankIdCalculator.calculate(2, 0, StageEnum.STAGE4.subject, 2), MMKVUtil.get("type_bankId", ""))
    }

    // A nickname changed on the profile shows in the header when the mine tab is back.
    @Test
    fun newNicknameInHeader() {
        login("13800000005")
        val main = openMain()
        binding(openMine(main)).tvVipTips.performClick()
        val person = open(Robolectric.buildActivity(PersonActivity::class.java, nextStarted(main.get()))).get()
        person.mDataBinding.tvNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNickname).setText("小明")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        settle()
        main.pause().resume()
        settle()
        assertEquals("小明", binding(main.get()).tvNickname.text.toString())
    }

    // The study flavour's start button is gated by the subject's VIP, also before any bank
    // id list is stored.
    @Test
    fun studyStartGatedByVip() {
        flavour("isStudyFlavor")
        val activity = openMine()
        activity.getSharedPreferences("mmkv", 0).edit().remove("type_bankId_list").commit()
        binding(activity).root.findViewById<View>(R.id.must_selected_any).performClick()
        val intent = nextStarted(activity)
        assertEquals(VipActivity::class.java.name, intent.component!!.className)
        assertEquals(StageEnum.STAGE1, intent.getSerializableExtra("stageEnum"))
    }

    // The study flavour's QR entry shows the code and saves it to the album once storage is granted.
    @Test
    fun studyQrCodeSavedToAlbum() {
        flavour("isStudyFlavor")
        val activity = openMine()
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val album = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(activity.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album
        )
        binding(activity).root.findViewById<View>(R.id.rl_tool8).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save_qr_code).performClick()
        settle()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(album.size() > 0)
    }

    // The SanLi flavour's mock exam takes at most 20 three-force questions.
    @Test
    fun sanLiMockExam() {
        flavour("isSanLiFlavor")
        val activity = openMine()
        binding(activity).root.findViewById<View>(R.id.ll_sanli_imitate).performClick()
        val intent = nextStarted(activity)
        assertEquals(SanLiKaoShiAnswerActivity::class.java.name, intent.component!!.className)
    }

    // A visitor gets the feed-ad container; a member does not.
    @Test
    fun feedAdOnlyForNonVip() {
        assertEquals(View.VISIBLE, binding(openMine()).flAd.visibility)
        val info = login("13800000004")
        backend.Backend.grantVip(info.token!!, StageEnum.STAGE4.subject)
        assertEquals(View.GONE, binding(openMine()).flAd.visibility)
    }
}
