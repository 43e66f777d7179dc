package com.welveno.base.util

import android.widget.Toast
import com.welveno.base.config.AppInfo

/** Toasts without a context at hand: they use the application context. */
object ToastUtil {
    fun showShort(msg: CharSequence) {
        Toast.makeText(AppInfo.context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLong(msg: CharSequence) {
        Toast.makeText(AppInfo.context, msg, Toast.LENGTH_LONG).show()
    }
}
