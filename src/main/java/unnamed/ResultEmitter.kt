package unnamed

/**
 * Hands results of type [T] from a source of type [A] to whoever waits for them.
 */
interface ResultEmitter<A, T>

/**
 * The plain [ResultEmitter], for any source.
 */
class SimpleResultEmitter<T> : ResultEmitter<Any, T>
