package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Fixed-size queue; pushing more than capacity entries throws on the array index.
 */
internal class ResumeQueue(
    val context: CoroutineContext,
    capacity: Int
) {
    private val args = arrayOfNulls<Any?>(capacity)
    private val resumers = arrayOfNulls<Resumer<Any?>>(capacity)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    fun push(resumer: Resumer<*>, value: Any?) {
        args[size] = value
        resumers[size++] = resumer as Resumer<Any?>
    }

    fun resumeAll(ctx: CoroutineContext) {
        // Resumers run in reverse push order, so the last one pushed resumes first.
        for (index in resumers.indices.reversed()) {
            val resumer = resumers[index]!!
            resumer.resumeIn(ctx, args[index])
        }
    }
}
