/*
 * Fetches the traffic sign list with no arguments and publishes it to trafficSigns for the UI to
 * observe.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.TrafficSignBean
import kotlinx.coroutines.launch
import unnamed.DrivingRepository
import unnamed.handleError
import unnamed.onSuccess

class TrafficSignViewModel : BaseViewModel<DrivingRepository>() {
    val trafficSigns = MutableLiveData<List<TrafficSignBean>>()

    fun getTrafficSignList() {
        // The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        // Calling getTrafficSignList again starts a new request whose list overwrites
        // trafficSigns.
        viewModelScope.launch {
            repository.getTrafficSigns()
                .onSuccess { list ->
                    trafficSigns.value = list
                }
                .handleError()
        }
    }
}
