package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

internal class LazyStartCoroutine<T>(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : AbstractCoroutine<T>(context = context, initParentJob = false) {
    /**
     * Created unstarted and unintercepted; this coroutine is both the receiver and the completion.
     */
    private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

    /**
     * The block first runs here, when the coroutine is started.
     */
    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
