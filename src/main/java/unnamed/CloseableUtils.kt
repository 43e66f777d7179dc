/*
 * Closes a nullable Closeable; given an earlier failure, any close exception is added to it as
 * suppressed rather than thrown.
 */
package unnamed

import java.io.Closeable

/**
 * 描述：Closeable工具类
 */
object CloseableUtils {

    fun Closeable?.closeSafely(cause: Throwable?) = when {
        this == null -> {}
        cause == null -> close()
        else -> try {
          close()
        } catch (closeException: Throwable) {
          cause.addSuppressed(closeException)
        }
    }

}
