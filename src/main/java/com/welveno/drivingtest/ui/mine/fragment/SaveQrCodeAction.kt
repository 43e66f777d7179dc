/*
 * Save handler for the QR code dialog. It shows a loading dialog and asks PermissionX for storage
 * read and write access, then either saves the bundled QR drawable to the album or shows a toast
 * asking for the permission.
 */
package com.welveno.drivingtest.ui.mine.fragment

import android.Manifest
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.util.DrawableImageSaver
import unnamed.DialogUtil
import com.permissionx.guolindev.PermissionX

class SaveQrCodeAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val dialog = DialogUtil.showLoadingDialog(fragment.requireActivity())
        PermissionX.init(fragment.requireActivity()).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).request { allGranted, grantedList, deniedList ->
            dialog.dismiss()
            // The loading dialog is closed before either branch runs, so it goes away whether or
            // not access is granted.
            if (allGranted) {
                DrawableImageSaver(fragment.requireActivity()).saveToAlbum(
                    R.drawable.iv_qw_qr
                )
            } else {
                ToastUtil.showShort("请授予存储权限")
            }
        }
    }
}
