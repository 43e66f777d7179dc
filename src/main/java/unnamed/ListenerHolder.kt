package unnamed

/**
 * 用于存放 Listener 的全局单例
 */
object ListenerHolder {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: GlobalListener
}
