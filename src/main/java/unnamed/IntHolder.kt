/*
 * Wraps a single Int value in a private read-only property.
 */
package unnamed

class IntHolder(private val value:Int)
