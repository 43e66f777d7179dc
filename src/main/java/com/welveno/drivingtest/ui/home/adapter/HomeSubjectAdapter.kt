/*
 * Hands each row to the provider whose getItemViewType equals the row's itemType. Rows live in
 * items, and assigning a new list redraws everything. Creation and binding both look the provider
 * up by that type. SubjectVideoProvider is one such provider, drawing the SbjOneVideoBean entries
 * in a row's data as text lines.
 */
package com.welveno.drivingtest.ui.home.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.welveno.drivingtest.repository.bean.SbjOneVideoBean
import unnamed.ItemProvider

/**
 * The subject 2/3 home list: each item is shown by the provider registered for its item type.
 */
class HomeSubjectAdapter(vararg providers: ItemProvider<HomeSubjectAdapterTypeModel>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * If two providers share a type, associateBy keeps the last one; a row type with no provider
     * makes getValue throw.
     */
    private val providers = providers.associateBy { it.getItemViewType() }

    var items: List<HomeSubjectAdapterTypeModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = providers.getValue(viewType)
        // The provider gets the parent's context before creating views; convert uses it to build
        // its TextViews.
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        providers.getValue(items[position].itemType).convert(holder, items[position])
    }

    override fun getItemCount(): Int = items.size
}

/**
 * The skill videos of a subject (item type 3 for subject two, 5 for subject three): one row per
 * video with its title and info.
 */
class SubjectVideoProvider(private val type: Int) : ItemProvider<HomeSubjectAdapterTypeModel>() {

    override fun getItemViewType(): Int = type

    override fun getLayoutId(): Int = R.layout.item_subject_two_list

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        val videos = helper.getView<LinearLayout>(R.id.ll_videos)
        // Rows are recycled, so old video views are removed first; entries in data that are not
        // SbjOneVideoBean are skipped.
        videos.removeAllViews()
        (item.data as List<*>).filterIsInstance<SbjOneVideoBean>().forEach { video ->
            videos.addView(TextView(context).apply {
                text = "${video.title}  ${video.info}"
                // Padding values are in pixels.
                setPadding(24, 16, 24, 16)
            })
        }
    }
}
