package unnamed

/**
 * Redeclares call with vararg arguments as the single entry point for both parent interfaces.
 */
interface VarargCallable<T, V> : ParamCallable<T, V>, VarargInvoker<V> {
    override fun call(vararg args: Any?): Any?
}
