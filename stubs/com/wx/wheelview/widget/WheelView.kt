// Stand-in for WheelView (com.wx.wheelview), not the real library: only the members this app
// calls, under the names it calls them.
package com.wx.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.wx.wheelview.adapter.ArrayWheelAdapter

/**
 * A vertical list of items of which one is selected; a tap on an item selects it.
 */
class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    /** The look of the wheel: text colour and size (sp), selected text colour and size, and the
     * colour that marks the selected line in the Holo skin. */
    class WheelViewStyle {
        var holoBorderColor = 0xFFF0F0F0.toInt()
        var textColor = 0xFF999999.toInt()
        var selectedTextColor = 0xFF333333.toInt()
        var textSize = 16
        var selectedTextSize = 16
    }

    /** The skins of the wheel. */
    enum class Skin { Common, Holo, None }

    fun interface OnWheelItemSelectedListener<T> {
        fun onItemSelected(position: Int, t: T)
    }

    private var wheelAdapter: ArrayWheelAdapter<T>? = null
    private var listener: OnWheelItemSelectedListener<T>? = null

    /** The index of the selected item in the data. */
    var currentPosition = 0
        private set

    init {
        divider = null
        setOnItemClickListener { _, _, position, _ -> select(position) }
    }

    fun setWheelAdapter(adapter: ArrayWheelAdapter<T>) {
        wheelAdapter = adapter
        setAdapter(adapter)
    }

    fun setWheelData(list: List<T>) {
        wheelAdapter?.data = list
        currentPosition = 0
        wheelAdapter?.selected = 0
        wheelAdapter?.notifyDataSetChanged()
    }

    fun setLoop(loop: Boolean) {
        wheelAdapter?.loop = loop
        wheelAdapter?.notifyDataSetChanged()
        setSelection(currentPosition)
    }

    fun setSkin(skin: Skin) {
        wheelAdapter?.holo = skin == Skin.Holo
        wheelAdapter?.notifyDataSetChanged()
    }

    fun setStyle(style: WheelViewStyle) {
        wheelAdapter?.style = style
        wheelAdapter?.notifyDataSetChanged()
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener<T>) {
        this.listener = listener
    }

    /**
     * Selects the item at [position] of the data and scrolls it into view.
     */
    override fun setSelection(position: Int) {
        val adapter = wheelAdapter
        val size = adapter?.data?.size ?: 0
        if (adapter == null || size == 0) {
            super.setSelection(position)
            return
        }
        val index = position.coerceIn(0, size - 1)
        val listPosition = if (adapter.loop) size * (ArrayWheelAdapter.LOOP_ROUNDS / 2) + index else index
        super.setSelection(listPosition)
        select(listPosition)
    }

    private fun select(listPosition: Int) {
        val adapter = wheelAdapter ?: return
        if (adapter.data.isEmpty()) return
        currentPosition = listPosition % adapter.data.size
        adapter.selected = currentPosition
        adapter.notifyDataSetChanged()
        listener?.onItemSelected(currentPosition, adapter.data[currentPosition])
    }
}
