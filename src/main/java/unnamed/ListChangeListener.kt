/*
 * Receives position-based notices of list items changed, inserted or removed, either singly or as
 * a range given by start and count.
 */
package unnamed

interface ListChangeListener {
    /**
     * 需要刷新的item
     */
    fun onItemChanged(position: Int)

    /**
     * 该位置插入了一个节点
     */
    fun onItemInserted(position: Int)

    /**
     * 该位置删除了一个节点
     */
    fun onItemRemoved(position: Int)

    /**
     * 该范围插入节点
     */
    fun onRangeInserted(positionStart: Int, itemCount: Int)

    /**
     * 该范围删除节点
     */
    fun onRangeRemoved(positionStart: Int, itemCount: Int)
}
