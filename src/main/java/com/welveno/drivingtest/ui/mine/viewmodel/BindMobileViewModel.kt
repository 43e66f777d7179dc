/*
 * Backs a bind-phone screen in two steps: doSendCode confirms through checkRegister that the
 * number is unregistered and only then requests a code, and doBind submits the number with that
 * code. Results reach the screen only as true values posted to LiveData exposed read-only, and
 * failed results go to handleFailure.
 */
package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.VipManager
import unnamed.handleFailure
import unnamed.onSuccess

class BindMobileViewModel : BaseViewModel<AppRepository>() {
    private val sendCodeSuccess: MutableLiveData<Boolean> =
        MutableLiveData()

    val sendCodeSuccessData: LiveData<Boolean>
        get() = sendCodeSuccess

    private val bindSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val bindSuccessData: LiveData<Boolean>
        get() = bindSuccess

    fun doBind(phone: String, code: String) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["mobile"] = phone
            params["verifyCode"] = code

            // VipManager.saveMobile runs before bindSuccess is set, so the save happens before any
            // observer reacts.
            repository.bindMobile(params).onSuccess {
                VipManager.saveMobile(phone)
                bindSuccess.value = true
            }.handleFailure()
        }
    }

    /**
     * 发送验证码
     */
    fun doSendCode(phone: String) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["mobile"] = phone
            repository.checkRegister(params).onSuccess {
                val authCodeMap = hashMapOf<String, Any>()
                authCodeMap["mobile"] = phone

                // A missing isRegister is treated like a registered number: the same toast shows
                // and no code is sent.
                if (it.isRegister == null) {
                    ToastUtil.showShort("该手机号已注册")
                    return@onSuccess
                }

                // Only a number equal to 0 means the phone is not registered yet
                if (it.isRegister!!.toIntOrNull() != 0) {
                    ToastUtil.showShort("该手机号已注册")
                    return@onSuccess
                }
                // Reached only when isRegister parses to 0, as with "0"; "1" gives 1, and "abc"
                // gives null, so both stop above.
                repository.sendVerifyCode(authCodeMap).onSuccess {
                    sendCodeSuccess.value = true
                }.handleFailure()
            }.handleFailure()
        }
    }
}
