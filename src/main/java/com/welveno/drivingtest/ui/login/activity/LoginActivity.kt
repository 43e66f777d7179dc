/*
 * Runs phone-and-code login and an optional WXWrapper login, both gated by an agreement flag.
 * initView applies the channel-dependent title, link colour and agreement links, then wires the
 * buttons. A tap without agreement shows AgreementDialogs, and on some channels accepting it
 * repeats the tap. A sent code starts a one-second countdown that blocks resends. finishEvent
 * closes the page, and WechatAuthEvent feeds a code to loginWithWechat.
 */
package com.welveno.drivingtest.ui.login.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityLoginBinding
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.base.BusinessBaseActivity
import com.welveno.drivingtest.ui.login.viewmodel.LoginActivityViewModel
import com.welveno.drivingtest.ui.web.WebViewActivity
import com.welveno.drivingtest.util.WXWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AgreementDialogs
import unnamed.PhoneValidator
import unnamed.WechatAuthEvent
import unnamed.append
import unnamed.drawable
import unnamed.hide
import unnamed.parseColor
import unnamed.setDebounceClick
import unnamed.show
import unnamed.span

/**
 * description: 登录页面
 */
class LoginActivity : BusinessBaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {
    /**
     * Holds the last agreement dialog so onDestroy can dismiss it; each new prompt overwrites it.
     */
    private var dialog: Dialog? = null

    /**
     * 是否同意协议
     */
    private var agreed = false

    /**
     * 上次点击的时间戳
     */
    private var lastClickTime: Long = 0

    /**
     * 是否正在倒计时
     */
    private var countingDown = false

    /**
     * 倒计时的值
     */
    private var countdown = 60

    override fun initDataObserver() {
        // Fires when the view model reports a sent code. It starts the countdown and focuses the
        // code field. countingDown is set after the first tick, which never reaches the reset
        // branch.
        mViewModel.smsCodeSent().observe(this) {
            updateCountdown()
            countingDown = true
            mDataBinding.etCode.isFocusable = true;
            mDataBinding.etCode.isFocusableInTouchMode = true;
            mDataBinding.etCode.requestFocus();
        }

        // onBackPressed closes the page once the view model signals completion.
        mViewModel.finishEvent().observe(this) {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initView() {
        val contentView = mDataBinding.tvContent
        if (!AdConfig.isSpecialChannel()) {
            // The layout text is used as a format pattern and a fixed name is inserted into it; on
            // the special channel it is left unformatted.
            contentView.text = String.format(contentView.text.toString(), "驾考辅助大师")
        }

        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }

        // Branch order sets the priority. isPhoneLoginTitle wins over isLoginTitle, and the
        // special channel gets an empty title only when neither title flag is set.
        mDataBinding.toolbar.tvTitle.text = when {
            AdConfig.isPhoneLoginTitle() -> {
                "手机号登录"
            }

            AdConfig.isLoginTitle() -> {
                "登录"
            }

            AdConfig.isSpecialChannel() -> {
                ""
            }

            else -> {
                "手机登录"
            }
        }

        // The link colour follows the same priority, checking isLoginTitle before
        // isSpecialChannel.
        val color = if (AdConfig.isLoginTitle()) {
            "#00A5E5"
        } else if (AdConfig.isSpecialChannel()) {
            "#0256FF"
        } else {
            "#3D7EFF"
        }

        mDataBinding.tvAgreement.text = span {
            append("我已阅读并同意")

            // Each link appends AppInfo.channel to its page URL; taps reach these spans only
            // because of the LinkMovementMethod set further down.
            span("《用户协议》") {
                color(color.parseColor())
                onClick {
                    WebViewActivity.start(
                        requireActivity(),
                        "https://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }

            append("和")

            span("《隐私政策》") {
                color(color.parseColor())
                onClick {
                    WebViewActivity.start(
                        requireActivity(),
                        "https://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }
        }.build()

        if (ProjectConfig.config.showWechat()) {
            mDataBinding.btWxLogin.show()
        } else {
            mDataBinding.btWxLogin.hide()
        }

        mDataBinding.btWxLogin.setOnClickListener {
            if (agreed) {
                WXWrapper(requireContext()).authorize("login")
            } else {
                dialog = AgreementDialogs.show(requireActivity()) {
                    agreed = true
                    mDataBinding.tvAgreement.drawable(
                        if (agreed) R.drawable.icon_confirm_select
                        else R.drawable.icon_confirm_default
                    )

                    // On these channels the repeated click, now with agreed true, goes straight to
                    // authorization; on other channels the user must tap again.
                    if (AdConfig.isLoginTitle()
                        || AdConfig.isSpecialChannel()
                    ) {
                        mDataBinding.btWxLogin.performClick()
                    }
                }
            }
        }

        mDataBinding.tvAgreement.setOnClickListener {
            // Tapping the agreement line toggles the flag and its icon; this is the only place
            // agreement can be cleared.
            agreed = !agreed
            mDataBinding.tvAgreement.drawable(
                if (agreed) R.drawable.icon_confirm_select
                else R.drawable.icon_confirm_default
            )
        }

        // Clickable spans need this movement method to get taps; the transparent highlight hides
        // the tint on a tapped link.
        mDataBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT;

        mDataBinding.btLogin.setOnClickListener {
            if (agreed) {
                // Only emptiness is checked here; the phone format is validated only when sending
                // a code.
                if (mDataBinding.etPhone.text.toString().isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    return@setOnClickListener
                }

                if (mDataBinding.etCode.text.toString().isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return@setOnClickListener
                }

                mViewModel.login(
                    mDataBinding.etPhone.text.toString(),
                    mDataBinding.etCode.text.toString()
                )
            } else {
                dialog = AgreementDialogs.show(requireActivity()) {
                    agreed = true
                    mDataBinding.tvAgreement.drawable(
                        if (agreed) R.drawable.icon_confirm_select
                        else R.drawable.icon_confirm_default
                    )

                    // The repeated click re-enters this listener with agreed already true, so it
                    // cannot prompt again.
                    if (AdConfig.isLoginTitle() || AdConfig.isSpecialChannel()) {
                        mDataBinding.btLogin.performClick()
                    }
                }
            }
        }

        initListener()
    }

    override fun onDestroy() {
        // Dismissing here keeps a still-showing agreement dialog from outliving the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private fun initListener() {
        mDataBinding.tvSendSms.setDebounceClick {
            // A tap within 500 ms of the previous tap is dropped and also restarts the window, so
            // tapping every 400 ms never gets through.
            if (System.currentTimeMillis() - lastClickTime < 500) {
                lastClickTime = System.currentTimeMillis()
                return@setDebounceClick
            }

            lastClickTime = System.currentTimeMillis()

            // countdown equals 60 only when idle, so any running countdown blocks a new request.
            if (countdown < 60) {
                return@setDebounceClick
            }

            if (PhoneValidator.isValid(mDataBinding.etPhone.text.toString())) {
                if (!countingDown) {
                    // 请求验证码
                    mViewModel.requestSmsCode(mDataBinding.etPhone.text.toString())
                }
            } else {
                ToastUtil.showShort("请输入正确的手机号")
            }
        }
    }

    /**
     * 更新倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Starting from 60, the first call shows 60S and leaves 59. The call that shows 1S leaves
        // 0, and the next call restores the label and resets both fields.
        if (countdown == 0) {
            mDataBinding.tvSendSms.text = "获取"
            countingDown = false
            countdown = 60
        } else {
            mDataBinding.tvSendSms.text = "${countdown}S"
            --countdown // 自减倒计时
            mDataBinding.tvSendSms.postDelayed({
                updateCountdown() // 递归调用以继续倒计时
            }, 1000) // 延迟1秒
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WechatAuthEvent) {
        // Only an event with a non-empty code and type 1 starts a WX login; all other events are
        // ignored.
        if (event.code.isNotEmpty() && event.type == 1) {
            mViewModel.loginWithWechat(event.code)
        }
    }
}
