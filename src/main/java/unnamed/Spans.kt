package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import kotlin.Unit

/**
 * The text that the span DSL builds: plain runs are appended as they are, styled runs carry the
 * spans their [SpanBuilder] collected.
 */
class SpanScope : SpannableStringBuilder() {

    /**
     * Returns the finished text.
     */
    fun build(): CharSequence = this
}

/**
 * Collects the styles of one run of text. The colour setter has several names because callers
 * use all of them.
 */
class SpanBuilder {

    internal val spans = mutableListOf<Any>()

    fun setTextColor(color: Int) {
        spans.add(ForegroundColorSpan(color))
    }

    fun textColor(color: Int) = setTextColor(color)

    fun color(color: Int) = setTextColor(color)

    fun foregroundColor(color: Int) = setTextColor(color)

    fun setColor(color: Int) = setTextColor(color)

    /**
     * Text size in pixels.
     */
    fun textSize(px: Int) {
        spans.add(AbsoluteSizeSpan(px))
    }

    /**
     * "bold", "italic" or "bold_italic".
     */
    fun textStyle(style: String) {
        when (style) {
            "bold" -> spans.add(StyleSpan(Typeface.BOLD))
            "italic" -> spans.add(StyleSpan(Typeface.ITALIC))
            "bold_italic" -> spans.add(StyleSpan(Typeface.BOLD_ITALIC))
        }
    }

    /**
     * "line-through" or "underline".
     */
    fun textDecoration(decoration: String) {
        when (decoration) {
            "line-through" -> spans.add(StrikethroughSpan())
            "underline" -> spans.add(UnderlineSpan())
        }
    }

    /**
     * Makes the run clickable; the TextView needs a LinkMovementMethod. The run keeps its own
     * colour and gets no underline.
     */
    fun onClick(block: () -> Unit) {
        spans.add(object : ClickableSpan() {
            override fun onClick(widget: View) {
                block()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        })
    }

    fun setOnClick(block: () -> Unit) = onClick(block)
}

/**
 * Builds a styled text: `span { append("a"); span("b") { textColor(c) } }`. The result can be set
 * on a TextView directly or through [SpanScope.build].
 */
fun span(block: SpanScope.() -> Unit): SpanScope = SpanScope().apply(block)

/**
 * Same as [span]; the result is the finished text.
 */
fun build(block: SpanScope.() -> Unit): CharSequence = span(block)

/**
 * Same as [span]; the result is the finished text.
 */
fun buildSpan(block: SpanScope.() -> Unit): CharSequence = span(block)

/**
 * Appends [text] styled by [style].
 */
fun SpanScope.span(text: String, style: SpanBuilder.() -> Unit = {}) {
    val start = length
    append(text)
    val builder = SpanBuilder().apply(style)
    builder.spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/**
 * Appends [text] styled by [style]; without a style it is appended plain.
 */
fun SpanScope.append(text: String, style: SpanBuilder.() -> Unit) = span(text, style)

/**
 * Runs [block] on this text, so that its runs are appended here.
 */
fun SpanScope.appendWith(block: SpanScope.() -> Unit) = block()

/**
 * Appends plain [text].
 */
fun SpanScope.text(text: String) {
    append(text)
}

/**
 * Appends [text] styled by [style].
 */
fun SpanScope.styledText(text: String, style: (SpanBuilder) -> Unit) = span(text, style)
