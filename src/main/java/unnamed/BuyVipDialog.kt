/*
 * Shows a non-cancelable VIP purchase dialog that lists combos fetched from the server, lets the
 * user pick one and a pay channel, and starts a WeChat or Alipay payment for it. show() displays
 * the dialog, loads the combos and registers this object on the default EventBus, while
 * dismissDialog() unregisters it and hides the dialog, so the event handlers are tied to the
 * dialog being open. The buy button needs the agreement checkbox ticked, then startPay() either
 * opens login or requests an order on the IO dispatcher and hands it to the pay SDK. Login, WeChat
 * and Alipay result events then close the dialog and call onClose, or resume the purchase.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.obsadex.drivingtest.databinding.DialogBuyVipBinding
import com.welveno.base.config.AppInfo
import com.welveno.base.util.MMKVUtil
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import com.welveno.drivingtest.ui.web.WebViewActivity
import com.welveno.drivingtest.util.CustomDialog
import com.welveno.drivingtest.util.WXWrapper
import com.welveno.drivingtest.view.BuyVipAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.Unit

/**
 * onConfirm receives a callback and decides when to run it; skipIfVip both lets show() skip VIP
 * users and, when false, turns on the stage filter in loadVipConfig().
 */
class BuyVipDialog(
    private val activity: FragmentActivity,private val onConfirm:((()->Unit) ->Unit)= {},private val onClose: () -> Unit = {},private val skipIfVip:Boolean = true,private val stage: StageEnum = StageEnum.STAGE1
) {

    //将开关开到true即可启用平台支付渠道
    private val _WX_PAY_ENABLE :Boolean = true
    //将开关开到true即可启用支付宝支付渠道
    private val _ALI_PAY_ENABLE :Boolean = true

    private val binding = DialogBuyVipBinding.inflate(LayoutInflater.from(activity))
    private val WECHAT_PAY_TYPE = 1
    private val ALI_PAY_TYPE = 2
    // Holds WECHAT_PAY_TYPE or ALI_PAY_TYPE; it starts as WeChat to match mustWxAny being selected
    // in init, and the two channel click handlers keep it and the selection state in step.
    private var mPayType = WECHAT_PAY_TYPE
    // Backing list of comboAdapter; loadVipConfig() replaces its contents only on the main thread.
    private val comboList  = ArrayList<VipComboModel>()
    private val comboAdapter  = BuyVipAdapter(comboList)
    private val dialog = CustomDialog(activity)

    init {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        binding.mustVipTv.text = "《" + activity.resources.getString(com.qq.e.R.string.app_name) + "会员协议》"
        binding.mustWxAny.isSelected = true
        mPayType = WECHAT_PAY_TYPE
        binding.mustCloseAny.setOnSingleClick {
            dismissDialog()
            onClose.invoke()
        }

        binding.mustRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.mustRv.adapter = comboAdapter
        // The entry with id -10001 leaves the selection and labels unchanged; every other tap
        // selects the tapped combo and refreshes price, unit and button text.
        comboAdapter.setOnItemClickListener { adapter, view, position ->
            val comboId = comboAdapter.data[position].id
            // -10001 为开通高级服务的入口项
            if(comboId==-10001){
                // The dialog stays open until the caller runs the passed function, which saves the
                // flag so the next loadVipConfig() leaves the entry out, then dismisses.
                onConfirm.invoke(
                    fun (){
                        MMKVUtil.save("KEY_IS_OPEN_PREMIUM_SERVICES", true)
                        dismissDialog()
                    }
                )
            }else{
                comboAdapter.setSelectedPosition(position)
                val selectedModel: VipComboModel? = comboAdapter.getSelectedItem()
                val price = selectedModel?.price.orEmpty()
                // An empty or null price shows as "00.00".
                binding.mustPriceTv.text =
                    price.ifEmpty { "00.00" }
                val forever = selectedModel?.is_forever?.toIntOrNull()
                val monthsNumber = selectedModel?.months_number?.toIntOrNull()
                // is_forever "1" gives "/永久会员"; otherwise months_number "3" gives "/3个月", and "0",
                // null or non-numeric text gives an empty unit.
                binding.mustUnitTv.text =
                    if (forever == 1) {
                        "/永久会员"
                    } else if (monthsNumber != null && monthsNumber > 0) {
                        "/${monthsNumber}个月"
                    } else {
                        ""
                    }
                // Logged-out users see "登录并开通"; the text stays unchanged when logged in but
                // nothing is selected.
                if (!VipManager.isLogin()) {
                    binding.mustOkTv.text = "登录并开通"
                } else if (selectedModel != null) {
                    binding.mustOkTv.text = "立即购买"
                }
            }
        }
        binding.mustWxAny.setOnSingleClick {
            // Repeat taps on the already chosen channel return early.
            if (mPayType == WECHAT_PAY_TYPE) return@setOnSingleClick
            mPayType = WECHAT_PAY_TYPE
            binding.mustWxAny.isSelected = true
            binding.mustZfbAny.isSelected = false
        }
        binding.mustZfbAny.setOnSingleClick {
            if (mPayType == ALI_PAY_TYPE) return@setOnSingleClick
            mPayType = ALI_PAY_TYPE
            binding.mustWxAny.isSelected = false
            binding.mustZfbAny.isSelected = true
        }
        binding.mustVipTv.setOnSingleClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://dashboard.example/member?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
            activity.startActivity(intent)
        }
        // 发起支付
        binding.mustOkTv.setOnSingleClick {
            // Reads the selection when called, so the delayed run after the agreement dialog uses
            // whatever is selected at that moment.
            fun startPayForSelected() {
                val selectedModel: VipComboModel? = comboAdapter.getSelectedItem()
                if (selectedModel != null) {
                    startPay(selectedModel)
                } else {
                    ToastUtils.showShort("发起支付失败，商品信息有误")
                }
            }

            if(binding.mustAgreeCb.isChecked){
                startPayForSelected()
            }else{
                // The callback ticks the checkbox for the user and starts payment 500 ms later
                // instead of at once.
                DialogUtil.showMustCheckAgreementDialog(activity) {
                    binding.mustAgreeCb.isChecked=true
                    binding.mustAgreeCb.postDelayed(
                        Runnable {
                            startPayForSelected()
                        },
                        500L
                    )
                }
            }
        }
    }

    // Needs a logged-in user and a selected combo; the order request and the SDK call both run
    // inside activity.lifecycleScope.
    private fun startPay(model: VipComboModel) {
        if (!_WX_PAY_ENABLE && !_ALI_PAY_ENABLE) {
            ToastUtils.showShort("APP未配置支付方式")
            return
        }
        // Logged-out users are sent to LoginActivity and nothing is ordered; onLoginSuccessEvent
        // later retries with the selected combo.
        if (!VipManager.isLogin()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }
        // The request and its onSuccess handling run on Dispatchers.IO, including the SDK hand-off
        // below.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (mPayType == WECHAT_PAY_TYPE) {
                    val result = safeCall {
                        val params = HashMap<String, Any>()
                        val appOaid = MMKVUtil.get("appOaid", "")
                        // A null combo id is sent as an empty string, and a missing saved oaid
                        // defaults to "".
                        params["vipConfigId"] = model.id ?: ""
                        params["oaid"] = appOaid
                        getApi().buyVipWechat(params)
                    }
                    result.onSuccess { d ->
                        val req = PayReq()
                        req.appId = d.appid
                        req.nonceStr = d.noncestr
                        req.packageValue = d.`package`
                        req.partnerId = d.partnerid
                        req.prepayId = d.prepayid
                        req.sign = d.sign
                        req.timeStamp = d.timestamp
                        WXWrapper(activity).send(req)
                    }.checkResult()
                } else if (mPayType == ALI_PAY_TYPE) {
                    val result = safeCall {
                        val params = HashMap<String, Any>()
                        val appOaid = MMKVUtil.get("appOaid", "")
                        params["vipConfigId"] = model.id ?: ""
                        params["oaid"] = appOaid
                        getApi().buyVipAli(params)
                    }
                    result.onSuccess { d ->
                        val deferred = async(Dispatchers.IO) {
                            val payTask = PayTask(activity)
                            d.applyPayStr?.let { payTask.payV2(it, true) }
                        }
                        val payResult = deferred.await()
                        "支付宝支付返回 -> ${Gson().toJson(payResult)}"
                        val resultStatus = payResult?.getOrElse("resultStatus") { "" }

                        // Only a resultStatus of "9000" posts ZfbResultEvent(1), which
                        // onZFBResultEvent turns into closing the dialog; any other status shows
                        // the returned memo.
                        if ("9000" == resultStatus) {
                            EventBus.getDefault().post(ZfbResultEvent(1))
                        } else {
                            val memo = payResult?.getOrElse("memo") { "" }
                            ToastUtils.showShort(memo ?: "")
                        }
                    }.checkResult()
                }
            }
        }
    }

    // Fetches combos for VipManager.getCarType()'s categoryId, builds the display list off the
    // main thread, then selects a default combo and updates the labels.
    private fun loadVipConfig() {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val result = safeCall {
                    val carType = VipManager.getCarType()
                    val params = HashMap<String, Any>()
                    params["categoryId"] = carType.categoryId
                    getApi().getVipConfig(params)
                }
                result.onSuccess { list ->
                    // Built here and swapped into the adapter's list on the main thread, where the
                    // list is read.
                    val newList = ArrayList<VipComboModel>()
                    var firstPosition = 0
                    // Until the premium flag is saved, the -10001 entry sits at index 0 and
                    // firstPosition becomes 1, so the first real combo is selected, not the entry.
                    if(!MMKVUtil.get("KEY_IS_OPEN_PREMIUM_SERVICES",false)){
                        newList.add(VipComboModel(-10001))
                        firstPosition = 1
                    }

                    // With skipIfVip false, STAGE1 keeps combos with subject_one == 1, STAGE4
                    // keeps subject_four == 1, and any other stage keeps combos with either; with
                    // skipIfVip true every combo is kept.
                    if (!skipIfVip) {
                        newList.addAll(list.filter {
                            when (stage) {
                                StageEnum.STAGE1 -> it.subject_one == 1
                                StageEnum.STAGE4 -> it.subject_four == 1
                                else -> (it.subject_one == 1) || (it.subject_four == 1)
                            }
                        })
                    }else{
                        newList.addAll(list)
                    }
                    withContext(Dispatchers.Main) {
                        comboList.clear()
                        comboList.addAll(newList)
                        // If the list holds only the entry, or the server returns nothing and the
                        // entry is absent, the selection may find no combo, and the price then
                        // shows "00.00".
                        comboAdapter.setSelectedPosition(firstPosition)
                        val selectedModel: VipComboModel? = comboAdapter.getSelectedItem()
                        val price = selectedModel?.price.orEmpty()
                        binding.mustPriceTv.text =
                            price.ifEmpty { "00.00" }
                        val forever = selectedModel?.is_forever?.toIntOrNull()
                        val monthsNumber = selectedModel?.months_number?.toIntOrNull()
                        binding.mustUnitTv.text =
                            if (forever == 1) {
                                "/永久会员"
                            } else if (monthsNumber != null && monthsNumber > 0) {
                                "/${monthsNumber}个月"
                            } else {
                                ""
                            }
                        if (!VipManager.isLogin()) {
                            binding.mustOkTv.text = "登录并开通"
                        } else if (selectedModel != null) {
                            binding.mustOkTv.text = "立即购买"
                        }
                    }
                }.checkResult()
            }
        }
    }

    // A VIP user closes the dialog; otherwise the selected combo's payment is restarted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent){
        if(VipManager.isVip()){
            dismissDialog()
            onClose.invoke()
        }else{
            val selectedModel: VipComboModel? = comboAdapter.getSelectedItem()
            if (selectedModel != null) {
                binding.mustOkTv.text = "立即购买"
                // startPay runs 1000 ms later with the combo captured now, even if the selection
                // changes in between.
                binding.mustOkTv.postDelayed({ startPay(selectedModel) }, 1000L)
            } else {
                ToastUtils.showShort("发起支付失败，商品信息有误")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        if(VipManager.isVip()){
            dismissDialog()
            onClose.invoke()
        }else{
            val selectedModel: VipComboModel? = comboAdapter.getSelectedItem()
            if (selectedModel != null) {
                binding.mustOkTv.text = "立即购买"
                binding.mustOkTv.postDelayed({ startPay(selectedModel) }, 1000L)
            } else {
                ToastUtils.showShort("发起支付失败，商品信息有误")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatAuthEvent(event: WeChatAuthEvent) {
        // Only type 3 closes the dialog; other types are ignored here.
        if(event.type==3){
            ToastUtils.showShort("请稍后，将会在5-10s内更新会员信息")
            dismissDialog()
            onClose.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZFBResultEvent(event: ZfbResultEvent) {
        ToastUtils.showShort("请稍后，将会在5-10s内更新会员信息")
        dismissDialog()
        onClose.invoke()
    }

    // Does nothing when the dialog is not showing, so calling it twice unregisters and dismisses
    // once.
    fun dismissDialog(){
        if(dialog.isShowing){
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            dialog.dismiss()
        }
    }
    fun show() {
        // With skipIfVip set, a VIP user never sees the dialog and onClose runs straight away.
        if(skipIfVip&&VipManager.isVip()){
            onClose.invoke()
            return
        }
        // A finishing activity gets no dialog, no config request and no EventBus registration.
        if (!activity.isFinishing) {
            dialog.show()
            loadVipConfig()
            // The isRegistered check keeps a second show() from registering this object twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }
}
