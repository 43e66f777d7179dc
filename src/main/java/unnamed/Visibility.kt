/*
 * Enumerates the four Kotlin visibility modifiers as constants, in declaration order.
 */
package unnamed

enum class Visibility {
    PUBLIC, PROTECTED,
    INTERNAL, PRIVATE
}
