/*
 * Draws a circular progress ring that grows clockwise from 12 o'clock, with a dot at the arc's
 * leading end. Styled attributes give the background, colours and stroke width, and a glow-mode
 * check decides whether to set the background or to draw a translucent white circle behind the
 * arc. setStateProgress starts a ValueAnimator that updates sweepAngle and progress on every
 * frame, and onDraw turns sweepAngle into the arc and the dot position. onMeasure keeps the view
 * square, and the dot math depends on that.
 */
package com.welveno.drivingtest.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.obsadex.drivingtest.R.styleable
import com.welveno.driveassistant.R
import unnamed.AdConfig
import unnamed.dpToPixel
import unnamed.loadDrawable
import unnamed.squareSide
import kotlin.math.cos
import kotlin.math.sin

/**
 * 自定义圆环进度
 */
class MyCircularProgress(context: Context, attrs: AttributeSet?) : View(context, attrs){

    /**
     * Holds the animated value rather than the target, so while the animation runs it is below the
     * value passed to setStateProgress.
     */
    var progress: Int =0
        private set
    private var sweepAngle: Int = 0
    private var dotPaint: Paint? = null
    private var arcPaint: Paint? = null
    private var animator: ValueAnimator? = null
    private var glowPaint: Paint? = null
    //圆线宽度
    private var strokeWidth = 0f


    init {
        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, styleable.MyCircularProgress)
        // Falls back to a built-in drawable when the attribute is absent.
        val backgroundDrawable = typedArray.getDrawable(styleable.MyCircularProgress_mcp1_background) ?: loadDrawable(R.drawable.icon_sbj_one_bt9)

        val progressColor = typedArray.getColor(
            styleable.MyCircularProgress_mcp2_progress_color,
            Color.parseColor("#FF2B18")
        )
        val dotColor = typedArray.getColor(
            styleable.MyCircularProgress_mcp4_dot_color,
            Color.parseColor("#FF2B18")
        ) // 默认红色
        strokeWidth = typedArray.getDimension(
            styleable.MyCircularProgress_mcp3_stroke_width,
            dpToPixel(10).toFloat()
        ) // 默认10dp
        
        if (!AdConfig.isGlowMode()) {
            // 设置背景图片
            background = backgroundDrawable
        }
        
        // The TypedArray is recycled only after all attributes have been read.
        typedArray.recycle()

        // 初始化画笔
        dotPaint = createPaint(dotColor)
        dotPaint?.strokeWidth = 6f
        dotPaint?.style = Paint.Style.STROKE
        arcPaint = createPaint(progressColor)
        arcPaint?.strokeWidth = strokeWidth
        arcPaint?.style = Paint.Style.STROKE
        arcPaint?.color = progressColor
        arcPaint?.strokeCap = Paint.Cap.ROUND
        
        // 初始化高光画笔
        if (AdConfig.isGlowMode()) {
            // glowPaint exists only in glow mode, and onDraw dereferences it with !! under the
            // same check, so isGlowMode must return the same result here and in onDraw.
            glowPaint = Paint()
            glowPaint?.isAntiAlias = true
            glowPaint?.color = Color.parseColor("#80FFFFFF") // 50%透明度的白色
            glowPaint?.strokeWidth = strokeWidth
            glowPaint?.style = Paint.Style.STROKE
        }
    }


    private fun createPaint(color: Int): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
        return paint
    }

    fun setStateProgress(newProgress: Int) {
        startAnimation(newProgress)
    }

    private fun startAnimation(newProgress: Int) {
        // A running animation stops first, so only the new target drives the ring.
        animator?.cancel()
        // A single value animates from 0 to 1, so each call restarts the ring from empty.
        animator = ValueAnimator.ofFloat(1f)
        // Duration scales with the target: 100 takes 3000 ms, 50 takes 1500 ms, and 0 finishes at
        // once.
        animator?.duration = (3000 * newProgress / 100).toLong()
        animator?.interpolator = DecelerateInterpolator()
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value: Float = (animation.animatedValue as Float)
                // The integer division happens before the fraction is applied. For example, a
                // target of 33 gives 11880/100 = 118 degrees at the end, not 118.8.
                sweepAngle = (newProgress * 360 / 100 * value).toInt()
                progress = (newProgress * value).toInt()
                invalidate()
            }
        })
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc's bounds are inset by half the stroke so the thick stroke stays inside the view.
        val left = 0f + strokeWidth / 2
        val top = 0f + strokeWidth / 2
        val right = width - strokeWidth / 2
        val bottom = height - strokeWidth / 2

        // 绘制背景白色光
        if (AdConfig.isGlowMode()) {
            val centerX = width / 2f
            val centerY = height / 2f
            val radius = (width - strokeWidth) / 2f
            canvas.drawCircle(centerX, centerY, radius, glowPaint!!)
        }

        // 绘制进度圆弧
        canvas.drawArc(left, top, right, bottom, -90f, sweepAngle.toFloat(), false, arcPaint!!)

        // The dot sits on a radius of half the width minus half the stroke minus 2 px, at
        // sweepAngle − 90 degrees. At zero progress with a width of 200 and a stroke of 20, it is
        // at (100, 12). dotY uses the width too, which is correct only because the view is square.
        val dotX = width / 2 + ((width / 2) - strokeWidth / 2 - 2f) * cos(
            (sweepAngle - 90f) * Math.PI / 180
        )
        val dotY = width / 2 + ((width / 2) - strokeWidth / 2 - 2f) * sin(
            (sweepAngle - 90f) * Math.PI / 180
        )
        canvas.drawCircle(dotX.toFloat(), dotY.toFloat(), strokeWidth / 2, dotPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Both dimensions are set to one side length, which keeps width and height equal for the
        // drawing math.
        val size = squareSide(widthSize, heightSize)
        setMeasuredDimension(size, size)
    }
}
