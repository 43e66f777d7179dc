/*
 * Wraps one boolean passed at construction in a private field.
 */
package unnamed

class FlagHolder(enabled: Boolean) {
    private val enabled: Boolean = enabled
}
