package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

object EditTextUtils {

    /**
     * Shows the password in [editText] as plain text or hides it behind dots; the cursor stays at
     * the end.
     */
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        editText.transformationMethod = if (visible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text?.length ?: 0)
    }
}
