package unnamed

public class LongRange(start: Long, endInclusive: Long) : LongProgressionBase(start, endInclusive, 1), ClosedRange<Long> {

    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * 1..0 is empty because first > last.
         */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
