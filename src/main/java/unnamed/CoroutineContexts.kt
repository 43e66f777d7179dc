package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineContexts {
    // Copies or merges the copyable elements of both contexts before combining them
    private fun mergeContexts(
        context: CoroutineContext,
        addedContext: CoroutineContext,
        isNewCoroutine: Boolean
    ): CoroutineContext {
        // Each side is scanned once so that, when neither has a copyable element, plain context
        // addition is used and no fold runs.
        val leftHasElement = context.hasCopyableElement()
        val rightHasElement = addedContext.hasCopyableElement()
        if (!leftHasElement && !rightHasElement) {
            return context + addedContext
        }
        var right = addedContext
        val leftResult = context.fold<CoroutineContext>(EmptyCoroutineContext) { accumulated, element ->
            if (element !is CopyableElement) {
                return@fold accumulated + element
            }
            // A copyable element present on both sides is merged once and removed from right, so
            // it is not added a second time at the end.
            val rightElement = right[element.key]
            if (rightElement == null) {
                // Only a new coroutine gets a child copy; plain combining keeps the left element
                // as it is.
                val copied = if (isNewCoroutine) element.copyForChild() else element
                return@fold accumulated + copied
            } else {
                right = right.minusKey(element.key)
                return@fold accumulated + element.mergeForChild(rightElement)
            }
        }
        if (rightHasElement) {
            // Right-side copyable elements with no left match are always copied, whatever
            // isNewCoroutine is.
            right = right.fold<CoroutineContext>(EmptyCoroutineContext, ContextCopier)
        }
        // On a clash of a non-copyable key, the right-hand element replaces the left one.
        return leftResult + right
    }
    @JvmStatic
    fun nameOf(context: CoroutineContext): String? {
        return null
    }

    private fun CoroutineContext.hasCopyableElement() =
        fold(false, CopyableChecker)

    @JvmStatic
    fun newCoroutineContext(context: CoroutineContext, addedContext: CoroutineContext): CoroutineContext {
        // With no copyable element on the right, the result is the same as mergeContexts with
        // isNewCoroutine false, which never copies left elements.
        if (!addedContext.hasCopyableElement()) return context + addedContext
        return mergeContexts(context, addedContext, false)
    }

    @JvmStatic
    fun newContextForCoroutine(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val merged = mergeContexts(scope.coroutineContext, context, true)
        // Dispatchers.Default is added only when no interceptor is present; the identity check
        // skips the lookup when merged is Default itself.
        return if (merged !== Dispatchers.Default && merged[ContinuationInterceptor] == null)
            merged + Dispatchers.Default
        else
            merged
    }


    @JvmStatic
    fun CoroutineStackFrame.findProbeFrame(): UndispatchedCoroutine<*>? = when {
        // The walk stops at a NoProbeFrame or at the top of the caller chain and returns the first
        // UndispatchedCoroutine found.
        this is NoProbeFrame -> null
        else -> callerFrame?.let {
            it as? UndispatchedCoroutine<*> ?: it.findProbeFrame()
        }
    }

    @JvmStatic
    fun Continuation<*>.resumeInContext(context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
        if (this !is CoroutineStackFrame) return null
        // The lookup runs only for contexts that carry a CoroutineId; the coroutine found records
        // this context and value.
        if (context[CoroutineId] != null) return this.findProbeFrame()?.also {
            it.saveThreadContext(context, value)
        }
        return null
    }
}
