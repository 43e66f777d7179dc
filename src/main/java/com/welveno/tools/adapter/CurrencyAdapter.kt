/*
 * Shows each currency of the exchange-rate tool as a row of item_currency with its flag, full name
 * and short name, taken from the list passed to the constructor.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

/**
 * The currencies of the exchange-rate tool: flag, name and short name.
 */
class CurrencyAdapter(list: MutableList<Currency>) :
    BaseQuickAdapter<CurrencyAdapter.Currency, BaseViewHolder>(R.layout.item_currency, list) {

    /**
     * icon holds a drawable resource id; it is passed to setImageResource.
     */
    data class Currency(val icon: Int, val name: String, val sName: String)

    /**
     * Sets all three fields on every bind, so recycled rows show no old values.
     */
    override fun convert(holder: BaseViewHolder, item: Currency) {
        holder.setImageResource(R.id.iv_currency_icon, item.icon)
        holder.setText(R.id.tv_currency_name, item.name)
        holder.setText(R.id.tv_currency_s_name, item.sName)
    }
}
