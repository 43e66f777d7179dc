/*
 * Binds the tools row of the home list (view type 6). Two click entries open the temperature page
 * and today's gas price page. A `DeviceInfoFragment` is embedded into the row's `fl_tool`
 * container through the owning fragment's child fragment manager, so it is tied to that fragment's
 * lifecycle. The `deviceInfoShown` flag limits the embedding to the first bind of this provider.
 */
package com.welveno.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obsadex.drivingtest.databinding.ItemToolsSeccretBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.BaseLazyFragment
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.tools.fragment.DeviceInfoFragment
import com.welveno.tools.model.WebViewEnum
import unnamed.ItemProvider

class ToolsDrivingSeccretProvider(private val fragment: BaseLazyFragment<*, *>) :
    ItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Never reset here, so rebinding or recycling the row does not add the fragment again.
     */
    private var deviceInfoShown = false

    override fun getItemViewType(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tools_seccret
    }

    inner class ViewHolder(viewDataBinding: ItemToolsSeccretBinding) :
        BaseViewHolder(viewDataBinding.root) {
        val binding: ItemToolsSeccretBinding = viewDataBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = ItemToolsSeccretBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeSubjectAdapterTypeModel
    ) {
        // Skips holders not made by `onCreateViewHolder`, since all wiring below needs the
        // generated binding.
        if (helper !is ViewHolder || helper.binding == null) return

        // 温度计
        helper.binding.itemTemperature.setOnClickListener { onTemperatureClick(it) }

        // 今日油价
        helper.binding.itemGasPrice.setOnClickListener { onGasPriceClick(it) }

        // 设备信息
        if (!deviceInfoShown) {
            deviceInfoShown = true
            // Posting defers the transaction until after this bind returns, once the row has been
            // added to the list and `fl_tool` can be found in the fragment's view tree.
            helper.binding.flTool.post { showDeviceInfo() }
        }
    }

    /**
     * 温度计
     */
    private fun onTemperatureClick(view: View) {
        // The third argument is passed as `true` to the web page launcher, matching the
        // `showTitleBar = true` used for the gas price page.
        WebViewLibActivity.startActivity(context, WebViewEnum.TEMPERATURE, true)
    }

    /**
     * 今日油价
     */
    private fun onGasPriceClick(view: View) {
        TodayGasPriceLibActivity.start(context, showTitleBar = true)
    }

    private fun showDeviceInfo() {
        // `replace` drops any fragment already in `fl_tool` before adding a fresh instance, and
        // `commit` is applied asynchronously, not at this call.
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.fl_tool, DeviceInfoFragment.newInstance())
            .commit()
    }
}
