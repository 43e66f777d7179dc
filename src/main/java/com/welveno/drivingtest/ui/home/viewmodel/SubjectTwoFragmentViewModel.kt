/*
 * Follows the same flow as SubjectThreeFragmentViewModel and differs only in the row type that
 * carries the videos. getData adds a type-2 row, maps each video returned for the car and subject
 * into a SbjOneVideoBean, and appends the batch as one type-3 row. It then publishes the list
 * through subjectItems.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.welveno.drivingtest.repository.bean.SbjOneVideoBean
import kotlinx.coroutines.launch
import unnamed.DrivingRepository
import unnamed.handleError
import unnamed.onSuccess

class SubjectTwoFragmentViewModel : BaseViewModel<DrivingRepository>() {
    val subjectItems = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()



    fun getData (carId:Int,subject:Int){
        viewModelScope.launch {
            val list = arrayListOf<HomeSubjectAdapterTypeModel>()
            list.add(HomeSubjectAdapterTypeModel(2, ""))

            repository.getSubjectVideoList(carId,subject) .onSuccess {
                val subjectBean = arrayListOf<SbjOneVideoBean>()
                // Null text fields map to empty strings and id is turned into text, so no
                // SbjOneVideoBean gets a null field.
                it.forEach {bean->
                    subjectBean.add(
                        SbjOneVideoBean(
                            bean.id.toString(),
                            bean.surface ?: "",
                            bean.title ?: "",
                            bean.info ?: "",
                            bean.video_url ?: ""
                        )
                    )

                }
                list.add(HomeSubjectAdapterTypeModel(3,subjectBean))
                subjectItems.value = list
            }.handleError()
            // The list is published even when the onSuccess block is skipped, which leaves only
            // the type-2 row.
            subjectItems.value = list
        }
    }
}
