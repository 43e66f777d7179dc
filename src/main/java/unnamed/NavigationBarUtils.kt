package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager

object NavigationBarUtils {

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && resources.getBoolean(id)
    }

    /**
     * Whether the system dark theme is on.
     */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Whether [context] is an activity whose window hides the status bar.
     */
    fun isFullScreen(context: Context): Boolean {
        val activity = context as? Activity ?: return false
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }
}
