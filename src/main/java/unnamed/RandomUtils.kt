package unnamed

import kotlin.random.Random

object RandomUtils {

    /**
     * A random number from [from] to [to], both included.
     */
    fun randomInt(from: Int, to: Int): Int = Random.nextInt(from, to + 1)
}
