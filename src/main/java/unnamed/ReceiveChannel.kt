/*
 * Receive side of a channel: suspend for a ChannelResult, iterate elements, or cancel with an
 * optional cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult

interface ReceiveChannel<E> {
    suspend fun receive(): ChannelResult<E>

    fun iterator(): ChannelIterator<E>

    fun cancel(cause: CancellationException?)
}
