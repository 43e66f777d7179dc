package com.welveno.base

import androidx.appcompat.app.AlertDialog
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.drivingtest.ShellTest
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.startover_lib.taskchain.TaskType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfig
import unnamed.AdRefreshEvent
import unnamed.PrivacyManager
import unnamed.TaskCallback
import unnamed.TaskChainManager
import unnamed.VipManager

/** The rules the app shell rests on: the start-up task chain, the privacy gate, flavours, VIP state. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest : ShellTest() {

    // The chain runs its tasks in order: interstitials by itself, the others through the callback,
    // each waiting for its completion; a completion of another task changes nothing.
    @Test
    fun taskChainRunsInOrderAndWaits() {
        val activity = openMain().get()
        val seen = ArrayList<String>()
        val callback = object : TaskCallback {
            override fun onTaskChainFinished() { seen += "finished" }
            override fun onTaskExecute(type: TaskType) { seen += type.name }
        }
        TaskChainManager.start(activity, arrayListOf(TaskType.INTERSTITIAL_1, TaskType.PRIVACY,
            TaskType.INTERSTITIAL_3, TaskType.CUSTOM_1), callback)
        TaskChainManager.run(activity)
        assertEquals(listOf("PRIVACY"), seen)
        TaskChainManager.complete(activity, TaskType.CUSTOM_1)
        assertEquals(listOf("PRIVACY"), seen)
        TaskChainManager.complete(activity, TaskType.PRIVACY)
        assertEquals(listOf("PRIVACY", "CUSTOM_1"), seen)
        TaskChainManager.complete(activity, TaskType.CUSTOM_1)
        assertEquals(listOf("PRIVACY", "CUSTOM_1", "finished"), seen)
    }

    // Refusing the privacy agreement closes the app's screen and stores no consent.
    @Test
    fun refusingAgreementClosesAndStoresNothing() {
        MMKVUtil.save(PrivacyManager.KEY_AGREED, false)
        val activity = openMain().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
        assertFalse(PrivacyManager.getInstance().isAgreed())
    }

    // The shipped setting is the plain flavour (every flag off); a run's setting turns on what it lists.
    @Test
    fun flavourSettingSelectsFlags() {
        val flags = AdConfig::class.java.declaredMethods.filter { it.returnType == Boolean::class.javaPrimitiveType && it.parameterCount == 0 }
        assertEquals(28, flags.size)
        assertTrue(flags.none { it.invoke(AdConfig) as Boolean })
        assertTrue(ProjectConfig.config.showWechat())

        flavour("isModeD", " isDarkTheme", "hideWechat")
        assertEquals(setOf("isModeD", "isDarkTheme"), flags.filter { it.invoke(AdConfig) as Boolean }.map { it.name }.toSet())
        assertFalse(ProjectConfig.config.showWechat())
    }

    // Stage VIP counts while the server's expiry lies ahead; no expiry is permanent; a tourist is
    // not logged in; a changed member list is announced once.
    @Test
    fun vipStageAndExpiryRules() {
        val changes = ArrayList<AdRefreshEvent>()
        val listener = object {
            @Subscribe
            fun on(event: AdRefreshEvent) { changes += event }
        }
        EventBus.getDefault().register(listener)
        try {
            VipManager.saveMembers(listOf(MemberInfo(1, "2999-01-01 00:00:00"), MemberInfo(2, "2001-01-01 00:00:00"),
                MemberInfo(4, null)))
            VipManager.saveMembers(listOf(MemberInfo(1, "2999-01-01 00:00:00"), MemberInfo(2, "2001-01-01 00:00:00"),
                MemberInfo(4, null)))
            assertEquals(1, changes.size)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        assertTrue(VipManager.isStageVip(StageEnum.STAGE1))
        assertFalse(VipManager.isStageVip(StageEnum.STAGE2))
        assertTrue(VipManager.isStageVip(StageEnum.STAGE4))
        assertFalse(VipManager.isPermanentVip())

        VipManager.saveMemberList(listOf(MemberInfo(4, null)))
        assertTrue(VipManager.isForeverVip())

        VipManager.updateLoginInfo(LoginInfoModel(token = "t", member = listOf(MemberInfo(1, "2001-01-01"))))
        assertTrue(VipManager.isLogin())
        assertFalse(VipManager.isVip())

        VipManager.updateLoginInfo(LoginInfoModel(token = "t2", is_tourist = 1))
        assertFalse(VipManager.isLoggedIn())
    }
}
