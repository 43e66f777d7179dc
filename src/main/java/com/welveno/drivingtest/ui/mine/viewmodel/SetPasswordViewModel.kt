/*
 * Sends a new password and its confirmation to the server and reports success through
 * setPasswordResult. Failures go to handleFailure and leave the LiveData unchanged.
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

class SetPasswordViewModel : BaseViewModel<AppRepository>() {

    private val setPasswordResult = MutableLiveData<Boolean>()

    /** True once the server has set the password. */
    fun setPasswordResult(): LiveData<Boolean> = setPasswordResult

    /**
     * 设置密码
     */
    fun setPassword(password: String, confirmPassword: String) {
        viewModelScope.launch {
            // Both values are sent exactly as given; nothing here compares them, so the server
            // decides whether they match.
            val params = HashMap<String, Any>()
            params["password"] = password
            params["confirmPassword"] = confirmPassword
            repository.updatePassword(params).onSuccess {
                // Only a successful call posts a value, and it is always true; observers never
                // receive false from this class.
                setPasswordResult.value = true
            }.handleFailure()
        }
    }
}
