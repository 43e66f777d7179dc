/*
 * Internal contract for a task that can be executed and reports a count.
 */
package unnamed

internal interface CountedTask {

  fun getCount(): Int

  fun execute()

}
