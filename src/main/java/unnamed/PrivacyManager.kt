package unnamed

import com.welveno.base.util.MMKVUtil
import kotlin.Unit

/** Whether the user accepted the privacy agreement (stored once accepted). */
class PrivacyManager private constructor() {

    fun isAgreed(): Boolean = MMKVUtil.get(KEY_AGREED, false)

    fun agree() {
        MMKVUtil.save(KEY_AGREED, true)
    }

    companion object {
        /** The key MainActivity also writes when the agreement task completes. */
        const val KEY_AGREED = "has_show_agreement"

        private val instance = PrivacyManager()

        fun getInstance(): PrivacyManager = instance
    }
}
