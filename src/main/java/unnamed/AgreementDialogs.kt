package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import kotlin.Unit

/**
 * Asks the user to accept the user agreement and privacy policy before logging in.
 */
object AgreementDialogs {

    /**
     * Shows the dialog; "同意" dismisses it and runs [onAgree], "不同意" only dismisses it.
     */
    fun show(activity: Activity, onAgree: () -> Unit): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》")
            .setNegativeButton("不同意") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("同意") { dialog, _ ->
                dialog.dismiss()
                onAgree()
            }
            .show()
    }
}
