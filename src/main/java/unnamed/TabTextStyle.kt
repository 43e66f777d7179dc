package unnamed

import android.graphics.Typeface
import android.widget.TextView

/** The selected subject tab: bold text. */
fun TextView.applySelectedStyle() {
    typeface = Typeface.DEFAULT_BOLD
}

/** An unselected subject tab: regular text. */
fun TextView.applyUnselectedStyle() {
    typeface = Typeface.DEFAULT
}
