package unnamed

import kotlin.concurrent.atomics.AtomicReference
import kotlin.concurrent.atomics.ExperimentalAtomicApi

@OptIn(ExperimentalAtomicApi::class)
public open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {

    /**
     * The first segment holds 8 slots; _cur always points to the segment now in use.
     */
    private val _cur = AtomicReference(QueueCore<E>(8, singleConsumer))

    public fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur.load() // volatile read
            when (cur.addLast(element)) {
                0 -> return true // successfully added into the current segment
                // A failed CAS means another thread already moved to the next segment; the loop
                // reloads and tries again.
                1 -> _cur.compareAndSet(cur, cur.next()) // make next segment the current one
                // The queue is closed, so the element is rejected.
                2 -> return false
            }
        }
    }

    public fun close() {
        while (true) { // lock-free loop on cur
            val cur = _cur.load() // volatile read
            // close keeps moving to the next segment until the current one reports closed.
            if (cur.isClosed()) return
            _cur.compareAndSet(cur, cur.next())
        }
    }

    public val size: Int get() = _cur.load().size

    public fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur.load() // volatile read
            val result = cur.removeFirstOrNull()
            // REMOVE_FROZEN means this segment has been replaced, so the same removal is retried
            // on the next segment.
            if (result !== QueueCore.REMOVE_FROZEN) return result as E?
            _cur.compareAndSet(cur, cur.next())
        }
    }
}
