package unnamed

import android.graphics.Color

/**
 * Parses a colour such as "#3D7EFF" or "#FF3D7EFF".
 */
fun String.parseColor(): Int = Color.parseColor(this)

/**
 * Same as [parseColor].
 */
fun String.toColor(): Int = Color.parseColor(this)
