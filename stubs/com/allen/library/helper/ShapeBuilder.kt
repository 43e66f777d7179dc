// Stand-in for Allen's ShapeView (com.allen.library, SuperTextView), not the real library: only
// the members this app calls, under the names it calls them.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Builds the background shape of a shape view: solid colour, stroke colour and width, gradient
 * start and end colours; [into] sets it on a view.
 */
class ShapeBuilder {

    private var solidColor: Int? = null
    private var strokeColor: Int? = null
    private var strokeWidth = 0
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null

    fun setShapeSolidColor(color: Int): ShapeBuilder {
        solidColor = color
        gradientStartColor = null
        gradientEndColor = null
        return this
    }

    fun setShapeStrokeColor(color: Int): ShapeBuilder {
        strokeColor = color
        return this
    }

    fun setShapeStrokeWidth(width: Int): ShapeBuilder {
        strokeWidth = width
        return this
    }

    fun setShapeGradientStartColor(color: Int): ShapeBuilder {
        gradientStartColor = color
        return this
    }

    fun setShapeGradientEndColor(color: Int): ShapeBuilder {
        gradientEndColor = color
        return this
    }

    /**
     * Sets the shape as the background of [view].
     */
    fun into(view: View) {
        val drawable = GradientDrawable()
        val start = gradientStartColor
        val end = gradientEndColor
        if (start != null || end != null) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(start ?: end!!, end ?: start!!)
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        strokeColor?.let { drawable.setStroke(strokeWidth, it) }
        view.background = drawable
    }
}
