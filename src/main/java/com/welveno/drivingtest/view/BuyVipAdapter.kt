/*
 * Binds each VipComboModel into a purchase-option row and tracks which row is selected. convert
 * reads the item's title, price and original price, formats them to two decimals, and draws the
 * card border from selectedPosition. setSelectedPosition changes that index and rebinds every row,
 * and getSelectedItem reads the same index back, so the highlighted row and the returned item come
 * from one value.
 */
package com.welveno.drivingtest.view

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.VipComboModel
import unnamed.dp
import unnamed.gone
import unnamed.paintStrikeThru

/**
 * 购买VIP适配器
 */
class BuyVipAdapter (
    data: ArrayList<VipComboModel> ,
    @LayoutRes layoutResId: Int = R.layout.item_dialog_buy_vip
) : BaseQuickAdapter<VipComboModel , BaseViewHolder>(layoutResId , data) {

    /** 当前选中的下标 */
    private var selectedPosition = -1

    /**
     * Every view is looked up with getViewOrNull, so a layout passed in through layoutResId that
     * lacks some of these ids still binds, and the missing parts are skipped.
     */
    override fun convert(holder: BaseViewHolder , item: VipComboModel) {
        holder.apply {
            val mBg: ShapeLinearLayout? = getViewOrNull(R.id.must_bg_shape)
            val mTitle: TextView? = getViewOrNull(com.welveno.base.R.id.must_title_tv)
            val mPrice: TextView? = getViewOrNull(R.id.must_price_tv)
            val mRecommend: TextView? = getViewOrNull(R.id.must_recommend_tv)
            val vipCost: View? = getViewOrNull(R.id.must_vip_any);
            val newVipCost: View? = getViewOrNull(R.id.must_new_user_vip_any);
            val viewStart: View? = getViewOrNull(R.id.viewStart);
            val viewEnd: View? = getViewOrNull(R.id.viewEnd);

            val mFakePrice: TextView? = getViewOrNull(R.id.must_fake_price_tv)
            val mSavePrice: TextView? = getViewOrNull(R.id.must_save_price_tv)

            // The combo with id -10001 shows the new-user cost view instead of the normal one.
            // INVISIBLE keeps the normal view's space in the row, while GONE on the new-user view
            // removes its space.
            if (item.id == -10001) {
                vipCost?.visibility = View.INVISIBLE
                newVipCost?.visibility = View.VISIBLE;
            } else {
                vipCost?.visibility = View.VISIBLE
                newVipCost?.visibility = View.GONE;
            }

            // The badge is hidden unless a flag check below shows it with its text. When both
            // flags are 1, the is_forever check runs last, so "永久会员" wins.
            mRecommend?.gone()
            item.refund_rights?.let {
                val r = it.toIntOrNull()
                if (r != null && r == 1) {
                    mRecommend?.visibility = View.VISIBLE
                    mRecommend?.text = "不过包退"
                }
            }

            item.is_forever?.let {
                val r = it.toIntOrNull()
                if (r != null && r == 1) {
                    mRecommend?.visibility = View.VISIBLE
                    mRecommend?.text = "永久会员"
                }
            }

            // A null or non-numeric price string parses to 0.0, so formatting below never fails.
            val price = item.price?.toDoubleOrNull() ?: 0.0
            val fakePrice = item.fake_price?.toDoubleOrNull() ?: 0.0
            mTitle?.text = item.title
            mPrice?.text = "${String.format("%.2f", price)}"
            mFakePrice?.text = "原价￥${String.format("%.2f", fakePrice)}"
            mFakePrice?.paintStrikeThru()
            // The saving is the original price minus the price, e.g. fake_price "99" and price
            // "68" give "立省31.00元".
            mSavePrice?.text = "立省${String.format("%.2f", (fakePrice - price))}元"
            // 设置选中和未选中的颜色
            if (mBg != null) {
                // selectedPosition starts at -1, which matches no layoutPosition, so every row
                // gets the grey 1dp border until something is selected.
                if (layoutPosition == selectedPosition) {
                    mBg.shapeBuilder?.setShapeStrokeColor("#F3D5A3".toColor())?.setShapeStrokeWidth(2.dp)
                        ?.setShapeSolidColor("#FCF4E9".toColor())?.into(mBg)
                } else {
                    mBg.shapeBuilder?.setShapeStrokeColor("#EBEBEB".toColor())?.setShapeStrokeWidth(1.dp)
                        ?.setShapeSolidColor("#FFFFFF".toColor())?.into(mBg)
                }
            }

            // The start spacer shows only on the first row and the end spacer only on the last. A
            // one-item list shows both.
            if (layoutPosition == 0) viewStart?.visibility = View.VISIBLE else viewStart?.visibility = View.GONE

            if (layoutPosition == data.size - 1) viewEnd?.visibility = View.VISIBLE else viewEnd?.visibility = View.GONE
        }
    }

    /** 当前选择的item数据 */
    fun getSelectedItem(): VipComboModel? {
        // -1 means nothing is selected. Any other value indexes data directly.
        return if (selectedPosition == -1) null else data[selectedPosition]
    }

    /** 设置选中的position */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding all rows is needed because the previously highlighted row must also redraw
        // with the unselected border.
        notifyDataSetChanged()
    }

}
