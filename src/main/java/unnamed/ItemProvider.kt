package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One item type of a multi-type list, in the shape of BRVAH's BaseItemProvider, with the view
 * type and layout given by functions. The adapter that holds it sets [context] before it asks for
 * view holders.
 */
abstract class ItemProvider<T> {

    lateinit var context: Context

    abstract fun getItemViewType(): Int

    abstract fun getLayoutId(): Int

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
    }

    abstract fun convert(helper: BaseViewHolder, item: T)
}
