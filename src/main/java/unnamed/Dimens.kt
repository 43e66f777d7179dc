package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Pixels for [dp] density-independent pixels on this device.
 */
fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

/**
 * This many dp in pixels.
 */
val Int.dp: Int
    get() = DensityUtils.dp2px(this)

/**
 * This many dp in pixels, for sizes that take a Float.
 */
fun Int.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

fun View.dpToPixel(dp: Int): Int = DensityUtils.dpToPx(dp, context)

object DensityUtils {

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dp2px(dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

    fun dpToPx(dp: Int, context: Context): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics) + 0.5f).toInt()
}

object DimenUtil {

    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    fun sp2px(sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()
}
