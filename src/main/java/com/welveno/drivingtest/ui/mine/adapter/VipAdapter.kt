package com.welveno.drivingtest.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.VipComboModel

/**
 * The combo cards of VipActivity. The card at the selected position is highlighted; the -10001
 * card is the premium service that a reward video unlocks.
 */
class VipAdapter : BaseQuickAdapter<VipComboModel, BaseViewHolder>(R.layout.item_vip) {

    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: VipComboModel) {
        val premium = item.id == -10001
        holder.setText(R.id.tv_title, if (premium) "高级服务" else item.title)
        holder.setText(R.id.tv_price, if (premium) "看视频免费领取" else "￥${item.price ?: ""}")
        holder.setText(R.id.tv_intro, item.intro?.joinToString("\n") { it.content })
        holder.itemView.isSelected = holder.layoutPosition == selectPosition
    }
}
