/*
 * Account page driven by PersonActivityViewModel. Clicks call the view model, directly or from a
 * dialog, and results come back through four LiveData. A new nickname updates the label, a
 * constellation list opens a picker, and a true logout or unregister result finishes the activity.
 * The nickname label starts from VipManager and then follows nickName.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityPersonBinding
import com.obsadex.drivingtest.databinding.DialogNicknameBinding
import com.obsadex.drivingtest.databinding.DialogUserLogoutConfirmBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.mine.viewmodel.PersonActivityViewModel
import unnamed.DialogHelper
import unnamed.VipManager

/**
 * Account screen: nickname, constellation, logout and unregister. Logging out or unregistering
 * closes it.
 */
class PersonActivity : AdBaseActivity<PersonActivityViewModel, ActivityPersonBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_person
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "个人信息"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvNickname.text = "昵称  ${VipManager.getNickname()}"

        mDataBinding.tvNickname.setOnClickListener { showNicknameDialog() }
        // Each click fetches the list again. The picker opens when constellations emits, not here.
        mDataBinding.tvConstellation.setOnClickListener { mViewModel.getConstellationList() }
        mDataBinding.tvLogout.setOnClickListener {
            DialogHelper.showLogoutDialog(this) { mViewModel.logout() }
        }
        mDataBinding.tvUnregister.setOnClickListener { showUnregisterDialog() }
    }

    override fun initDataObserver() {
        mViewModel.nickName.observe(this) {
            mDataBinding.tvNickname.text = "昵称  $it"
        }
        // The choice changes only the label text; nothing is sent to the view model.
        mViewModel.constellations.observe(this) { list ->
            AlertDialog.Builder(this)
                .setTitle("选择星座")
                .setItems(list.toTypedArray()) { _, which ->
                    mDataBinding.tvConstellation.text = "星座  ${list[which]}"
                }
                .show()
        }
        mViewModel.logoutResult.observe(this) {
            // A false result leaves the screen open.
            if (it) finish()
        }
        mViewModel.unregisterResult.observe(this) {
            if (it) finish()
        }
    }

    /**
     * 修改昵称：an empty name is refused before the request.
     */
    private fun showNicknameDialog() {
        val dialog = Dialog(this)
        val binding = DialogNicknameBinding.inflate(layoutInflater)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // trim removes surrounding spaces, so "  " counts as empty and " abc " is sent as
            // "abc".
            val name = binding.etNickname.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showShort("请输入昵称")
                return@setOnClickListener
            }
            mViewModel.modifyNickName(name)
            // The dialog closes as soon as the request starts, before any result. The label
            // changes only when nickName emits.
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * 注销账号前确认
     */
    private fun showUnregisterDialog() {
        val dialog = Dialog(this)
        val binding = DialogUserLogoutConfirmBinding.inflate(layoutInflater)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        // Confirming starts the unregister request and closes the dialog. The screen itself closes
        // only when unregisterResult emits true.
        binding.tvConfirm.setOnClickListener {
            mViewModel.unregister()
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
