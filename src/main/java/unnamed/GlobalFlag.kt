/*
 * Holds one process-wide boolean, false until set, with unsynchronized access.
 */
package unnamed

object GlobalFlag {
    private var enabled: Boolean = false

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
