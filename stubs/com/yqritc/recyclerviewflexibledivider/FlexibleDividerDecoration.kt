// Stand-in for FlexibleDivider (com.yqritc:recyclerview-flexibledivider), not the real library:
// only the members this app calls, under the names it calls them.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [size] pixels in [color] after every item; after the last item too when
 * [showLastDivider] is set.
 */
abstract class FlexibleDividerDecoration(
    protected val size: Int,
    color: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    protected val paint = Paint().apply { this.color = color }

    protected fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        return showLastDivider || position < count - 1
    }

    /**
     * Collects the divider settings; [size] is in pixels, [showLastDivider] draws a divider after
     * the last item too.
     */
    abstract class Builder<T : Builder<T>>(protected val context: Context) {
        protected var size = 2
        protected var color = 0xFFE0E0E0.toInt()
        protected var showLastDivider = false

        @Suppress("UNCHECKED_CAST")
        fun size(size: Int): T {
            this.size = size
            return this as T
        }

        @Suppress("UNCHECKED_CAST")
        fun color(color: Int): T {
            this.color = color
            return this as T
        }

        @Suppress("UNCHECKED_CAST")
        fun showLastDivider(): T {
            showLastDivider = true
            return this as T
        }
    }
}

/**
 * Draws a horizontal line below each item of a vertical list.
 */
class HorizontalDividerItemDecoration private constructor(size: Int, color: Int, showLast: Boolean) :
    FlexibleDividerDecoration(size, color, showLast) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
        }
    }

    class Builder(context: Context) :
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder>(context) {
        /** Builds the decoration. */
        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(size, color, showLastDivider)
    }
}

/**
 * Draws a vertical line to the right of each item of a horizontal list.
 */
class VerticalDividerItemDecoration private constructor(size: Int, color: Int, showLast: Boolean) :
    FlexibleDividerDecoration(size, color, showLast) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, if (hasDivider(view, parent)) size else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val left = child.right.toFloat()
            c.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
        }
    }

    class Builder(context: Context) :
        FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration.Builder>(context) {
        /** Builds the decoration. */
        fun build(): VerticalDividerItemDecoration = VerticalDividerItemDecoration(size, color, showLastDivider)
    }
}
