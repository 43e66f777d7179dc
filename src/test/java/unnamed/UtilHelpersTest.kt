/*
 * Checks three small helpers: the mobile number validator, the click listener that ignores
 * repeats, and the span builder DSL.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Robolectric supplies the View instances and the controllable system clock that the click test
 * needs.
 */
@RunWith(RobolectricTestRunner::class)
class UtilHelpersTest {

    @Test
    fun phoneValidatorAcceptsOnlyMainlandMobileNumbers() {
        // Only 11-digit numbers beginning 13 or 19 are accepted here. A second digit of 2 is
        // rejected, as are 10 or 12 digits and a letter.
        assertTrue(PhoneValidator.isValid("13812345678"))
        assertTrue(PhoneValidator.isValid("19912345678"))
        assertFalse(PhoneValidator.isValid("12812345678"))
        assertFalse(PhoneValidator.isValid("1381234567"))
        assertFalse(PhoneValidator.isValid("138123456789"))
        assertFalse(PhoneValidator.isValid("1381234567a"))
    }

    @Test
    fun throttledClickIgnoresRepeatsWithinTheInterval() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnSingleClick { clicks++ }
        // Two clicks with no clock change must count as one.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advancing by exactly CLICK_INTERVAL_MS is enough, so a gap equal to the interval lets
        // the next click through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(CLICK_INTERVAL_MS))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun spanStylesOnlyItsOwnRunAndRunsItsClick() {
        var clicked = false
        val text = span {
            append("原价")
            span("￥30") {
                textColor(0xFF333333.toInt())
                textStyle("bold")
                textDecoration("line-through")
                onClick { clicked = true }
            }
        }.build() as Spanned

        assertEquals("原价￥30", text.toString())
        // Indices 0 to 2 cover 原价, which must carry no span of any kind.
        assertEquals(0, text.getSpans(0, 2, Any::class.java).size)
        // Indices 2 to 5 cover ￥30. Each style in the block must produce exactly one span there:
        // colour, bold style and strikethrough.
        assertEquals(0xFF333333.toInt(), text.getSpans(2, 5, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(Typeface.BOLD, text.getSpans(2, 5, StyleSpan::class.java).single().style)
        assertEquals(1, text.getSpans(2, 5, StrikethroughSpan::class.java).size)
        // Calling onClick on the ClickableSpan directly must run the onClick block.
        text.getSpans(2, 5, ClickableSpan::class.java).single().onClick(View(RuntimeEnvironment.getApplication()))
        assertTrue(clicked)
    }
}
