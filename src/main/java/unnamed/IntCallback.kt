/*
 * Callback interface that reports the new index after a change.
 */
package unnamed

interface IntCallback {
    /**
     * 返回当前改变后next的索引
     */
    fun onIndexChanged(next: Int)
}
