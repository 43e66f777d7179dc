/*
 * Exercises the profile, mobile-binding, code-check, password, settings and about screens against
 * the backend replacement, without the ShellTest helpers. Before each test the backend is started
 * and reset, and afterwards the "app.flavour" system property is cleared. Logins call
 * LoginRepository or PersonRepository inside runBlocking and store the result with
 * VipManager.updateLoginInfo, so each screen opens already signed in. SMS codes are read back from
 * backend.Backend.lastSmsCode. Work that finishes after a click is awaited with waitUntil, which
 * idles the main looper between polls.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.web.WebViewActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginRepository
import unnamed.NetResult
import unnamed.PersonRepository
import unnamed.VipManager

// The account screens, against the backend replacement.
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun setUp() {
        // Reset follows start, so accounts and codes from an earlier test cannot leak into this
        // one.
        backend.Backend.start()
        backend.Backend.reset()
    }

    @After
    fun tearDown() {
        // Only the about test sets the property. Clearing it keeps review mode from reaching later
        // tests.
        System.clearProperty("app.flavour")
    }

    /**
     * An empty nickname is refused with "请输入昵称", and "小明" is then accepted. The constellation list
     * offers 12 entries, and the first one is 白羊座. Unregistering finishes the screen with "注销成功"
     * and logs the user out.
     */
    @Test
    fun personChangesNicknameListsConstellationsAndUnregisters() {
        loginWithMobile(PHONE)
        val activity = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        val b = activity.mDataBinding

        b.tvNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etNickname).setText("小明")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // The label has two spaces between "昵称" and the name. The test waits because the new name
        // only shows once the backend has answered.
        waitUntil { b.tvNickname.text.toString() == "昵称  小明" }

        b.tvConstellation.performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(12, list.listView.adapter.count)
        shadowOf(list).clickOnItem(0)
        // The constellation label updates without waiting after the item click.
        assertEquals("星座  白羊座", b.tvConstellation.text.toString())

        b.tvUnregister.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(VipManager.isLogin())
    }

    /**
     * The binding starts from a tourist session. Binding without a code is refused with "请输入验证码",
     * and binding with the issued code finishes the screen.
     */
    @Test
    fun bindMobileSendsCodeAndBinds() {
        loginAsTourist()
        val activity = Robolectric.buildActivity(BindMobileActivity::class.java).setup().get()
        val b = activity.mDataBinding

        b.etPhone.setText(PHONE)
        b.tvSendSms.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        b.btBind.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        b.etCode.setText(backend.Backend.lastSmsCode(PHONE))
        b.btBind.performClick()
        waitUntil { activity.isFinishing }
        // Matching tokens show that the stored login now belongs to the account registered under
        // PHONE.
        assertEquals(VipManager.getToken(), backend.Accounts.byMobile(PHONE)?.token)
    }

    @Test
    fun checkMobileRefusesAWrongCodeThenVerifies() {
        loginWithMobile(PHONE)
        val activity = Robolectric.buildActivity(CheckMobileActivity::class.java).setup().get()
        val b = activity.mDataBinding

        b.etPhone.setText(PHONE)
        b.tvSendSms.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        val code = backend.Backend.lastSmsCode(PHONE)!!
        // The wrong code always differs from the issued one. If the backend issued "000000",
        // "000001" is typed; otherwise "000000" is typed.
        b.etCode.setText(if (code == "000000") "000001" else "000000")
        b.btCheck.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code must leave the screen open, so the user can retry with the right code.
        assertFalse(activity.isFinishing)
        b.etCode.setText(code)
        b.btCheck.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun setPasswordChecksTheRepeatThenSets() {
        loginWithMobile(PHONE)
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val b = activity.mDataBinding

        // Tapping the first eye icon once switches it to the open-eye drawable.
        b.ivPassword1Eye.performClick()
        assertEquals(R.drawable.icon_common_pwd_open, shadowOf(b.ivPassword1Eye.drawable).createdFromResId)
        b.etPassword1.setText("abc123")
        b.etPassword2.setText("abc124")
        // "abc123" against "abc124" is refused before any request is made, so the toast can be
        // checked without waiting.
        b.btnConfirm.performClick()
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast())
        b.etPassword2.setText("abc123")
        b.btnConfirm.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        // The backend stores exactly what was typed in both fields.
        assertEquals("abc123", backend.Accounts.byMobile(PHONE)?.password)
    }

    @Test
    fun settingsShowAccountRowsLinksExtraInfoAndLogOut() {
        loginWithMobile(PHONE)
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val b = activity.mDataBinding
        // The account row is checked right away because it depends only on the login. The
        // extra-info block appears later, so the test waits for it.
        assertEquals(View.VISIBLE, b.rlAccountSet.visibility)
        waitUntil { b.extraInfoLayout.visibility == View.VISIBLE }
        assertTrue(texts(b.extraInfoLayout).contains("更多信息"))

        b.rlAbout.performClick()
        assertEquals(AboutActivity::class.java.name, nextStarted(activity))
        b.rlPrivacyPolicy.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("url")!!.contains("/policy"))

        b.tvLogout.performClick()
        // This dialog's confirm id is tv_confirm, unlike tvConfirm in the profile dialogs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { activity.isFinishing }
        // After logging out, settings finishes itself and starts MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted(activity))
        assertFalse(VipManager.isLogin())
    }

    @Test
    fun aboutInReviewModeShowsVersionLinksAndExtraInfo() {
        // The property must be set before the activity is built, so that review mode applies from
        // creation.
        System.setProperty("app.flavour", "isReviewMode")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val b = activity.mDataBinding
        assertEquals("驾考辅助大师", b.tvAppName.text.toString())
        assertTrue(b.tvVersion.text.startsWith("v"))

        b.anyAboutUser.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("url")!!.contains("/service"))
        waitUntil { b.extraInfoLayout.visibility == View.VISIBLE }
    }

    /**
     * Returns null when the activity started nothing.
     */
    private fun nextStarted(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Flattens a view tree into its texts. TextViews give their text, ViewGroups join their
     * children's texts with the default ", " separator, and any other view adds an empty string.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Signs in [mobile] with the SMS code the backend issued, as the login screen does. */
    private fun loginWithMobile(mobile: String) = runBlocking {
        // Follows the login screen's order. The code is requested first, so that lastSmsCode has a
        // value to return for the registration call.
        val repository = LoginRepository()
        repository.sendMobileCode(hashMapOf<String, Any>("mobile" to mobile))
        val code = backend.Backend.lastSmsCode(mobile)!!
        store(repository.doRegisterByMobile(hashMapOf<String, Any>("mobile" to mobile, "verifyCode" to code)))
    }

    /**
     * The result of logoutUser is stored as the new login, which leaves a tourist session.
     */
    private fun loginAsTourist() = runBlocking { store(PersonRepository().logoutUser()) }

    private fun store(result: NetResult<LoginInfoModel>) {
        // A result that is not a Success fails the cast, and with it the test.
        VipManager.updateLoginInfo((result as NetResult.Success).data)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Each round idles the main looper and then checks the condition, sleeping 50 ms only when
        // it is still false. A condition that is already true returns after one idle, and at most
        // 100 rounds allow about five seconds of sleep before the AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    companion object {
        /**
         * All account tests share this number, and setUp's reset keeps them independent.
         */
        const val PHONE = "13800138001"
    }
}
