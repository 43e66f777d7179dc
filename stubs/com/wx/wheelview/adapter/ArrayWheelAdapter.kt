// Stand-in for WheelView (com.wx.wheelview), not the real library: only the members this app
// calls, under the names it calls them.
package com.wx.wheelview.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.wx.wheelview.widget.WheelView

/**
 * Shows each item of a wheel as a line of text, the selected one in the selected style.
 */
class ArrayWheelAdapter<T>(private val context: Context) : BaseAdapter() {

    internal var data: List<T> = emptyList()
    internal var loop = false
    internal var selected = 0
    internal var style = WheelView.WheelViewStyle()
    internal var holo = false

    /** Looping lists the items over and over, so the wheel passes from one end to the other. */
    override fun getCount(): Int = if (loop && data.isNotEmpty()) data.size * LOOP_ROUNDS else data.size

    override fun getItem(position: Int): T = data[position % data.size]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (8 * context.resources.displayMetrics.density).toInt()
            setPadding(0, padding, 0, padding)
        }
        val isSelected = data.isNotEmpty() && position % data.size == selected
        view.text = getItem(position).toString()
        view.setTextColor(if (isSelected) style.selectedTextColor else style.textColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (isSelected) style.selectedTextSize else style.textSize).toFloat())
        view.setBackgroundColor(if (isSelected && holo) style.holoBorderColor else 0)
        return view
    }

    companion object {
        /** How many times a looping wheel repeats its items. */
        internal const val LOOP_ROUNDS = 1000
    }
}
