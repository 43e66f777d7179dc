package unnamed

import kotlin.coroutines.CoroutineContext

fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    // use the handler installed in the context
    if (exception.tryHandleException(context = context)) return
    // not handled by the context: report it
    ExceptionReporter.report(context = context, exception = exception)
}

/**
 * Returns original when both are the same object; otherwise new is the cause and original is
 * attached as suppressed.
 */
fun mergeExceptions(original: Throwable, new: Throwable): Throwable {
    if (original === new) return original
    return RuntimeException("Exception while trying to handle coroutine exception", new).apply {
        ExceptionSuppressor.suppress(this, original)
    }
}

/**
 * Returns true when the context's handler took the exception,
 * or when its failure has already been reported.
 */
private fun Throwable.tryHandleException(context: CoroutineContext): Boolean {
    try {
        context[ExceptionHandler]?.let {
            it.handleException(context, this)
            return true
        }
    } catch (t: Throwable) {
        // A handler that throws still counts as handled: both exceptions are reported together and
        // nothing is rethrown.
        ExceptionReporter.report(context, mergeExceptions(this, t))
        return true
    }
    return false
}
