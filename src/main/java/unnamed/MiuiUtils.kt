package unnamed

import android.os.Build

/**
 * Tells whether the device runs MIUI (Xiaomi's system).
 */
object MiuiUtils {
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
