package unnamed

import android.content.res.Resources

/**
 * Size of the screen in pixels.
 */
object ScreenSize {
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}
