/*
 * Runs SMS-code and WeChat login through LoginRepository. Each public call launches a coroutine in
 * viewModelScope, builds a parameter map and sends it. Both login routes end in onLogin, so every
 * successful login is stored and announced the same way. Every route, including the code request,
 * passes failures to handleFailure.
 */
package com.welveno.drivingtest.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.LoginRepository
import unnamed.LoginSuccessEvent
import unnamed.NetResult
import unnamed.VipManager
import unnamed.handleFailure
import unnamed.onSuccess

/**
 * 登录：短信验证码登录和微信登录
 */
class LoginActivityViewModel : BaseViewModel<LoginRepository>() {

    /**
     * These private mutable holders are exposed only as read-only LiveData through the functions
     * below, so only this class can emit on them.
     */
    private val smsCodeSent = MutableLiveData<Boolean>()

    private val finishEvent = MutableLiveData<Boolean>()

    /** Emits once the server has sent the SMS code. */
    fun smsCodeSent(): LiveData<Boolean> = smsCodeSent

    /** Emits after a successful login; the screen closes. */
    fun finishEvent(): LiveData<Boolean> = finishEvent

    /**
     * 请求短信验证码
     */
    fun requestSmsCode(phone: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["mobile"] = phone
            repository.sendMobileCode(params).onSuccess {
                // value is set directly, which works because viewModelScope runs on the main
                // dispatcher.
                smsCodeSent.value = true
            }.handleFailure()
        }
    }

    /**
     * 手机号验证码登录
     */
    fun login(phone: String, code: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["mobile"] = phone
            params["verifyCode"] = code
            onLogin(repository.doRegisterByMobile(params))
        }
    }

    /**
     * 微信授权码登录
     */
    fun loginWithWechat(code: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["code"] = code
            onLogin(repository.wechatRegister(params))
        }
    }

    /**
     * Stores the logged-in user, tells the app and closes the screen; a failure shows the
     * server's message.
     */
    private fun onLogin(result: NetResult<LoginInfoModel>) {
        result.onSuccess {
            // The login is stored in VipManager before the event is posted, so anything reacting
            // to LoginSuccessEvent already sees the new user.
            VipManager.updateLoginInfo(it)
            ToastUtil.showShort("登录成功")
            EventBus.getDefault().post(LoginSuccessEvent())
            // finishEvent is set last, after the login is stored and the event posted, so the
            // screen closes only once the rest of the app can see the new login.
            finishEvent.value = true
        }.handleFailure()
    }
}
