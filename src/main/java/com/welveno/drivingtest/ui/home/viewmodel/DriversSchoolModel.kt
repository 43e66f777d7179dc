/*
 * Loads driving school data through four independent fetches, each writing to its own LiveData
 * holder. Every fetch launches a coroutine, awaits the repository call with the caller's params
 * map, publishes a successful value through handleSuccess and then passes the result on to
 * handleResult. No fetch depends on another, so they can be called in any order.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.DriverCoachBean
import com.welveno.drivingtest.repository.bean.DriverSchoolClassBean
import com.welveno.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.welveno.drivingtest.repository.bean.DriverSchoolRoomBean
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.handleResult
import unnamed.handleSuccess

class DriversSchoolModel : BaseViewModel<BaseRepository>() {

    /**
     * Each holder starts with no value and is set only after its fetch succeeds.
     */
    val detailsLiveData = MutableLiveData<DriverSchoolDetailsBean>()
    val classLiveData = MutableLiveData<DriverSchoolClassBean>()
    val coachLiveData = MutableLiveData<DriverCoachBean>()
    val roomLiveData = MutableLiveData<DriverSchoolRoomBean>()

    fun getCoachList(params: HashMap<String, Any>) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here,
        // and the work is cancelled when the model is cleared.
        viewModelScope.launch {

            val result = repository.getCoachList(params)

            // Inside the lambda, result is the unwrapped success value, not the outer wrapper it
            // shadows.
            result.handleSuccess { result ->
                coachLiveData.value = result
            }.handleResult()
        }
    }

    fun getDriverSchoolInfo(params: HashMap<String, Any>) {
        viewModelScope.launch {

            val result = repository.getDriverSchoolInfo(params)

            result.handleSuccess { result ->
                detailsLiveData.value = result
            }.handleResult()
        }
    }

    fun getDriverSchoolRoomList(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = repository.getDriverSchoolRoomList(params)

            result.handleSuccess { result ->
                roomLiveData.value = result
            }.handleResult()
        }
    }

    fun getSchoolClassTypeList(params: HashMap<String, Any>) {
        viewModelScope.launch {

            val result = repository.getSchoolClassTypeList(params)

            result.handleSuccess { result ->
                classLiveData.value = result
            }.handleResult()

        }
    }
}
