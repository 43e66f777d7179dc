/*
 * Loads subject-four question ids and the subject-four study plan from the repository, each in its
 * own coroutine on viewModelScope, using the category id that VipManager.carType() gives at call
 * time. The plan is published through the studyPlan LiveData, while ids is a plain property that
 * is swapped for a new list.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.VipStudyPlanBean
import kotlinx.coroutines.launch
import unnamed.DrivingRepository
import unnamed.VipManager
import unnamed.checkResult
import unnamed.onSuccess

class VipProgrammeSbjFourFragmentViewModel : BaseViewModel<DrivingRepository>() {

    val studyPlan = MutableLiveData<VipStudyPlanBean>()

    /**
     * Stays empty until a loadIds fetch succeeds, and the fetch runs asynchronously, so reading it
     * right after calling loadIds() can still give the old list.
     */
    var ids: List<Int> = emptyList()

    fun loadIds() {
        viewModelScope.launch {
            val carType = VipManager.carType()
            val idsResult = repository.fetchIds(
                2,
                0,
                StageEnum.STAGE4.subject,
                carType.categoryId
            )
            idsResult.onSuccess { bean ->
                val list = ArrayList<Int>()
                bean.list.forEach { list += it.qid }
                ids = list
            }.checkResult()
        }
    }

    fun loadStudyPlan() {
        viewModelScope.launch {
            val carType = VipManager.carType()
            val idsResult = repository.fetchStudyPlan(
                StageEnum.STAGE4.subject,
                carType.categoryId
            )
            idsResult.onSuccess { bean ->
                studyPlan.value = bean
            }.checkResult()
        }
    }
}
