/*
 * Loads the VIP combos for the current car category, keeps the combo the user picks, fetches two
 * question-id lists, and starts an Alipay or WeChat purchase. Both purchase methods do nothing
 * until setSelectedCombo has been called. Alipay is paid inside this class: the order string goes
 * to PayTask on the IO dispatcher, and the outcome is either posted on the event bus or shown as a
 * toast. The WeChat path only publishes the created order through payWechat, and the UI must start
 * the payment from there. Every request runs in viewModelScope, and any failure is routed to
 * handleError.
 */
package com.welveno.drivingtest.ui.home.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.repository.bean.VipPayWechatBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.EventDispatcher
import unnamed.EventMessage
import unnamed.MustDoRepository
import unnamed.VipManager
import unnamed.handleError
import unnamed.onSuccess

class MustDoViewModel  : BaseViewModel<MustDoRepository>() {
  //所有会员套餐
  val comboList = MutableLiveData<List<VipComboModel>>()
  //选中的套餐
  private var selectedCombo:VipComboModel?=null
  /**
   * This is kept private so that only buyVipWechat can post order beans, while observers get the
   * read-only payWechat.
   */
  private val payWechatLiveData=MutableLiveData<VipPayWechatBean>()
  val payWechat:LiveData<VipPayWechatBean> =payWechatLiveData

   /**
    * fetchIds replaces these lists instead of appending to them, and they stay empty until a
    * type-4 or type-5 fetch succeeds.
    */
   var firstIds=listOf<Int>()
   var secondIds=listOf<Int>()

  /**
   * 过滤掉科二、科三套餐;vipType=1 时去掉"科四",否则去掉"科一"
   */
  fun getVipList(vipType:Int){
      viewModelScope.launch {
          val car=VipManager.currentCarType()
          val map=HashMap<String,Any>()
          map["categoryId"]=car.categoryId
          repository.getVipList(map).onSuccess { list->
              val newList= arrayListOf<VipComboModel>()
              // The excluded title must match exactly: with vipType 1 a combo titled "科四" is
              // dropped but "科四VIP" is kept, while 科二/科三 are dropped on any substring match.
              // Combos with a null title are dropped too.
              val title=if (vipType==1) "科四" else "科一"
              list.forEach {
                  it.title?.let { it1 ->
                      if (!it1.contains("科二")&&!it1.contains("科三")&&it1!=title){
                          newList.add(it)
                      }
                  }
              }
              comboList.value=newList
          }.handleError()
      }
  }

  //选中套餐
  fun setSelectedCombo(vipComboModel: VipComboModel){
      selectedCombo=vipComboModel
  }

  /**
   * type=4 结果存入 firstIds
   * type=5 结果存入 secondIds
   */
  fun fetchIds(type:Int,subject:Int){
      viewModelScope.launch {
          val car=VipManager.currentCarType()
          repository.getIds(type, 0, subject, car.categoryId).onSuccess {
              val idsList = ArrayList<Int>()
              it.list.forEach { qidBean->
                  idsList.add(qidBean.qid)
              }
              // Any other type still sends the request but discards the result.
              if (type == 4) {
                  firstIds=idsList
              }
              if (type == 5) {
                  secondIds=idsList
              }
          }.handleError()
      }
  }


    fun buyVipAli(activity : Activity){
        selectedCombo?.let { entity->
            viewModelScope.launch {
                val map=HashMap<String,Any>()
                // A combo with a null id is sent with an empty-string vipConfigId.
                map["vipConfigId"]=entity.id ?: ""
                map["oaid"]= MMKVUtil.get("appOaid","") as String
                repository.createAliOrder(map).onSuccess { bean ->
                    val payResult = async(Dispatchers.IO){
                        val alipay = PayTask(activity)
                        bean.applyPayStr?.let { payStr -> alipay.payV2(payStr, true) }
                    }.await()
                    LogUtil.d("支付宝支付结果",payResult.toString())
                    val payResultStr = payResult?.let { result -> result["resultStatus"] ?: "" }
                    // Only resultStatus "9000" posts EventMessage(1). Any other status, including
                    // a missing one, shows memo instead.
                    if ("9000" == payResultStr) {
                        EventDispatcher.getDefault().post(EventMessage( 1))
                    } else {
                        val message = payResult?.let { result -> result["memo"] ?: "" }
                        ToastUtil.showShort(message ?: "")
                    }
                }.handleError()
            }
        }
    }

    //购买-微信
    fun buyVipWechat() {
        selectedCombo?.let { entity->
            viewModelScope.launch {
                val map=HashMap<String,Any>()
                map["vipConfigId"]=entity.id ?: ""
                map["oaid"]= MMKVUtil.get("appOaid","") as String
                repository.createWechatOrder(map).onSuccess {
                    payWechatLiveData.value=it
                }.handleError()
            }
        }
    }
}
