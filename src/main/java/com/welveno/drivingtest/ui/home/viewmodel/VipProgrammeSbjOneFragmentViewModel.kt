/*
 * Fetches subject-one question ids and the subject-one study plan for the current car type,
 * launching each request separately so the two can finish in either order. Only the plan is
 * observable, via studyPlan; ids is read directly and holds the last successful fetch.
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

class VipProgrammeSbjOneFragmentViewModel : BaseViewModel<DrivingRepository>() {

    val studyPlan = MutableLiveData<VipStudyPlanBean>()

    var ids: List<Int> = emptyList()

    fun loadIds() {
        viewModelScope.launch {
            val carType = VipManager.carType()
            val idsResult = repository.fetchIds(
                2,
                0,
                StageEnum.STAGE1.subject,
                carType.categoryId
            )
            idsResult.onSuccess { bean ->
                val list = ArrayList<Int>()
                // Keeps only each entry's qid, in the order the result lists them, without
                // removing duplicates.
                bean.list.forEach { list += it.qid }
                ids = list
            }.checkResult()
        }
    }

    fun loadStudyPlan() {
        viewModelScope.launch {
            val carType = VipManager.carType()
            val idsResult = repository.fetchStudyPlan(
                StageEnum.STAGE1.subject,
                carType.categoryId
            )
            idsResult.onSuccess { bean ->
                studyPlan.value = bean
            }.checkResult()
        }
    }
}
