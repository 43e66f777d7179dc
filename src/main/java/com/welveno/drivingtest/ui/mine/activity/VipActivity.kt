/*
 * Runs the membership purchase page. It lists the paid combos and shows the selected combo's
 * price. The user picks WeChat or Alipay, and payment is gated behind login and, in some themes,
 * agreement consent. The page closes when a payment-success event arrives. loadData asks the view
 * model for the combo list and member info. The vipComboList, vipMemberList and wechatPayResult
 * observers then fill the adapter, the price text, the expiry tips and the WeChat pay request.
 * Taps on combos and payment rows write the selection and payByWechat into the view model, and
 * attemptPayInstance reads them when payment is confirmed. Layout, colours and text branch
 * throughout on the AdConfig theme checks.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityVipBinding
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.base.extension.toDate
import com.welveno.base.extension.toFormatStringYearMonthDay
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import com.welveno.drivingtest.ui.mine.adapter.VipAdapter
import com.welveno.drivingtest.ui.mine.viewmodel.VipActivityViewModel
import com.welveno.drivingtest.ui.web.WebViewActivity
import com.welveno.drivingtest.util.WXWrapper
import com.welveno.drivingtest.view.checkbox.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdViewVisibility
import unnamed.ColorUtil
import unnamed.DecimalUtil
import unnamed.DialogUtil
import unnamed.DimenUtil
import unnamed.PaySuccessEvent
import unnamed.SingleClickUtil
import unnamed.ViewClickUtil
import unnamed.VipManager
import unnamed.ZfbPaySuccessEvent
import unnamed.span

/**
 * mViewModel and mDataBinding come from AdBaseActivity. That base also drives the overridden hooks
 * getLayoutId, initView, initDataObserver, loadData and regEvent.
 */
class VipActivity : AdBaseActivity<VipActivityViewModel, ActivityVipBinding>() {

    /**
     * Assigned once in initView to the same VipAdapter instance the RecyclerView uses. It is null
     * before that, so every use goes through ?.
     */
    var adapter: VipAdapter? = null
        private set
    /**
     * Replaced wholesale on each vipMemberList emission and handed to the expiry dialog. It stays
     * empty until the first emission arrives.
     */
    private val memberList = ArrayList<MemberInfo>()

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun statusBarIsDark(): Boolean = AdConfig.isDarkTheme()

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun initDataObserver() {

        // Runs for every combo list the view model emits, including the reload that follows a
        // reward video.
        mViewModel.vipComboList.observe(this) { comboModelList ->

            val defaultSelect: Int
            // Only this theme sets the adapter's selection here. Other themes leave the adapter's
            // selection alone and price the combo at index 0. Example: [placeholder -10001, A, B]
            // selects 1 and prices A, while [A] alone selects 0.
            if (AdConfig.isMustCheckTheme()) {
                // The view model selects the combo after its premium placeholder when it put one
                // first, and the first combo otherwise.
                defaultSelect = if (comboModelList.size > 1 && comboModelList[0].id == -10001) 1 else 0
                adapter?.setSelectPosition(defaultSelect)
            } else {
                defaultSelect = 0
            }
            // Selection is set before the list so the new rows draw with the chosen position.
            adapter?.setList(comboModelList)

            // An empty list leaves the price text unchanged. defaultSelect is 1 only when the list
            // has more than one item, so the index is always in range.
            if (comboModelList.isNotEmpty()) {
                bindComboPrice(comboModelList[defaultSelect])
            }
        }

        // Each emission copies the server-issued fields one-to-one into a WeChat PayReq and hands
        // it to WXWrapper to launch payment.
        mViewModel.wechatPayResult.observe(this) { weChatBean ->

            val req = PayReq()
            req.appId = weChatBean.appid
            req.nonceStr = weChatBean.noncestr
            req.packageValue = weChatBean.getPackage()
            req.partnerId = weChatBean.partnerid
            req.prepayId = weChatBean.prepayid
            req.sign = weChatBean.sign
            req.timeStamp = weChatBean.timestamp

            val wxWrapper = WXWrapper(requireActivity())
            wxWrapper.pay(req)
        }

        // Tips are redrawn from the new list first, then the local copy used by the expiry dialog
        // is replaced.
        mViewModel.vipMemberList.observe(this) { memberInfoList ->
            updateVipTips(memberInfoList)

            memberList.clear()
            memberList.addAll(memberInfoList)
        }
    }

    override fun initView() {

        // A missing extra, or one that is not a StageEnum, falls back to STAGE1.
        val stage =
            intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
        mDataBinding.apply {

            // Only the stage theme passes the stage to the view model and relabels the toolbar and
            // tv_vip_pay. Non-forever members get the renewal/upgrade wording and non-members get
            // the member-centre/pay wording. Forever members keep the layout's text.
            if (AdConfig.isStageTheme()) {
                val tvVipPay = root.findViewById<TextView>(R.id.tv_vip_pay)
                mViewModel.stage = stage
                if (VipManager.isVip()) {
                    if (!VipManager.isForeverVip()) {
                        toolbar.tvLeft.text = "会员续费"
                        tvVipPay.text = "立即升级"
                    }
                } else {
                    toolbar.tvLeft.text = "会员中心"
                    tvVipPay.text = "立即支付"
                }
            } else {
                toolbar.tvLeft.text = "会员中心"
            }

            // Dark and pay-button themes get the same dark title and black back icon.
            if (AdConfig.isDarkTheme()) {
                toolbar.tvLeft.setTextColor(ColorUtil.parseColor("#333333"))
                toolbar.ivLeft.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_black))
            } else if (AdConfig.isPayButtonTheme()) {
                toolbar.tvLeft.setTextColor(ColorUtil.parseColor("#333333"))
                toolbar.ivLeft.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_black))
            } else {
                // White title and icon: the bar shows the page's dark background instead of its own white.
                toolbar.root.setBackgroundColor(Color.TRANSPARENT)
                toolbar.tvLeft.setTextColor(ColorUtil.parseColor("#ffffff"))
                toolbar.ivLeft.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
            }

            toolbar.ivLeft.setOnClickListener { onBackPressed() }

            rvContent.apply {
                // Three list styles are possible. The first is vertical with 10 dp gaps between
                // rows; colour 0 is fully transparent, so the gaps show as empty space. The
                // must-check theme uses a horizontal list with no divider. The rest use a
                // horizontal list with 10 dp gaps, including one after the last item.
                if (AdConfig.isVerticalComboTheme()) {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .size(DimenUtil.dp2px(10)).color(0)
                            .build()
                    )
                } else if (AdConfig.isMustCheckTheme()) {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                } else {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(requireContext())
                            .size(DimenUtil.dp2px(10))
                            .color(0)
                            .showLastDivider()
                            .build()
                    )
                }

                // Inside rvContent.apply, the unqualified adapter resolves to the RecyclerView's
                // own property, so this line sets the list's adapter. also then stores the same
                // instance in the activity field.
                adapter = VipAdapter().also {
                    this@VipActivity.adapter = it
                }
            }


            // This link colour is used only by the span branch below; the must-check theme ignores
            // it.
            val readAndAgree = if (AdConfig.isPeopleTheme()) {
                ColorUtil.parseColor("#DDA441")
            } else if (AdConfig.isVerticalComboTheme()) {
                ColorUtil.parseColor("#00A5E5")
            } else {
                ColorUtil.parseColor("#3D7EFF")
            }
            // The must-check layout shows only the agreement title. When tvDate exists, tapping it
            // opens the expiry dialog with the current member list copy.
            if (AdConfig.isMustCheckTheme()) {
                tvAgree.text = "《驾考辅助大师会员协议》"
                val tvDate = root.findViewById<View?>(R.id.tvDate)
                tvDate?.let { dateView ->
                    ViewClickUtil.click(dateView) {
                        DialogUtil.showMemberExpireDialog(this@VipActivity, memberList)
                    }
                }
            } else {
                // The dark theme shows only the agreement title. Other themes prepend a prefix:
                // grey in the people theme, dark grey in the pay-button theme, and the view's
                // default colour elsewhere.
                tvAgree.text = span {
                    if (!AdConfig.isDarkTheme()) {
                        span("购买即同意") {
                            if (AdConfig.isPeopleTheme()) {
                                textColor(ColorUtil.parseColor("#666666"))
                            } else if (AdConfig.isPayButtonTheme()) {
                                textColor(ColorUtil.parseColor("#333333"))
                            }
                        }
                    }
                    span("《驾考辅助大师会员协议》") {
                        textColor(readAndAgree)
                    }
                }.build()
            }

            val ic_select = if (AdConfig.isPeopleTheme()) {
                R.drawable.icon_vip_select_people
            } else {
                R.drawable.icon_vip_select
            }
            // Sets the initial look with WeChat chosen. The must-check theme toggles the two rows'
            // selected state, and other themes swap the two icons.
            if (AdConfig.isMustCheckTheme()) {
                mustCheckBoxWechat.setSelected(true)
                mustCheckBoxAli.setSelected(false)
            } else {
                ivWechat.setImageResource(ic_select)
                ivAli.setImageResource(R.drawable.icon_confirm_default)
            }
            // Both row listeners are attached in every theme. The views only display the choice;
            // payByWechat is what attemptPayInstance actually reads.
            mustCheckBoxWechat.setOnClickListener {
                if (AdConfig.isMustCheckTheme()) {
                    mustCheckBoxWechat.setSelected(true)
                    mustCheckBoxAli.setSelected(false)
                } else {
                    ivWechat.setImageResource(ic_select)
                    ivAli.setImageResource(R.drawable.icon_confirm_default)
                }
                mViewModel.payByWechat = true
            }
            mustCheckBoxAli.setOnClickListener {
                if (AdConfig.isMustCheckTheme()) {
                    mustCheckBoxWechat.setSelected(false)
                    mustCheckBoxAli.setSelected(true)
                } else {
                    ivWechat.setImageResource(R.drawable.icon_confirm_default)
                    ivAli.setImageResource(ic_select)
                }
                mViewModel.payByWechat = false
            }

            // Opens the agreement in WebViewActivity, with the app channel appended as a query
            // parameter.
            tvAgree.setOnClickListener {
                WebViewActivity.start(
                    requireContext(),
                    "https://dashboard.example/member?appId=APP_ID&aliasCode=${AppInfo.channel}"
                )
            }

            SingleClickUtil.setOnSingleClick(clPay) {
                // A user who is not logged in is only sent to the login screen. They must tap pay
                // again afterwards.
                if (!VipManager.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    return@setOnSingleClick
                }

                // In the dark theme, an unchecked box raises the agreement dialog. Accepting ticks
                // the box and pays, and the second callback does nothing.
                if (AdConfig.isDarkTheme()) {
                    val checkBox = findViewById<SmoothCheckBox>(R.id.check_box)
                    if (checkBox.isChecked) {
                        attemptPayInstance()
                    } else {
                        DialogUtil.showAgreementDialog(this@VipActivity, {
                            findViewById<SmoothCheckBox>(R.id.check_box).isChecked = true
                            attemptPayInstance()
                        }, {})
                    }
                } else if (AdConfig.isMustCheckTheme()) {
                    // This is a nullable lookup, so in a layout without must_check_box the tap
                    // does nothing at all.
                    val mustCheckBoxView =
                        mDataBinding.root.findViewById<CheckBox?>(R.id.must_check_box)
                    if (mustCheckBoxView == null) {
                        return@setOnSingleClick
                    } else if (mustCheckBoxView.isChecked) {
                        attemptPayInstance()
                    } else {
                        // After the user accepts, the box is ticked at once and the payment call
                        // is posted on the checkbox to run 500 ms later.
                        DialogUtil.showMustCheckAgreementDialog(this@VipActivity) {
                            mustCheckBoxView.setChecked(true)
                            mustCheckBoxView.postDelayed({
                                attemptPayInstance()
                            }, 500L)
                        }
                    }
                } else {
                    // All remaining themes start payment with no consent step.
                    attemptPayInstance()
                }
            }
            // The lambda's adapter parameter is used only for getItem. Selection moves to the
            // tapped row and the whole list is redrawn before the combo is handled, so even the
            // reward placeholder shows as selected.
            adapter?.setOnItemClickListener { adapter, _, position ->
                this@VipActivity.adapter?.setSelectPosition(position)
                this@VipActivity.adapter?.notifyDataSetChanged()
                (adapter.getItem(position) as VipComboModel).let { comboModel ->
                    if (AdConfig.isMustCheckTheme()) {
                        // This combo is unlocked by watching a reward video instead of paying
                        if (comboModel.id == -10001) {
                            // When the reward completes, this shows a toast, saves
                            // KEY_IS_OPEN_PREMIUM_SERVICES as true in MMKV and reloads the combo
                            // list. The reload re-runs the vipComboList observer, which resets the
                            // selection.
                            startRewardVideoAD(progressAction = {
                                ToastUtils.showShort("领取成功")
                                MMKVUtil.save("KEY_IS_OPEN_PREMIUM_SERVICES", true)
                                mViewModel.getVipList()
                            }, showLoading = true)
                        } else {
                            // Stores the combo as the purchase target in the view model, then
                            // redraws the price for it.
                            mViewModel.setSelectedCombo(comboModel)
                            bindComboPrice(comboModel)
                        }
                    } else {
                        mViewModel.setSelectedCombo(comboModel)
                        bindComboPrice(comboModel)
                    }
                }
            }
        }
    }

    /**
     * Base loading runs first, then two requests are made. Their results arrive through the
     * observers registered in initDataObserver, not as return values here.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.getVipList()
        mViewModel.getVipInfo()
    }

    /**
     * buyVipAli is given the activity; buyVipWechat takes no argument here.
     */
    private fun attemptPayInstance() {
        // payByWechat is true after the WeChat row is tapped, false after the Alipay row.
        if (mViewModel.payByWechat) {
            mViewModel.buyVipWechat()
        } else {
            mViewModel.buyVipAli(this@VipActivity)
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only type 3 closes the page with the delay notice; other PaySuccessEvent types are
        // ignored.
        if (event.type == 3) {
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZfbPaySuccessEvent) {
        // Every Alipay success event closes the page with the same notice, with no type check.
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        finish()
    }

    /**
     * Runs each time the page comes to the foreground, for example on return from login or
     * payment. It refreshes the member name and avatar. Outside the must-check theme it resets the
     * tips to the same text the non-member branch of updateVipTips uses. If VipManager holds a
     * cached member list, the tips are then redrawn from it.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.let { binding ->

            binding.tvCurrentVip.text = VipManager.getCurrentVipName()

            if (!AdConfig.isMustCheckTheme()) {
                binding.tvTips.text = "未开通"
            }

            // Glide shows the app logo while loading and when loading fails, and centre-crops the
            // avatar into the view.
            Glide.with(binding.ivAvater).load(VipManager.getAvatarUrl()).centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(binding.ivAvater)

            val expireList = VipManager.getMemberInfoList()
            if (expireList != null) {
                updateVipTips(expireList)
            }
        }
    }

    /**
     * Builds the price text for one combo according to the active theme. It is called by the
     * combo-list observer and on combo taps.
     */
    private fun bindComboPrice(model: VipComboModel) {
        val binding = mDataBinding

        // Removes a "¥" sign and parses the rest; a null or unparsable value becomes 0. Example:
        // price "19.9" and fake_price "¥39.9" parse to 19.9 and 39.9, giving a reducePrice of
        // 20.0, so the struck-through original price is shown. With fake_price null, 0 − 19.9 is
        // negative and the strike-through is skipped.
        val comboPrice =
            model.price?.replace("¥", "")?.let { formatPrice -> DecimalUtil.toBigDecimalOrNull(formatPrice) }
                ?: BigDecimal(0)
        val comboFakePrice =
            model.fake_price?.replace("¥", "")?.let { formatPrice -> DecimalUtil.toBigDecimalOrNull(formatPrice) }
                ?: BigDecimal(0)

        val reducePrice = comboFakePrice.subtract(comboPrice)
        // The commitment badge shows only when refund_rights parses to 1; null or any other value
        // hides it.
        if (model.refund_rights?.toIntOrNull() == 1) {
            AdViewVisibility.show(binding.ivCommitment)
        } else {
            AdViewVisibility.hide(binding.ivCommitment)
        }

        // The pay-button theme writes the validity period into tv_qixian, separate from tvPrice.
        // The count is blank when months_number is null.
        if (AdConfig.isPayButtonTheme()) {
            if (model.is_forever?.toIntOrNull() == 1) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_qixian).text = "有效期:永久"
            } else {
                mDataBinding.root.findViewById<TextView>(R.id.tv_qixian).text =
                    "有效期${model.months_number ?: ""}个月"
            }
        }
        // In the must-check theme, tvPrice gets only the raw price string, or "00.00" when it is
        // null or empty. The period goes to must_date_tv instead. Example: is_forever "1" gives
        // the permanent suffix, and months_number "12" gives "/12个月". "0", negative or non-numeric
        // months give an empty suffix.
        val priceStr: CharSequence = if (AdConfig.isMustCheckTheme()) {
            val isForever = model.is_forever?.toIntOrNull()
            val months = model.months_number?.toIntOrNull()
            mDataBinding.root.findViewById<TextView?>(com.welveno.base.R.id.must_date_tv)?.text = when (isForever) {
                1 -> "/永久会员"
                else -> {
                    months?.let { month ->
                        if (month > 0) {
                            "/${month}个月"
                        } else {
                            ""
                        }
                    } ?: ""
                }
            }
            (model.price ?: "").ifEmpty { "00.00" }
        } else {
            // Every other theme builds one styled span. The struck-through original price appears
            // only when reducePrice is above zero, meaning the parsed fake price exceeds the
            // parsed price.
            span {
                if (AdConfig.isDarkTheme()) {
                    span("￥") {
                        textSize(DimenUtil.sp2px(14))
                        textStyle("bold")
                    }
                    span(model.price ?: "") {
                        textStyle("bold")
                        textSize(DimenUtil.sp2px(16))
                    }
                    if (reducePrice > BigDecimal.ZERO) {
                        span(" ")
                        span("￥${model.fake_price ?: ""}") {
                            textDecoration("line-through")
                            textSize(DimenUtil.sp2px(14))
                        }
                    }
                    if (model.is_forever?.toIntOrNull() == 1) {
                        span(" 有效期:永久") {
                            textStyle("bold")
                            textSize(DimenUtil.sp2px(14))
                        }
                    } else {
                        span(" 有效期${model.months_number ?: ""}个月") {
                            textStyle("bold")
                            textSize(DimenUtil.sp2px(14))
                        }
                    }
                } else if (AdConfig.isPayButtonTheme()) {
                    span("立即支付") {
                        textSize(DimenUtil.sp2px(14))
                        textStyle("bold")
                    }
                    span("￥") {
                        textSize(DimenUtil.sp2px(14))
                        textStyle("bold")
                    }
                    span(model.price ?: "") {
                        textStyle("bold")
                        textSize(DimenUtil.sp2px(16))
                    }
                    if (reducePrice > BigDecimal.ZERO) {
                        span(" ")
                        span("￥${model.fake_price ?: ""}") {
                            textDecoration("line-through")
                            textSize(DimenUtil.sp2px(12))
                        }
                    }
                } else if (AdConfig.isVerticalComboTheme()) {
                    span("￥") {
                        textColor(ColorUtil.parseColor("#FFE393"))
                    }
                    span(model.price ?: "") {
                        textSize(DimenUtil.sp2px(18))
                        textColor(ColorUtil.parseColor("#FFE393"))
                    }
                    if (reducePrice > BigDecimal.ZERO) {
                        span(" /")
                        span("原价${model.fake_price ?: ""}") {
                            textDecoration("line-through")
                        }
                    }
                    if (model.is_forever?.toIntOrNull() == 1) {
                        span(" 有效期:永久")
                    } else {
                        span(" 有效期${model.months_number ?: ""}个月")
                    }
                } else {
                    span("￥${model.price ?: ""}/") {
                        textSize(DimenUtil.sp2px(15))
                    }
                    if (reducePrice > BigDecimal.ZERO) {
                        span(" ")
                        span("原价${model.fake_price ?: ""}") {
                            textDecoration("line-through")
                            textSize(DimenUtil.sp2px(12))
                        }
                    }
                    if (model.is_forever?.toIntOrNull() == 1) {
                        span(" 有效期:永久") {
                            textSize(DimenUtil.sp2px(13))
                        }
                    } else {
                        span(" 有效期${model.months_number ?: ""}个月") {
                            textSize(DimenUtil.sp2px(13))
                        }
                    }
                }
            }.build()
        }
        binding.tvPrice.text = priceStr
    }

    /**
     * Writes membership status into the header. The must-check theme toggles tvTips and tvDate,
     * the tip icon and the pay label. Other themes put either a forever label or per-stage expiry
     * dates into tvTips.
     */
    private fun updateVipTips(memberInfoList: List<MemberInfo>) {
        val binding = mDataBinding
        if (VipManager.isVip()) {

            // In this layout clPay is a TextView, so the cast lets it be relabelled with the
            // renewal wording. The non-member branch below reverses every change made here.
            if (AdConfig.isMustCheckTheme()) {

                val tvDate = binding.root.findViewById<View?>(R.id.tvDate)
                val ivIcon = binding.root.findViewById<ImageView?>(R.id.iv_vip_tip)
                AdViewVisibility.hide(binding.tvTips)
                tvDate?.let { AdViewVisibility.show(it) }
                ivIcon?.setImageResource(R.drawable.ic_vip_tip_yes)
                (binding.clPay as TextView).text = "立即续费"
            } else {
                if (AdConfig.isDarkTheme()) {
                    binding.vipLabel.setBackgroundResource(R.drawable.icon_vip_label_bg)
                }
                // Forever membership overrides any per-stage expiry lines.
                if (VipManager.isForeverVip()) {
                    binding.tvTips.text = span {
                        span("全科永久会员")
                    }.build()

                } else {
                    binding.tvTips.text = span {
                        // For each stage the user holds, the last list entry with that subject is
                        // used, so with duplicates the later entry wins. Stages with no entry are
                        // skipped. The flag ensures separators go only between entries. Example:
                        // stages 2 and 4 give the stage 2 line, one separator, then the stage 4
                        // line.
                        var isSaveAnyExpire = false
                        if (VipManager.isStageVip(StageEnum.STAGE1)) {
                            val stage1Info = memberInfoList.lastOrNull {
                                it.subject == StageEnum.STAGE1.subject
                            }
                            if (stage1Info != null) {
                                span("科一：${stage1Info.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                isSaveAnyExpire = true
                            }
                        }
                        if (VipManager.isStageVip(StageEnum.STAGE2)) {
                            val stage2Info = memberInfoList.lastOrNull {
                                it.subject == StageEnum.STAGE2.subject
                            }
                            if (stage2Info != null) {
                                if (isSaveAnyExpire) {
                                    // Before stages 2 and 4, the vertical-combo theme separates
                                    // with four spaces and other themes with a newline. Before
                                    // stage 3 the separator is always a newline.
                                    if (AdConfig.isVerticalComboTheme()) {
                                        span("    ")
                                    } else {
                                        span("\n")
                                    }
                                }
                                span("科二：${stage2Info.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                isSaveAnyExpire = true
                            }
                        }
                        if (VipManager.isStageVip(StageEnum.STAGE3)) {
                            val stage3Info = memberInfoList.lastOrNull {
                                it.subject == StageEnum.STAGE3.subject
                            }
                            if (stage3Info != null) {
                                if (isSaveAnyExpire) {
                                    span("\n")
                                }
                                span("科三：${stage3Info.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                isSaveAnyExpire = true
                            }
                        }
                        if (VipManager.isStageVip(StageEnum.STAGE4)) {
                            val stage4Info = memberInfoList.lastOrNull {
                                it.subject == StageEnum.STAGE4.subject
                            }
                            if (stage4Info != null) {
                                if (isSaveAnyExpire) {
                                    if (AdConfig.isVerticalComboTheme()) {
                                        span("    ")
                                    } else {
                                        span("\n")
                                    }
                                }
                                span("科四：${stage4Info.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                            }
                        }
                    }.build()
                }
            }
        } else {
            if (AdConfig.isMustCheckTheme()) {
                val tvDate = binding.root.findViewById<View?>(R.id.tvDate)
                val ivIcon = binding.root.findViewById<ImageView?>(R.id.iv_vip_tip)
                AdViewVisibility.show(binding.tvTips)
                tvDate?.let { AdViewVisibility.hide(it) }
                ivIcon?.setImageResource(R.drawable.ic_vip_tip_no)
                (binding.clPay as TextView).text = "立即开通"
            } else {
                binding.tvTips.text = "未开通"
            }
        }
    }

    /**
     * Writes the stage under "stageEnum", the same key initView reads back.
     */
    companion object Launcher {

        fun startActivity(
            context: Context,
            stageEnum: StageEnum,
        ) {
            val intent = Intent(context, VipActivity::class.java).apply {
                putExtra("stageEnum", stageEnum)
            }
            context.startActivity(intent)
        }
    }

}
