/*
 * Flow collector that discards every emitted value and returns Unit immediately.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Unit

object UnitFlowCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) = Unit
}
