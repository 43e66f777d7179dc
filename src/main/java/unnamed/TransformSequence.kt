/*
 * Lazily maps a source sequence through a function; each iterator() call opens a new source
 * iterator, so the function reruns on every pass.
 */
package unnamed

class TransformSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {

        val iterator: Iterator<T> = sequence.iterator()

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): R {
            return transformer(iterator.next())
        }

    }

}
