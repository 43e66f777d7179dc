package com.welveno.driveassistant

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo

/**
 * The application: gives the helpers that are called without a context (ToastUtil, MMKVUtil,
 * ProjectConfig) the application context before any screen starts, and tells the screen on
 * which the app comes back from the background (AdBaseActivity.fromBack).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInfo.init(this)
        registerActivityLifecycleCallbacks(ForegroundWatcher())
    }

    /** Counts started screens; the app is in the background while none is started. */
    private class ForegroundWatcher : ActivityLifecycleCallbacks {
        private var started = 0
        private var inBackground = false

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && inBackground) {
                inBackground = false
                (activity as? AdBaseActivity<*, *>)?.fromBack()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && !activity.isFinishing && !activity.isChangingConfigurations) {
                inBackground = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
