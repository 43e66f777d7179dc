/*
 * Styling callback for styledText that tints the Gold flavor's answer-rate percentage with one
 * fixed color.
 */
package com.welveno.drivingtest.ui.mine.fragment

import unnamed.SpanBuilder
import unnamed.parseColor

object RedRateSpanA : (SpanBuilder) -> Unit {

    override fun invoke(p1: SpanBuilder) {
        applySpanStyle(p1)
    }

    private fun applySpanStyle(span: SpanBuilder) {
        span.setTextColor(parseColor("#FF0010"))
    }
}
