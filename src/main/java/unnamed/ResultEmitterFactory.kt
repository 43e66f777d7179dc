/*
 * Creates a new SimpleResultEmitter on every call, typed as ResultEmitter<Any, T>.
 */
package unnamed

object ResultEmitterFactory {
    fun <T> createEmitter(): ResultEmitter<Any, T> {
        return SimpleResultEmitter()
    }
}
