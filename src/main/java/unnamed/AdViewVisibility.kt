package unnamed

import android.view.View
import kotlin.Unit

/** Shows and hides ad containers and the views that go with them. */
object AdViewVisibility {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
