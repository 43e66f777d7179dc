package com.welveno.base.config

import com.welveno.driveassistant.R

/**
 * The flavour this build runs as. It ships as the string resource `app_flavour`: a comma-separated
 * list of the flags that are on (the names of AdConfig's checks, e.g. `isModeD,isDarkTheme`, and
 * `hideWechat` here). Empty is the plain flavour. A run may choose another flavour with the
 * system property `app.flavour`, which then replaces the resource.
 */
object ProjectConfig {

    val config = Config()

    /** The flags the current flavour turns on. */
    fun flavour(): Set<String> {
        val value = System.getProperty("app.flavour")
            ?: AppInfo.context.getString(R.string.app_flavour)
        return value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    /** true when the current flavour turns [flag] on. */
    fun has(flag: String): Boolean = flag in flavour()

    class Config {
        /** Whether the login screen offers WeChat login. */
        fun showWechat(): Boolean = !has("hideWechat")
    }
}
