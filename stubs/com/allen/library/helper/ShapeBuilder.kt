// Stand-in for Allen's ShapeView (com.allen.library, SuperTextView), not the real library: only
// the members this app calls, under the names it calls them.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Builds the background shape of a shape view: solid colour (`C`), stroke colour (`D`) and width
 * (`G`), gradient start (`u`) and end (`s`) colours; `e` sets it on a view.
 */
class ShapeBuilder {

    private var solidColor: Int? = null
    private var strokeColor: Int? = null
    private var strokeWidth = 0
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null

    fun C(color: Int): ShapeBuilder {
        solidColor = color
        gradientStartColor = null
        gradientEndColor = null
        return this
    }

    fun D(color: Int): ShapeBuilder {
        strokeColor = color
        return this
    }

    fun G(width: Int): ShapeBuilder {
        strokeWidth = width
        return this
    }

    fun u(color: Int): ShapeBuilder {
        gradientStartColor = color
        return this
    }

    fun s(color: Int): ShapeBuilder {
        gradientEndColor = color
        return this
    }

    /**
     * Sets the shape as the background of [view].
     */
    fun e(view: View) {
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
