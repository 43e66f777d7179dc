package unnamed

import android.os.SystemClock
import android.view.View
import kotlin.Unit

/**
 * Sets a click listener that runs [block] at most once per [CLICK_INTERVAL_MS]: taps that follow
 * an accepted tap more closely are ignored. All the click helpers below share it.
 */
fun View.clickWithThrottle(block: () -> Unit) {
    setOnClickListener(ThrottledClickListener(block))
}

fun View.click(block: () -> Unit) = clickWithThrottle(block)

fun View.onClick(block: () -> Unit) = clickWithThrottle(block)

fun View.onClickNoRepeat(block: () -> Unit) = clickWithThrottle(block)

fun View.setDebounceClick(block: () -> Unit) = clickWithThrottle(block)

fun View.setOnSingleClickListener(block: () -> Unit) = clickWithThrottle(block)

fun View.singleClick(block: () -> Unit) = clickWithThrottle(block)

fun View.throttleClick(block: () -> Unit) = clickWithThrottle(block)

fun View.clickWithDelay(block: () -> Unit) = clickWithThrottle(block)

fun View.setOnSingleClick(block: () -> Unit) = clickWithThrottle(block)

object SingleClickUtil {

    fun setOnSingleClick(view: View, block: () -> Unit) = view.clickWithThrottle(block)
}

object ViewClickUtil {

    fun click(view: View, block: () -> Unit) = view.clickWithThrottle(block)
}

/**
 * The shortest time between two accepted taps on one view.
 */
const val CLICK_INTERVAL_MS = 500L

private class ThrottledClickListener(private val block: () -> Unit) : View.OnClickListener {

    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < CLICK_INTERVAL_MS) return
        lastClickTime = now
        block()
    }
}
