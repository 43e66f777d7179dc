package com.welveno.base.config

import android.annotation.SuppressLint
import android.content.Context

/**
 * What the app knows about itself: its context, version and channel. The application class
 * calls [init] first thing.
 */
@SuppressLint("StaticFieldLeak")
object AppInfo {

    /** The application context, for helpers that are called without one. */
    lateinit var context: Context

    @JvmField
    var versionName: String = ""

    /** The distribution channel, sent to the web pages as aliasCode. */
    @JvmField
    var channel: String = "official"

    fun getChannel(): String = channel

    fun init(app: Context) {
        context = app.applicationContext
        versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
