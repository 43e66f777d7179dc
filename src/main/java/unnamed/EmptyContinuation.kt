/*
 * A continuation with an empty context that discards every result, including failures.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any?> {
    public override val context: CoroutineContext = EmptyCoroutineContext
    public override fun resumeWith(result: Result<Any?>) {}
}
