/*
 * PersonActivityViewModel backs a personal-info screen: it builds the constellation list and sends
 * nickname changes, logout and account removal through the repository. The screen learns the
 * outcome by observing LiveData fields. Each action runs in viewModelScope, and each repository
 * result is wrapped in ServiceLocator.onSuccess together with handleResult or onFailure. The
 * success blocks update VipManager before posting to LiveData. Unregister runs a logout only after
 * the removal succeeds.
 */
package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import com.welveno.drivingtest.repository.bean.CenterInfoBean
import kotlinx.coroutines.launch
import unnamed.PersonRepository
import unnamed.ServiceLocator
import unnamed.VipManager

class PersonActivityViewModel : BaseViewModel<PersonRepository>() {

    private val _centerInfo = MutableLiveData<CenterInfoBean>()
    val centerInfo: LiveData<CenterInfoBean> = _centerInfo

    private val _constellations = MutableLiveData<List<String>>()
    val constellations: LiveData<List<String>> = _constellations

    /**
     * logoutResult is only ever set to true. unregisterResult gets true or false, so observers of
     * it must check the value.
     */
    val unregisterResult = MutableLiveData<Boolean>()
    val logoutResult = MutableLiveData<Boolean>()
    /**
     * nickName is not seeded here. Observers see nothing until modifyNickName succeeds.
     */
    var nickName = MutableLiveData<String>()

    fun modifyNickName(newNickName: String) {
        val params = HashMap<String, Any>()
        params["nickname"] = newNickName
        viewModelScope.launch {
            ServiceLocator.handleResult(
                ServiceLocator.onSuccess(repository.updateNickName(params)) {
                    // The local nickname changes only after the request succeeds, so a failed
                    // request leaves the old value shown and stored.
                    VipManager.saveNickname(newNickName)
                    nickName.value = newNickName
                }
            )
        }
    }


    fun getConstellationList() {
        viewModelScope.launch {
            // A new list of the twelve sign names is built on each call and assigned whole, so
            // each call hands observers a fresh list.
            val data = java.util.ArrayList<String>()
            data.add("白羊座")
            data.add("金牛座")
            data.add("双子座")
            data.add("巨蟹座")
            data.add("狮子座")
            data.add("处女座")
            data.add("天秤座")
            data.add("天蝎座")
            data.add("射手座")
            data.add("摩羯座")
            data.add("水瓶座")
            data.add("双鱼座")
            _constellations.value = data
        }
    }

    fun logout() {
        viewModelScope.launch {
            ServiceLocator.handleResult(
                ServiceLocator.onSuccess(repository.logoutUser()) {
                    ToastUtil.showShort("退出成功")
                    // The logout result itself is passed on, so VipManager stores whatever login
                    // info the server returns after logout.
                    VipManager.updateLoginInfo(it)
                    logoutResult.value = true
                }
            )
        }
    }

    fun unregister() {
        viewModelScope.launch {
            // No entries are added, so unregisterAccount receives an empty map.
            val params = HashMap<String, Any>()
            ServiceLocator.onFailure(
                ServiceLocator.onSuccess(repository.unregisterAccount(params)) {
                    // After the account is removed, log out to refresh the stored login info
                    ServiceLocator.onFailure(
                        ServiceLocator.onSuccess(repository.logoutUser()) {
                            VipManager.updateLoginInfo(it)
                            ToastUtil.showShort("注销成功")
                            unregisterResult.value = true
                        }
                    ) {
                        // This and the outer failure branch post the same toast and false, so an
                        // observer cannot tell whether the removal or the follow-up logout failed.
                        ToastUtil.showShort("注销失败")
                        unregisterResult.value = false
                    }
                }
            ) {
                ToastUtil.showShort("注销失败")
                unregisterResult.value = false
            }
        }
    }
}
