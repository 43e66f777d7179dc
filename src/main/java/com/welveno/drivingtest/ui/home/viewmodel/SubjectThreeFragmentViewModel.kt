/*
 * Fetches the videos for one car and subject and publishes them as rows for a list adapter.
 * getData first adds a type-2 row with an empty-string payload. It then converts each returned
 * video into a SbjOneVideoBean and appends the whole batch as one type-5 row before setting
 * subjectItems.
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

class SubjectThreeFragmentViewModel : BaseViewModel<DrivingRepository>() {

    val subjectItems = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()




    fun getData (carId:Int,subject:Int){
        viewModelScope.launch {
            val list = arrayListOf<HomeSubjectAdapterTypeModel>()
            list.add(HomeSubjectAdapterTypeModel(2, ""))
            repository.getSubjectVideoList(carId,subject)
                .onSuccess {
                    val subjectBean = arrayListOf<SbjOneVideoBean>()
                    // Null surface, title, info and video_url values become empty strings, and id
                    // becomes text, so id 7 with a null title gives id "7" and title "".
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
                    list.add(HomeSubjectAdapterTypeModel(5, subjectBean))
                    subjectItems.value = list
                }
                .handleError()
            // The list is set again after the chain, so if the onSuccess block never runs,
            // observers still get the lone type-2 row.
            subjectItems.value = list
        }
    }
}
