// Stand-in for DoKit's utilities (com.didichuxing.doraemonkit.util), not the real library: only
// the members this app calls, under the names it calls them.
package com.didichuxing.doraemonkit.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * The running application, found the way DoKit finds it.
 */
@SuppressLint("PrivateApi")
internal fun app(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

object NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    fun isConnected(): Boolean {
        val manager = app().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

object ScreenUtils {

    /** The screen width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The screen height in pixels. */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

object ToastUtils {

    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    /**
     * Shows [text] on the main thread, from whatever thread asks.
     */
    private fun show(text: CharSequence?, duration: Int) {
        val action = Runnable { Toast.makeText(app(), text ?: "", duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else Handler(Looper.getMainLooper()).post(action)
    }
}
