package unnamed

object ExceptionSuppressor : ThrowableSuppressor() {
    /**
     * JvmStatic lets Java callers reach it without going through INSTANCE.
     */
    @JvmStatic
    public fun suppress(receiver: Throwable, other: Throwable) {
        ThrowableSuppressor.suppress(receiver, other)
    }
}
