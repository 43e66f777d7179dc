/*
 * Base for per-type item binders. Subclasses must create view holders and bind data, and the
 * click, payload and attach hooks do nothing or return false unless overridden. The context is
 * injected through setContext and read back by getContext, which fails until a context has been
 * set.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {

    /**
     * These id lists are created lazily without locking, so they must be used from a single
     * thread.
     */
    val childClickIds: ArrayList<Int> by lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf() }
    val longClickIds: ArrayList<Int> by lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf() }


    /**
     * This is null until setContext runs, and setContext(null) clears it again.
     */
    private var context: Context? = null

    /**
     * 这里给定一个默认实现，对item整个布局的点击事件，不是所有item都需要，需要什么在子类中重写即可
     */
    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {}

    /**
     * 这里给定一个默认实现，对item整个布局的长点击事件，不是所有item都需要，需要什么在子类中重写即可
     */
    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    /**
     * 这里给定一个默认实现 ，对item布局里面子view的个点击事件
     */
    open fun onItemChildClick(holder: VH, view: View, data: T, position: Int) {}

    /**
     * 这里给定一个默认实现 ，对item布局里面子view得长点击事件
     */
    open fun onItemChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    /**
     *  绑定数据
     */
    abstract fun convert(holder: VH, item: T)

    /**
     * 选择性绑定数据
     */
    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) {}

    /**
     * Each subclass creates its own holder type VH here.
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * 这里给定一个默认实现
     */
    open fun onViewAttachedToWindow(holder: VH) {}

    /**
     * 这里给定一个默认实现
     */
    open fun onViewDetachedFromWindow(holder: VH) {}

    /**
     * 这里给定一个默认实现
     */
    open fun onFailedToRecycleView(holder: VH): Boolean = false

    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * 尚未设置context时抛出IllegalStateException
     */
    fun getContext(): Context {
        // checkNotNull throws IllegalStateException with this message when no context has been
        // set.
        return checkNotNull(context) {
            """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before onCreateViewHolder()."""
        }
    }
}
