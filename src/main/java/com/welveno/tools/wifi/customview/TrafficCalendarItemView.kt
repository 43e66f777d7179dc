/*
 * Draws one cell of the month grid: a background bitmap centred in the cell with the day number on
 * top. The bitmap and text colour depend on whether the day is selected, in the current month, or
 * outside it. Selected and scheme days get no separate drawing pass; all of it happens in
 * onDrawText.
 */
package com.welveno.tools.wifi.customview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import unnamed.dpToPx

class TrafficCalendarItemView(context: Context) : MonthView(context) {
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Draws nothing here; selection is shown in onDrawText through its isSelected argument.
        return true
    }

    override fun onDrawScheme(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
    ) {

    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // With no canvas or no day, the cell is left blank.
        if (canvas == null || calendar == null) return
        val day = calendar.day.toString()
        // mCurMonthTextPaint is shared by every cell, so size and colour are set again on each
        // draw. Otherwise one cell's colour would carry over to the next.
        mCurMonthTextPaint.setTextSize(12.dpToPx())
        mCurMonthTextPaint.setColor(
            when {
                isSelected -> "#FFFFFF".toColor()
                calendar.isCurrentMonth -> "#333333".toColor()
                else -> "#86AFFF".toColor()
            }
        )
        // 文本绘制位置
        val textX = x.toFloat() + mTextBaseLine
        // The same mTextBaseLine offset is added both horizontally and vertically from the cell's
        // corner.
        val textY = y.toFloat() + mTextBaseLine

        // The isSelected check comes first, so it overrides isCurrentMonth. The bitmap is decoded
        // from resources on every cell draw.
        val bitmap = when {
            isSelected -> BitmapFactory.decodeResource(context.resources, R.drawable.u)
            calendar.isCurrentMonth -> BitmapFactory.decodeResource(context.resources, R.drawable.s)
            else -> BitmapFactory.decodeResource(context.resources, R.drawable.t)
        }
        val paint = Paint()
        // Centres the bitmap in the cell. For example, a 100-wide cell and a 60-wide bitmap put
        // its left edge at x + 20. It is drawn before the text so the number stays visible.
        canvas.drawBitmap(
            bitmap,
            x.toFloat() + (mItemWidth - bitmap.width) / 2.0f,
            y.toFloat() + (mItemHeight - bitmap.height) / 2.0f,
            paint
        )
        canvas.drawText(day, textX, textY, mCurMonthTextPaint)

    }
}
