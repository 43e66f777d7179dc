package unnamed

import java.util.concurrent.Future

private class CancelFutureHandler(private val future: Future<*>) : wh() {
    override fun invoke(cause: Throwable?) {
        if (cause != null) future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
