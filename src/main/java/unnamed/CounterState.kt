/*
 * Holds one shared mutable counter and timestamp, both starting at zero.
 */
package unnamed

object CounterState {
    var counter: Int = 0
    var timestamp: Long = 0
}
