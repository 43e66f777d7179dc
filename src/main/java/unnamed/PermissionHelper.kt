package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks for the storage permissions that saving images needs.
 */
class PermissionHelper private constructor() {

    /**
     * Asks [activity]'s user for storage read and write permission; the answer is not reported,
     * a later save simply fails without it.
     */
    fun invoke(activity: FragmentActivity) {
        PermissionX.init(activity).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).request { _, _, _ -> }
    }

    companion object {
        private val instance = PermissionHelper()

        fun getInstance(): PermissionHelper = instance
    }
}
