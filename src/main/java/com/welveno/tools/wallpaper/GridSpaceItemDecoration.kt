/*
 * Gives every item the same spacePx offset on all four sides, so neighbouring cells end up 2 ×
 * spacePx apart while the list edges get one spacePx.
 */
package com.welveno.tools.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacePx around every grid cell.
 */
class GridSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacePx, spacePx, spacePx, spacePx)
    }
}
