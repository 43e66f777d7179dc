package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.PersonRepository
import unnamed.VipManager
import unnamed.handleFailure
import unnamed.onSuccess

class SetActivityViewModel : BaseViewModel<PersonRepository>() {

    private val logoutResult = MutableLiveData<Boolean>()

    private val finishLiveData = MutableLiveData<Boolean>()

    /** True once the user is logged out. */
    fun logoutResult(): LiveData<Boolean> = logoutResult

    /** Emits when the settings screen should close. */
    fun finishLiveData(): LiveData<Boolean> = finishLiveData

    /**
     * 退出登录：the stored login info is replaced by the server's logged-out (tourist) info.
     */
    fun logout() {
        viewModelScope.launch {
            repository.logoutUser().onSuccess {
                VipManager.updateLoginInfo(it)
                ToastUtil.showShort("退出成功")
                logoutResult.value = true
                finishLiveData.value = true
            }.handleFailure()
        }
    }
}
