package unnamed

import com.welveno.base.util.ToastUtil

object InputValidator {

    /**
     * False with [emptyPrompt] shown in a toast when [value] is blank, true otherwise.
     */
    fun check(value: String, emptyPrompt: String): Boolean {
        if (value.isBlank()) {
            ToastUtil.showShort(emptyPrompt)
            return false
        }
        return true
    }
}
