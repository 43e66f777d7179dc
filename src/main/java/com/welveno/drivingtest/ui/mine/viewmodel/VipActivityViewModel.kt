/*
 * Loads VIP combos and member info for the current car type through the repository, publishes them
 * in LiveData, and starts WeChat or Alipay purchases for the selected combo. getVipList reshapes
 * the combo list by stage and config, pads intro rows, and picks a default selection, which
 * setSelectedCombo can later replace. Both purchase methods do nothing until a combo is selected,
 * so getVipList or setSelectedCombo must run first. WeChat order data goes to the UI through
 * wechatPayResult, while Alipay runs the pay task here and reports through EventBus or a toast.
 */
package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.drivingtest.repository.bean.IntroBean
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.repository.bean.VipPayWechatBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.PayEvent
import unnamed.VipManager
import unnamed.VipRepository
import unnamed.checkResult
import org.greenrobot.eventbus.EventBus
import unnamed.mapResult

class VipActivityViewModel : BaseViewModel<VipRepository>() {

    private val vipComboListData = MutableLiveData<List<VipComboModel>>()
    val vipComboList: MutableLiveData<List<VipComboModel>>
        get() = vipComboListData

    private val memberListData = MutableLiveData<List<MemberInfo>>()
    val vipMemberList: MutableLiveData<List<MemberInfo>>
        get() = memberListData


    var payByWechat = true

    /** 选中的vip 套餐类型*/
    private var selectedCombo: VipComboModel? = null

    fun setSelectedCombo(vipComboModel: VipComboModel) {
        selectedCombo = vipComboModel
    }

    /** 阶段*/
    var stage: StageEnum = StageEnum.STAGE1

    private val wechatPayData = MutableLiveData<VipPayWechatBean>()
    val wechatPayResult: LiveData<VipPayWechatBean> = wechatPayData


    /**微信支付*/
    fun buyVipWechat() {
        // With no selected combo the call returns silently, with no request and no feedback.
        selectedCombo?.let {
            viewModelScope.launch {
                val body: HashMap<String, Any> = HashMap()
                // A combo without an id is still sent, with an empty string as vipConfigId.
                body["vipConfigId"] = it.id ?: ""
                body["oaid"] = MMKVUtil.get("appOaid", "")
                val result = repository.buyWechat(body)
                result.mapResult {
                    // The order data is only published here; the observer of wechatPayResult must
                    // start the actual WeChat payment.
                    wechatPayData.value = it
                }.checkResult()
            }
        }

    }

    /** 获取vip信息*/
    fun getVipInfo() {
        viewModelScope.launch {
            val body: HashMap<String, Any> = HashMap()
            val cte = VipManager.currentCarType()
            body["categoryId"] = cte.categoryId
            val result = repository.getMemberList(body)
            result.mapResult {
                // 对数据进行处理
                VipManager.saveMemberList(it)
                // The list is stored in VipManager before it is published, so the manager already
                // holds it when observers react.
                vipMemberList.value = it
            }.checkResult()
        }
    }

    fun getVipList() {
        viewModelScope.launch {
            val cte = VipManager.currentCarType()
            val formDataBody: HashMap<String, Any> = HashMap()
            formDataBody["categoryId"] = cte.categoryId
            val result = repository.getComboList(formDataBody)
            result.mapResult {
                // 对数据进行处理
                val newList = ArrayList<VipComboModel>()
                // The default selection is index 0, unless a placeholder combo is put in front,
                // which shifts it to 1 so the placeholder is never preselected.
                var selectedIndex = 0
                if (AdConfig.isPremiumEnabled()) {
                    val adOpen: Boolean =
                        MMKVUtil.get("KEY_IS_OPEN_PREMIUM_SERVICES", false)
                    // The placeholder is added only if premium is enabled in AdConfig, the stored
                    // flag is false and the user is not already a VIP member.
                    if (!adOpen && !VipManager.isVipMember()) {
                        newList.add(VipComboModel(-10001))
                        selectedIndex = 1
                    }
                }
                // In STAGE2 and STAGE3 only combos whose title contains one of the three listed
                // substrings are kept; a null title counts as empty and is dropped.
                if (stage == StageEnum.STAGE3 || stage == StageEnum.STAGE2) {
                    val kenerList = ArrayList<VipComboModel>()
                    it.forEach { model ->
                        val title = model.title ?: ""
                        if (title.contains("科二") || title.contains("科三") || title.contains("全科")) {
                            kenerList.add(model)
                        }
                    }
                    newList.addAll(kenerList)
                } else {
                    newList.addAll(it)
                }
                // maxInt is the longest intro list, so every combo can show the same number of
                // rows.
                var maxInt = 0
                newList.forEach { model ->
                    val intro = model.intro ?: ArrayList()
                    if (intro.size > maxInt) {
                        maxInt = intro.size
                    }
                }
                // For intro sizes 3 and 5, maxInt is 5 and the first combo gets 2 blank IntroBean
                // rows; intro is replaced on the model objects themselves.
                newList.forEach { model ->
                    val currentList = model.intro ?: ArrayList()
                    val newSubList = ArrayList<IntroBean>()
                    newSubList.addAll(currentList)
                    if (!AdConfig.isIntroPaddingDisabled()) {
                        // pad every combo to the same number of intro rows
                        for (i in 0 until maxInt - currentList.size) {
                            newSubList.add(IntroBean(""))
                        }
                    }
                    model.intro = newSubList
                }
                vipComboList.value = newList
                // If filtering leaves only the placeholder, size is 1 and selectedIndex is 1, so
                // nothing is selected and any earlier selection stays.
                if (newList.isNotEmpty() && selectedIndex < newList.size) {
                    setSelectedCombo(newList[selectedIndex])
                }
            }.checkResult()
        }
    }

    fun buyVipAli(activity: FragmentActivity) {
        selectedCombo?.let {
            viewModelScope.launch {
                val body: HashMap<String, Any> = HashMap()
                body["vipConfigId"] = it.id ?: ""
                body["oaid"] = MMKVUtil.get("appOaid", "")
                val result = repository.buyAli(body)
                result.mapResult { model ->
                    val aliPayResultStr = async(Dispatchers.IO) {
                        val payTask = PayTask(activity)
                        val payStr = model.applyPayStr
                        if (payStr != null) {
                            payTask.payV2(payStr, true)
                        } else {
                            null
                        }
                    }.await()
                    LogUtil.d("支付宝支付结果", aliPayResultStr.toString())
                    // Only resultStatus "9000" posts PayEvent(1); any other status, or a null
                    // result when applyPayStr is missing, shows the memo, or an empty toast.
                    if ("9000" == (aliPayResultStr?.get("resultStatus") ?: "")) {
                        EventBus.getDefault().post(PayEvent(1))
                    } else {
                        val msg = aliPayResultStr?.get("memo") ?: ""
                        ToastUtil.showShort(msg)
                    }

                }.checkResult()

            }
        }
    }

}
