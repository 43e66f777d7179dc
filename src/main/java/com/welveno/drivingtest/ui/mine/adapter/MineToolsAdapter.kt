/*
 * Fills each cell of the mine tool grid from a MineToolBean by setting the icon resource and the
 * name on item_mine_tools; the owner of the adapter supplies the list.
 */
package com.welveno.drivingtest.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.MineToolBean

/**
 * The tool grid of the mine tab: one icon and name per tool.
 */
class MineToolsAdapter : BaseQuickAdapter<MineToolBean, BaseViewHolder>(R.layout.item_mine_tools) {

    /**
     * Runs for every bound cell, so a recycled cell always gets both its icon and its name
     * overwritten.
     */
    override fun convert(holder: BaseViewHolder, item: MineToolBean) {
        holder.getView<ImageView>(R.id.iv_tool_icon).setImageResource(item.iconRes)
        holder.getView<TextView>(R.id.tv_tool_name).text = item.name
    }
}
