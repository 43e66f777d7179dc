package com.welveno.drivingtest

import android.app.Activity
import android.os.Looper
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.mine.fragment.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.PrivacyManager
import unnamed.VipManager
import unnamed.doRegisterByMobile
import unnamed.sendMobileCode

/**
 * What the shell's tests share: the backend replacement, the flavour setting, the agreement
 * already given, and the screens they open closed again afterwards.
 */
abstract class ShellTest {
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun startBackend() {
        backend.Backend.start()
        backend.Backend.reset()
        System.clearProperty("app.flavour")
        PrivacyManager.getInstance().agree()
    }

    @After
    fun closeScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty("app.flavour")
    }

    /** Runs the app as the flavour that turns [flags] on. */
    fun flavour(vararg flags: String) {
        System.setProperty("app.flavour", flags.joinToString(","))
    }

    fun <T : Activity> open(controller: ActivityController<T>): ActivityController<T> {
        controllers += controller
        controller.setup()
        settle()
        return controller
    }

    fun openMain(): ActivityController<MainActivity> = open(Robolectric.buildActivity(MainActivity::class.java))

    /** Lets the answers of the backend (other threads) and the main thread's work arrive. */
    fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps tab [index] of the main screen. */
    fun tapTab(activity: MainActivity, index: Int) {
        activity.mDataBinding.tabContainer.getChildAt(index).performClick()
        settle()
    }

    fun mine(activity: MainActivity): MineFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()

    /** Signs in [mobile] with an SMS code the backend issued, as the login screen does. */
    fun login(mobile: String): LoginInfoModel = runBlocking {
        sendMobileCode(hashMapOf("mobile" to mobile))
        val code = backend.Backend.lastSmsCode(mobile)!!
        val info = doRegisterByMobile(hashMapOf("mobile" to mobile, "verifyCode" to code)).data!!
        VipManager.updateLoginInfo(info)
        info
    }
}
