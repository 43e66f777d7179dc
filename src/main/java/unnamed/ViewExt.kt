package unnamed

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Sets [id] as the drawable at the start of the text, for example a check box icon.
 */
fun TextView.drawable(@DrawableRes id: Int) {
    val icon = ContextCompat.getDrawable(context, id)
    icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    setCompoundDrawablesRelative(icon, null, null, null)
}

fun View.loadDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * Draws the text struck through, as for an old price.
 */
fun TextView.paintStrikeThru() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * The side of the largest square that fits in [width] x [height].
 */
fun squareSide(width: Int, height: Int): Int = minOf(width, height)
