/*
 * Loads traffic sign results for one id and exposes them through trafficSignResults. Each
 * successful response replaces the previous value as a whole.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.TrafficSignResult
import kotlinx.coroutines.launch
import unnamed.DrivingRepository
import unnamed.handleError
import unnamed.onSuccess

class TrafficSignListViewModel : BaseViewModel<DrivingRepository>() {

    val trafficSignResults = MutableLiveData<List<TrafficSignResult>?>()

    fun getTrafficSignResult(id: Int?) {
        viewModelScope.launch {
            // A null id ends the coroutine before any repository call, so trafficSignResults keeps
            // whatever value it already held.
            val trafficId = id ?: return@launch
            repository.getTrafficSignResults(trafficId)
                .onSuccess { list ->
                    trafficSignResults.value = list
                }
                .handleError()
        }
    }
}
