/*
 * Shows a full-width dialog in the fragment's activity that asks the user to agree or refuse, and
 * returns it already shown. Two views call refuse and one calls agree, each before dismissing the
 * dialog, and an optional container gets an ad from AdHelper.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import kotlin.Unit

@SuppressLint("SetTextI18n")
object AgreementDialog {

    /**
     * Unit is imported explicitly from kotlin, so these lambda types use kotlin.Unit and not this
     * package's Unit object.
     */
    fun show(
        fragment: BaseFragment<*>,
        refuse: () -> Unit,
        agree: () -> Unit
    ): Dialog {
        val dialog = Dialog(fragment.requireActivity(), R.style.l)
        val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.o1, null).apply {
            findViewById<View>(R.id.Q0).setOnClickListener {
                refuse()
                dialog.dismiss()
            }
            findViewById<View>(R.id.gj).setOnClickListener {
                refuse()
                dialog.dismiss()
            }
            findViewById<View>(R.id.Mh).setOnClickListener {
                agree()
                dialog.dismiss()
            }
            // The layout may not contain this view, so the ad is loaded only when the lookup finds
            // it.
            val adContainer: FrameLayout? = findViewById(R.id.l0)
            if (adContainer != null) AdHelper.load(fragment, adContainer)
        }
        dialog.setContentView(view)

        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Back press or a touch outside cancels the dialog without calling either callback.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
}
