package unnamed

import android.util.Log

/**
 * Writes debug output to logcat; without a tag it logs under [TAG].
 */
object Logger {

    private const val TAG = "Logger"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
