/*
 * Binds a phone number with an SMS code through BindMobileViewModel. The send button checks the
 * number with PhoneValidator before asking for a code. The bind button checks only that both
 * fields are non-empty before calling doBind. Results come back as LiveData emissions, and a
 * successful bind closes the screen.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityBindMobileBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.mine.viewmodel.BindMobileViewModel
import unnamed.PhoneValidator

/**
 * 绑定手机号：a code is sent only to a number not yet registered; binding stores the number.
 */
class BindMobileActivity : AdBaseActivity<BindMobileViewModel, ActivityBindMobileBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_mobile
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "绑定手机号"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }

        mDataBinding.tvSendSms.setOnClickListener {
            val phone = mDataBinding.etPhone.text.toString()
            if (!PhoneValidator.isValid(phone)) {
                ToastUtil.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            mViewModel.doSendCode(phone)
        }

        mDataBinding.btBind.setOnClickListener {
            val phone = mDataBinding.etPhone.text.toString()
            val code = mDataBinding.etCode.text.toString()
            // Only emptiness is checked here, because the format check runs just before a code is
            // sent. Both fields are read again on every click.
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
                return@setOnClickListener
            }
            mViewModel.doBind(phone, code)
        }
    }

    override fun initDataObserver() {
        // The observer gets no data of its own; any emission means the code was sent.
        mViewModel.sendCodeSuccessData.observe(this) {
            ToastUtil.showShort("验证码已发送")
        }
        // finish runs after the toast is queued, and a toast outlives its activity, so the message
        // still shows on the screen below.
        mViewModel.bindSuccessData.observe(this) {
            ToastUtil.showShort("绑定成功")
            finish()
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
