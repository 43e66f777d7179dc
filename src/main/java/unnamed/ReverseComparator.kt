package unnamed

import java.util.Comparator

internal object ReverseComparator: Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    /**
     * Reversing gives NaturalOrder rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
