/*
 * Tests SMS login and WeChat login against backend.Backend. Each test starts and resets the
 * backend, and registers this instance on the default EventBus to count login events. It
 * unregisters in tearDown. The SMS test goes through the phone-number check, the countdown, the
 * code the backend issued and the agreement dialog, in that order. The WeChat test delivers
 * answers straight to the callback activity's onResp.
 */
package com.welveno.drivingtest.ui.login

import android.app.AlertDialog
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welveno.driveassistant.wxapi.WXEntryActivity
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginSuccessEvent
import unnamed.VipManager
import java.time.Duration

// SMS login and WeChat login, against the backend replacement.
// The WeChat SDK's classes carry no stack map frames, which the JVM's verifier requires; instrumented
// by Robolectric they get them.
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 each time.
     */
    private var loginEvents = 0

    /**
     * EventBus calls this on the posting thread, for each LoginSuccessEvent posted while the
     * instance is registered.
     */
    @Subscribe
    fun onLogin(event: LoginSuccessEvent) {
        loginEvents++
    }

    @Before
    fun setUp() {
        backend.Backend.start()
        // Clears backend state left by the other test, such as SMS codes already issued.
        backend.Backend.reset()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Without this, the instance stays registered on the shared default bus after the test.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun smsLoginWithCountdownAndAgreement() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.mDataBinding
        assertEquals("手机登录", b.toolbar.tvTitle.text.toString())

        // With no phone number entered, the screen only shows a toast and starts no countdown.
        b.tvSendSms.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        pause()
        b.etPhone.setText(PHONE)
        b.tvSendSms.performClick()
        // The countdown starts at 60S once the send succeeds. One second of looper time then takes
        // it to 59S.
        waitUntil { b.tvSendSms.text.toString() == "60S" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59S", b.tvSendSms.text.toString())

        // Reads back the code the backend issued for PHONE.
        b.etCode.setText(backend.Backend.lastSmsCode(PHONE))
        // The first login tap only opens the agreement dialog. Its positive button accepts the
        // agreement, and the second tap logs in.
        b.btLogin.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        b.btLogin.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(VipManager.isLogin())
        // Exactly one event is expected, so the login is announced once.
        assertEquals(1, loginEvents)
    }

    @Test
    fun wechatLoginThroughCallbackActivity() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Accepts the agreement first, so the WeChat tap goes on without a dialog.
        activity.mDataBinding.tvAgreement.performClick()
        activity.mDataBinding.btWxLogin.performClick()

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // A denied authorisation must leave the login screen open.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // A successful response with a code completes the login, and the screen finishes.
        entry.onResp(SendAuth.Resp().apply { code = "wx-code-1"; errCode = BaseResp.ErrCode.ERR_OK })
        waitUntil { activity.isFinishing }
        assertTrue(VipManager.isLogin())
        assertEquals(1, loginEvents)
    }

    /** Lets taps that follow each other count as separate taps (the screen ignores repeats). */
    private fun pause() {
        // Waits 600 ms both in real time and on the main looper's clock, so that either clock
        // counts the next tap as a new one.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // The latest toast is added to the message because a failed login usually reports itself
        // there.
        throw AssertionError("condition not met; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /**
         * The same number is used to send the code and to read it back from the backend.
         */
        const val PHONE = "13800138000"
    }
}
