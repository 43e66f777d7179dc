package unnamed

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AndroidUncaughtHandler : AbstractCoroutineContextElement(ExceptionHandler), ExceptionHandler {

    /**
     * Holds this until the first lookup, then the found Method or null, so a failed lookup is
     * never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val result = _preHandler
        if (result !== this) return result as Method?

        // look up Thread's pre-handler getter once and cache the outcome, null included
        val declared = try {
            // Accepted only if public and static, because it is invoked with no instance.
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
            }
        } catch (e: Throwable) {
            null
        }
        _preHandler = declared
        return declared
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handle only with pre-handler
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            return
        }

        // A result that is not an UncaughtExceptionHandler is skipped.
        findPreHandler()
            ?.invoke(/* obj = */ null)
            ?.let { it as? Thread.UncaughtExceptionHandler }
            ?.uncaughtException(
                /* t = */ Thread.currentThread(),
                /* e = */ exception
            )
    }
}
