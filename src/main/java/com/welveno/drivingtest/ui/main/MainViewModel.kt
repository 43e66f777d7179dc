/*
 * Keeps a selected exam stage, defaulting to STAGE1, and starts two coroutine jobs in
 * viewModelScope. One job fetches membership data for the current category and stores it through
 * VipManager. The other job runs SanLiSync.sync().
 */
package com.welveno.drivingtest.ui.main

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.drivingtest.repository.bean.StageEnum
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.MainRepository
import unnamed.SanLiSync
import unnamed.VipManager
import unnamed.handleResult
import unnamed.onSuccess

class MainViewModel : BaseViewModel<MainRepository>() {
    var stage: StageEnum = StageEnum.STAGE1

    fun getVipInfo() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()

            // The request is keyed by the category id that VipManager currently holds, so the
            // fetch follows whatever category is stored locally.
            params["categoryId"] = VipManager.currentVipInfo().categoryId
            val result = repository.fetchVipInfo(params)
            // Only a successful response is saved and logged as JSON, and handleResult is then
            // chained on the same result.
            result.onSuccess { response ->
                VipManager.saveMembers(response)
                //存储会员信息
                LogUtil.d("zfj", "会员信息：${Gson().toJson(response)}")
            }.handleResult()
        }
    }

    fun startSyncSanLi() {
        viewModelScope.launch {
            SanLiSync.sync()
        }
    }


}
