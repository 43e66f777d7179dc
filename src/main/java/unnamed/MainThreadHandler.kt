@file:JvmName("MainThreadHandler")

package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@JvmField
public val mainHandler: uj0? = try {
    val mainLooper = Looper.getMainLooper()
    tj0(createHandler(mainLooper, true))
} catch (t: Throwable) {
    null
}

@SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
@VisibleForTesting
public fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            // No async constructor available: use a plain Handler
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

@Volatile
private var choreographer: Choreographer? = null
