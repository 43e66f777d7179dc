/*
 * A frame holding one centred text view with 12dp padding; it starts hidden and each bind either
 * hides it for a missing title or sets the text and tap handler and shows it.
 */
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welveno.android.extrainfo.api.ExtraInfoResponse

/**
 * Shows the extra-info text; hidden until ExtraInfoLoader binds a reply with text.
 */
class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(0xFF3D7EFF.toInt())
        textSize = 13f
        // Turns 12dp into pixels: density 2.0 gives 24 px on each side, and 1.5 gives 18, because
        // toInt truncates.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Hidden from the start, so it takes no space before a reply arrives or when the load
        // fails.
        visibility = GONE
    }

    /**
     * Shows [info]'s title; a tap hands [info] to [onClick].
     */
    fun bind(info: ExtraInfoResponse, onClick: (ExtraInfoResponse) -> Unit) {
        // Null and "" both hide the view, even one shown by an earlier bind.
        if (info.title.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        textView.text = info.title
        // Each bind replaces the listener, so a tap hands over the latest reply.
        setOnClickListener { onClick(info) }
        visibility = VISIBLE
    }
}
