package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Fold step: once any element is copyable, the result stays true.
 */
internal object CopyableChecker : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(acc: Boolean, element: CoroutineContext.Element): Boolean = acc || element is CopyableElement
}
