package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class FlowTransformChannel<T>(
    flow: jd0<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: jg = jg.SUSPEND
) : ui<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun f(context: CoroutineContext, capacity: Int, onBufferOverflow: jg): ri<T> {
        return FlowTransformChannel(d, context, capacity, onBufferOverflow)
    }

    override suspend fun m(collector: kd0<T>) {
        d.a(collector)
    }

}
