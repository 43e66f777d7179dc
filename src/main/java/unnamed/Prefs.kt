package unnamed

import com.welveno.base.util.MMKVUtil

/**
 * Small stored values, kept in the app's key-value storage.
 */
object Prefs {

    fun put(key: String, value: Any) {
        MMKVUtil.save(key, value)
    }

    /** The value stored under [key], read as the type of [default]; [default] when absent. */
    fun get(key: String, default: Any): Any? = MMKVUtil.get(key, default)

    fun putString(key: String, value: String) {
        MMKVUtil.save(key, value)
    }

    fun getString(key: String, default: String): String? = MMKVUtil.get(key, default)
}
