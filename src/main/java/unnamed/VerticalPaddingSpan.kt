/*
 * Implements a LineHeightSpan that adds topPadding above the span's first line and bottomPadding
 * below its last line. It does this by enlarging the FontMetricsInt that Android passes in for
 * each line.
 */
package unnamed

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class VerticalPaddingSpan(
    private val topPadding: Int,
    private val bottomPadding: Int
) : LineHeightSpan {

    /**
     * Set to true on the line where the span starts and cleared on every later line.
     */
    private var firstLine = true

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {

        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        val spanEnd = spanned.getSpanEnd(this)

        // 第一行
        if (spanstartv == v) {
            // spanstartv equals v only on the line where the span begins. Making top and ascent
            // more negative adds topPadding pixels above the text.
            fm.top -= topPadding
            fm.ascent -= topPadding
            firstLine = true
        }
        // 首行折行后的续行：fm 每行重新计算，不含顶部留白，无需撤销
        // 注意：这里判断的是当前行起点不在换行符之后
        else if (firstLine && text[start - 1] != '\n') {
            firstLine = false
        }
        // 其余行
        else {
            firstLine = false
        }

        // 段落最后一行
        if (end == spanEnd || end - 1 == spanEnd) {
            fm.descent += bottomPadding
            fm.bottom += bottomPadding
        }
    }

}
