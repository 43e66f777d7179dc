/*
 * Fetches the driving license list and publishes it through a single LiveData holder.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.DrivingLicenseBean
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.handleResult
import unnamed.handleSuccess

class DrivingLicenseViewModel : BaseViewModel<BaseRepository>() {

    val licenseListLiveData = MutableLiveData<List<DrivingLicenseBean>>()

    fun getDrivingLicense() {
        viewModelScope.launch {
            // Only a successful result reaches the holder; handleResult is then called on the
            // chained result.
            repository.getDrivingLicense().handleSuccess {
                licenseListLiveData.value = it
            }.handleResult()
        }
    }
}
