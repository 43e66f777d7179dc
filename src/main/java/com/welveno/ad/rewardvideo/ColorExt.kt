package com.welveno.ad.rewardvideo

import android.graphics.Color

/** Parses a colour such as "#RRGGBB". */
fun String.toColor(): Int = Color.parseColor(this)
