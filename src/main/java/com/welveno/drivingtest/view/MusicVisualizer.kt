/*
 * Draws three vertical bars whose heights are picked at random on every frame, giving a bouncing
 * audio-level effect. A FrameTicker runnable posts itself again every 120 ms and invalidates the
 * view, so each onDraw picks new heights. The two-argument constructor starts the ticker, and
 * onWindowVisibilityChanged restarts it on VISIBLE and stops it on GONE.
 */
package com.welveno.drivingtest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.util.Random
import unnamed.toColor

/**
 * 跳动的音频效果
 */
class MusicVisualizer : View {

    private var random: Random = Random()
    private var barPaint = Paint()

    /**
     * One shared instance lets removeCallbacks find and cancel the pending post.
     */
    private val frameTicker : FrameTicker = FrameTicker()

    constructor(context: Context) : super(context) {
        MusicVisualizer(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeCallbacks(frameTicker)
        post(frameTicker)
    }

    private fun dpToPx(dps: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barPaint.style = Paint.Style.FILL
        barPaint.color = ("#70DA96").toColor()

        // Each bar is 7dp wide, with bars 10dp apart, and their bottoms are 15 px above the view's
        // bottom. The top is height minus (40 plus a random value below height/1.5 − 25). For
        // example, a height of 150 gives a top between 36 and 110. nextInt needs a positive bound,
        // so the view must be at least 39 px tall.
        canvas.drawRect(
            dpToPx(0).toFloat(),
            (this.height - (40 + random.nextInt((this.height / 1.5f).toInt() - 25))).toFloat(),
            dpToPx(7).toFloat(),
            (this.height - 15).toFloat(),
            barPaint
        )
        canvas.drawRect(
            dpToPx(10).toFloat(),
            (this.height - (40 + random.nextInt((this.height / 1.5f).toInt() - 25))).toFloat(),
            dpToPx(17).toFloat(),
            (this.height - 15).toFloat(),
            barPaint
        )
        canvas.drawRect(
            dpToPx(20).toFloat(),
            (this.height - (40 + random.nextInt((this.height / 1.5f).toInt() - 25))).toFloat(),
            dpToPx(27).toFloat(),
            (this.height - 15).toFloat(),
            barPaint
        )
    }

    private inner class FrameTicker : Runnable {
        override fun run() {
            // Rescheduling before invalidating keeps the loop running as long as nothing removes
            // the callback.
            postDelayed(this, 120)
            invalidate()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Removing before posting keeps only one ticker chain alive. A second chain would double
        // the frame rate. INVISIBLE leaves the ticker as it is.
        when (visibility) {
            VISIBLE -> {
                removeCallbacks(frameTicker)
                post(frameTicker)
            }
            GONE -> {
                removeCallbacks(frameTicker)
            }
        }
    }
}
