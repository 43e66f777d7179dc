package unnamed

import android.graphics.Color

/**
 * Parses a colour such as "#3D7EFF" or "#FF3D7EFF".
 */
fun parseColor(color: String): Int = Color.parseColor(color)

object ColorUtil {

    /**
     * Parses a colour such as "#3D7EFF" or "#FF3D7EFF".
     */
    fun parseColor(color: String): Int = Color.parseColor(color)
}
