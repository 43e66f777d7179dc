package com.welveno.tools.wallpaper

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A spinner shown while a download runs.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}
