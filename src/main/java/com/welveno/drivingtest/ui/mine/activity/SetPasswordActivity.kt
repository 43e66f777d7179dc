/*
 * Password-setting screen: each of the two fields has an eye icon that toggles plain-text display.
 * The confirm button checks both inputs locally before asking the view model to set the password.
 * An observer on the result shows a toast and closes the screen on success.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySetPasswordBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.mine.viewmodel.SetPasswordViewModel
import unnamed.EditTextUtils
import unnamed.InputValidator

class SetPasswordActivity : AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {

    /**
     * Each flag starts hidden and is flipped by its eye icon; the icon and the field are updated
     * in the same click so they stay in step.
     */
    private var passwordVisible = false
    private var confirmVisible = false

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initDataObserver() {
        // A false result does nothing here, so the screen stays open for another try.
        mViewModel.setPasswordResult().observe(this) { success ->
            if (success) {
                ToastUtil.showShort("密码设置成功")
                finish()
            }
        }
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "设置密码"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }

        // 密码可见切换
        mDataBinding.ivPassword1Eye.setOnClickListener {
            passwordVisible = !passwordVisible
            mDataBinding.ivPassword1Eye.setImageResource(
                if (passwordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
            )
            EditTextUtils.setPasswordVisible(mDataBinding.etPassword1, passwordVisible)
        }
        mDataBinding.ivPassword2Eye.setOnClickListener {
            confirmVisible = !confirmVisible
            mDataBinding.ivPassword2Eye.setImageResource(
                if (confirmVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
            )
            EditTextUtils.setPasswordVisible(mDataBinding.etPassword2, confirmVisible)
        }

        // 提交按钮
        mDataBinding.btnConfirm.setOnClickListener {
            // A null text becomes an empty string, so the validator handles the empty case.
            val pwd = mDataBinding.etPassword1.text?.toString() ?: ""
            val confirm = mDataBinding.etPassword2.text?.toString() ?: ""
            // Each field is checked with its own message; the confirm field is checked only if the
            // first passes, and any failure stops the click.
            if (!InputValidator.check(pwd, "请输入密码") || !InputValidator.check(
                    confirm,
                    "请再次输入密码"
                )
            ) return@setOnClickListener
            // Example: "abc123" and "abc124" both pass validation but differ, so the mismatch
            // toast shows and no request is sent.
            if (pwd != confirm) {
                ToastUtil.showShort("两次密码输入不一致")
                return@setOnClickListener
            }
            // Both values are passed even though they are equal at this point.
            mViewModel.setPassword(pwd, confirm)
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
