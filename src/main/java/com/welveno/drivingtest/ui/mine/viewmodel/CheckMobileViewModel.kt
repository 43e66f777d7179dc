/*
 * Backs a phone-check screen: doSendCode asks the repository to send a code through sendCheckCode,
 * and doCheck submits the number with the entered code to checkMobile. No registration check
 * precedes sending. Each call runs in viewModelScope, success only sets a read-only exposed
 * LiveData to true, and failures go to handleFailure.
 */
package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.handleFailure
import unnamed.onSuccess

class CheckMobileViewModel : BaseViewModel<AppRepository>() {
    private val sendCodeSuccess: MutableLiveData<Boolean> =
        MutableLiveData()

    val sendCodeSuccessData: LiveData<Boolean>
        get() = sendCodeSuccess

    private val checkSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val checkSuccessData: LiveData<Boolean>
        get() = checkSuccess

    fun doCheck(phone: String, code: String) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["mobile"] = phone
            params["verifyCode"] = code
            // checkSuccess is only ever set to true here, never false, so observers receive only
            // success events.
            repository.checkMobile(params).onSuccess {
                checkSuccess.value = true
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
            repository.sendCheckCode(params).onSuccess {
                sendCodeSuccess.value = true
            }.handleFailure()
        }
    }
}
