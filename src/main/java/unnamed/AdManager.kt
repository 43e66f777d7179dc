package unnamed

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.welveno.base.base.AdBaseActivity
import kotlin.Unit

/**
 * The start-up dialogs: the privacy agreement (consent is stored through PrivacyManager) and the
 * gift that a reward video unlocks.
 */
object AdManager {

    /**
     * Asks for consent to the user agreement and privacy policy. Accepting stores the consent
     * and runs [onAgree]; refusing closes the screen. Unless [forceTo], a stored consent skips
     * the dialog.
     */
    fun showAgreement(activity: AdBaseActivity<*, *>, forceTo: Boolean, onAgree: () -> Unit) {
        if (!forceTo && PrivacyManager.getInstance().isAgreed()) {
            onAgree()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请您阅读并同意《用户协议》和《隐私政策》后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                PrivacyManager.getInstance().agree()
                onAgree()
            }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .show()
    }

    /**
     * Offers the gift: [doOnGetGift] gets the dialog when the user takes it, [doOnCancel] runs
     * when the user declines.
     */
    fun showGiftDialog(activity: Activity, doOnGetGift: (Dialog) -> Unit, doOnCancel: () -> Unit) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("解锁礼包")
            .setMessage("观看视频即可解锁高级服务")
            .setCancelable(false)
            .setPositiveButton("领取", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { doOnGetGift(dialog) }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                dialog.dismiss()
                doOnCancel()
            }
        }
        dialog.show()
    }
}
