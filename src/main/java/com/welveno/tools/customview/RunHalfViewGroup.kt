package com.welveno.tools.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The ad slot of the reward dialogs.
 */
class RunHalfViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
