package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

private val UNDEFINED = Symbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

val undefined: Symbol get() = UNDEFINED

fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    when (this) {
        is DispatchedContinuation<T> -> {
            // Built once for both paths; a successful value carries the cancellation callback with
            // it.
            val state = toCompletedResultOnCancel(result, onCancellation)
            val dispatcher = dispatcher
            // The dispatch path stores the state and mode 1 on the continuation for the dispatcher
            // to run later.
            if (dispatcher.isDispatchNeeded(context)) {
                _state = state
                resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                // No dispatch needed: runs inline, or queues on this thread's unconfined loop if
                // one is active.
                executeUnconfined(state, 1) {
                    // If the job is already inactive, the continuation gets the cancellation
                    // instead of result.
                    if (!resumeCancelled(state)) {
                        // resume in place inside the continuation's thread context
                        val continuationContext = continuation.context
                        val oldValue = updateThreadContext(continuationContext, countOrElement)
                        // The undispatched completion is tracked only when a thread context was
                        // actually installed.
                        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS)
                            continuation.updateUndispatchedCompletion(continuationContext, oldValue)
                        else null
                        try {
                            continuation.resumeWith(result)
                        } finally {
                            // Restores the old context unless the tracked completion's
                            // clearThreadContext returns false.
                            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                restoreThreadContext(continuationContext, oldValue)
                            }
                        }
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun DispatchedContinuation<*>.resumeCancelled(state: Any?): Boolean {
    // Inactive job: the state is cancelled with the job's cause, and the continuation resumes with
    // that failure.
    val job = context[Job]
    if (job != null && !job.isActive) {
        val cause = job.getCancellationException()
        cancelCompletedResult(state, cause)
        resumeWith(Result.failure(cause))
        return true
    }
    return false
}

private inline fun DispatchedContinuation<*>.executeUnconfined(
    contState: Any?, mode: Int, block: () -> Unit
) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // If we are in the loop for this coroutine already then we can go on stack and reuse the frame
        _state = contState
        resumeMode = mode
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise run the block right here and drain the unconfined events it queued
        eventLoop.incrementUseCount(true)
        try {
            block()
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // Any throwable from the block or the drained events goes to the fatal handler, not
            // the caller.
            handleFatalException(e, null)
        } finally {
            // Releases the use count even when the block fails.
            eventLoop.decrementUseCount(true)
        }
    }
}
