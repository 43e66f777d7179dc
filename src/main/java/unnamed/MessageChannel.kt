package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Joins a coroutine scope with MessageQueue and declares no members itself.
 */
public interface MessageChannel<E> : CoroutineScope, MessageQueue<E>
