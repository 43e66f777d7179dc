package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Fold step that adds each element and swaps copyable ones for their child copy.
 */
internal object ContextCopier : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = when (element) {
        is CopyableElement -> context + element.copyForChild()
        else -> context + element
    }
}
