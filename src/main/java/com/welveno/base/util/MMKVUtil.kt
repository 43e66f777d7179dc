package com.welveno.base.util

import android.content.Context
import android.content.SharedPreferences
import com.welveno.base.config.AppInfo

/**
 * Key-value storage of the app. MMKV's native library does not load here, so the values live in
 * SharedPreferences.
 */
object MMKVUtil {

    private val prefs: SharedPreferences
        get() = AppInfo.context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The value stored under [key], read as the type of [default]; [default] when absent. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val p = prefs
        if (!p.contains(key)) return default
        return when (default) {
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            else -> p.getString(key, default?.toString())
        } as T
    }
}
