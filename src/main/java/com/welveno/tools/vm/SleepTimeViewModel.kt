/*
 * Requests sleep-reward data and doubled-coin rewards from viewModelScope and publishes each
 * successful payload to its own LiveData, which observers reach through the two getters. Each call
 * is wrapped in runCatching. A thrown error shows a generic failure toast. A response whose code
 * differs from BaseResponse.SUCCESS_CODE shows the server's msg. Only a success updates the
 * LiveData.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.apiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.BaseRepository

/**
 ** 睡眠时间
 */
class SleepTimeViewModel : BaseViewModel<BaseRepository>() {
    private val sleepRewardLiveData = MutableLiveData<SleepRewardBean>()
    private val redPacketLiveData = MutableLiveData<RedPacketCoinData>()
    fun getSleepTime() {
        viewModelScope.launch {
            kotlin.runCatching {
                val map = HashMap<String, String>()
                // The sleep request sends an empty parameter map.
                apiLib.getSleepSing(map)
            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }.onSuccess {
                if (it.code != BaseResponse.SUCCESS_CODE) {
                    ToastUtils.showLong(it.msg)
                } else {
                    // The value is assigned directly because a coroutine launched in
                    // viewModelScope resumes on the main thread, which setValue requires.
                    getSleepRewardLiveData().value = it.data
                }
            }

        }
    }

    fun getDoubleGold(doublePointSecret: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                apiLib.getDoubleCoin(map)
            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }.onSuccess {
                if (it.code != BaseResponse.SUCCESS_CODE) {
                    ToastUtils.showLong(it.msg)
                } else {
                    getRedPacketCoinLiveData().value = it.data
                }
            }
        }
    }

    fun getSleepRewardLiveData(): MutableLiveData<SleepRewardBean> = sleepRewardLiveData

    fun getRedPacketCoinLiveData(): MutableLiveData<RedPacketCoinData> = redPacketLiveData

}
