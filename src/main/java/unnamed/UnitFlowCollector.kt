package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops every value, so collecting with it only runs upstream effects.
 */
object UnitFlowCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) = Unit
}
