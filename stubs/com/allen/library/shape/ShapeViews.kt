// Stand-in for Allen's ShapeView (com.allen.library, SuperTextView), not the real library: only
// the members this app calls, under the names it calls them.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.helper.ShapeBuilder

/**
 * A LinearLayout whose background is drawn by its [shapeBuilder].
 */
class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

/**
 * A TextView whose background is drawn by its [shapeBuilder].
 */
class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
