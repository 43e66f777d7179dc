package unnamed

import android.view.View

/**
 * Told when a card of a wallpaper list is tapped.
 */
interface OnItemClickListener {
    fun onItemClick(view: View, data: PreviewCard, position: Int)
}
