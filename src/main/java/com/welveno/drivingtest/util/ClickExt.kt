package com.welveno.drivingtest.util

import android.view.View
import unnamed.clickWithThrottle

/**
 * Sets a click listener that ignores repeated taps, as [clickWithThrottle] does.
 */
fun View.setOnClick(block: () -> Unit) = clickWithThrottle(block)
