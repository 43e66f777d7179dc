package unnamed

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, continuation: Continuation<in T>): Result<T> =
    if (state is FailedResult) Result.failure(state.cause)
    else Result.success(state as T)

/**
 * A failure becomes FailedResult; a success yields the bare value, which may be null.
 */
fun <T> toCompletedResult(result: Result<T>, continuation: CancellableContinuation<*>): Any? {
    val cause = result.exceptionOrNull()
    return if (cause != null) FailedResult(cause)
    else result.getOrNull()
}

/**
 * A success with a callback becomes ValueWithCancellation; a failure always becomes FailedResult
 * and drops the callback.
 */
fun <T> toCompletedResultOnCancel(
    result: Result<T>,
    providedCause: ((cause: Throwable) -> Unit)? = null
): Any? {
    val cause = result.exceptionOrNull()
    return if (cause == null) {
        val value = result.getOrNull()
        if (providedCause == null) value else ValueWithCancellation(value, providedCause)
    } else FailedResult(cause)
}
