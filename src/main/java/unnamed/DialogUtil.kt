/*
 * Builds the dialogs of the membership and mine screens from layouts. showDialog shows a given
 * view in a Dialog that is 85% of the screen width and centred. The expiry, agreement and QR
 * dialogs inflate their layout, pass it through showDialog, then wire the confirm and cancel
 * views. Those views dismiss the dialog and then run the caller's callback, if there is one. The
 * loading spinner builds its own Dialog instead. Every method returns a dialog that is already
 * showing, so the caller keeps it only to dismiss it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welveno.base.extension.toDate
import com.welveno.base.extension.toFormatStringYearMonthDay
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.MemberInfo
import kotlin.Unit

/**
 * The dialogs of the membership and mine screens.
 */
object DialogUtil {

    /**
     * Lists the expiry date of each membership, one line per subject.
     */
    fun showMemberExpireDialog(activity: Activity, memberList: ArrayList<MemberInfo>): Dialog {
        // Inflating with a null parent drops the root's layout params, so the window width comes
        // only from showDialog's setLayout.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_duration, null)
        val container = view.findViewById<LinearLayout>(R.id.ll_member_expire)
        memberList.forEach { member ->
            val date = try {
                member.expire_time?.toDate()?.toFormatStringYearMonthDay()
            } catch (e: Exception) {
                member.expire_time
            }
            container.addView(TextView(activity).apply {
                // For example, subject 2 gives a line such as "科二：…到期"; subjects outside 1 to 4
                // read 全科.
                text = "${subjectName(member.subject)}：${date ?: ""}到期"
                textSize = 15f
                // The padding is in pixels, not dp.
                setPadding(0, 12, 0, 12)
            })
        }
        val dialog = showDialog(activity, view)
        view.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * Asks the user to agree to the membership agreement; [onAgree] or [onCancel] runs after the
     * dialog closes.
     */
    fun showAgreementDialog(activity: Activity, onAgree: () -> Unit, onCancel: () -> Unit): Dialog =
        showAgreementDialog(activity, R.layout.dialog_please_read_xieyi, onAgree, onCancel)

    /**
     * Tells the user that the agreement box must be ticked before paying; [onAgree] runs when
     * they agree.
     */
    fun showMustCheckAgreementDialog(activity: Activity, onAgree: () -> Unit): Dialog =
        showAgreementDialog(activity, R.layout.dialog_agreement_strict_mode, onAgree, {})

    private fun showAgreementDialog(
        activity: Activity,
        layoutId: Int,
        onAgree: () -> Unit,
        onCancel: () -> Unit
    ): Dialog {
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val dialog = showDialog(activity, view)
        view.findViewById<View>(R.id.tv_dialog_confirm).setOnClickListener {
            // Dismissing first means onAgree runs with the dialog already closed.
            dialog.dismiss()
            onAgree()
        }
        // For the must-check dialog onCancel is empty, so cancel only closes it.
        view.findViewById<View>(R.id.tv_dialog_cancel).setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        return dialog
    }

    /**
     * Shows the QR code; [onSave] runs when the user taps save.
     */
    fun showQrCodeDialog(activity: FragmentActivity, onSave: () -> Unit): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_qr_code, null)
        val dialog = showDialog(activity, view)
        view.findViewById<View>(R.id.tv_save_qr_code).setOnClickListener {
            dialog.dismiss()
            onSave()
        }
        view.findViewById<View>(R.id.tv_dialog_cancel).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * Shows a spinner until the caller dismisses the returned dialog.
     */
    fun showLoadingDialog(activity: FragmentActivity): Dialog {
        val view = ProgressBar(activity).apply { setPadding(40, 40, 40, 40) }
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        // Not cancelable, so back and outside taps cannot close it; only the caller's dismiss
        // does.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    private fun showDialog(activity: Activity, view: View): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        // For example, a 1080-pixel-wide screen gives a 918-pixel-wide dialog, while the height
        // wraps the content.
        dialog.window?.setLayout(
            (activity.resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.show()
        return dialog
    }

    /**
     * Maps subject numbers to short names; any value outside 1 to 4, for example 0, reads 全科.
     */
    private fun subjectName(subject: Int): String = when (subject) {
        1 -> "科一"
        2 -> "科二"
        3 -> "科三"
        4 -> "科四"
        else -> "全科"
    }
}
