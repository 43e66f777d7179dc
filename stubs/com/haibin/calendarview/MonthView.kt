// Stand-in for CalendarView (com.haibin:calendarview), not the real library: only the members this
// app calls, under the names it calls them. A MonthView draws the current month in a grid.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * One day of the grid.
 */
class Calendar(val year: Int, val month: Int, val day: Int, val isCurrentMonth: Boolean) {

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day
}

/**
 * Draws the current month as 6 rows of 7 days, Sunday first. A subclass draws each cell; a tap
 * selects the day under it.
 */
abstract class MonthView(context: Context) : View(context) {

    /** Paint of the day numbers. */
    protected val mCurMonthTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Offset of the text baseline in a cell. */
    protected var mTextBaseLine = 0f

    /** Width of a cell. */
    protected var mItemWidth = 0

    /** Height of a cell. */
    protected var mItemHeight = 0

    private val days: List<Calendar>
    private var selected: Calendar

    init {
        val today = java.util.Calendar.getInstance()
        val first = (today.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        val month = today.get(java.util.Calendar.MONTH) + 1
        days = (0 until 42).map {
            val day = Calendar(
                first.get(java.util.Calendar.YEAR),
                first.get(java.util.Calendar.MONTH) + 1,
                first.get(java.util.Calendar.DAY_OF_MONTH),
                first.get(java.util.Calendar.MONTH) + 1 == month
            )
            first.add(java.util.Calendar.DAY_OF_MONTH, 1)
            day
        }
        selected = Calendar(today.get(java.util.Calendar.YEAR), month, today.get(java.util.Calendar.DAY_OF_MONTH), true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mItemWidth = w / 7
        mItemHeight = h / 6
        mTextBaseLine = mItemHeight / 2f
    }

    override fun onDraw(canvas: Canvas) {
        days.forEachIndexed { index, day ->
            val x = index % 7 * mItemWidth
            val y = index / 7 * mItemHeight
            val isSelected = day == selected
            if (isSelected) onDrawSelected(canvas, day, x, y, false)
            onDrawText(canvas, day, x, y, false, isSelected)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            val index = (event.y.toInt() / mItemHeight).coerceIn(0, 5) * 7 + (event.x.toInt() / mItemWidth).coerceIn(0, 6)
            selected = days[index]
            invalidate()
        }
        return true
    }

    /** Draws the selected look of a cell; true when the text is drawn over it. */
    protected abstract fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean

    /** Draws the mark of a day that has a scheme. */
    protected abstract fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int)

    /** Draws the day number of a cell. */
    protected abstract fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    )
}
