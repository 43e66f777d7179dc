/*
 * Shows the phone's maker and model, Android release and screen size in pixels in one text view,
 * filled in once when the view is created.
 */
package com.welveno.tools.fragment

import android.os.Build
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel

/**
 * 设备信息: the phone's model, system version and screen size.
 */
class DeviceInfoFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        fun newInstance() = DeviceInfoFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_device_info

    /**
     * BaseFragment calls this from onViewCreated, so requireView already has a view to return.
     */
    override fun initView() {
        // Width and height come from the current display metrics, so they follow the current
        // orientation.
        val metrics = resources.displayMetrics
        requireView().findViewById<TextView>(R.id.tv_device_info).text =
            "设备型号：${Build.MANUFACTURER} ${Build.MODEL}\n系统版本：Android ${Build.VERSION.RELEASE}\n" +
                "屏幕尺寸：${metrics.widthPixels} x ${metrics.heightPixels}"
    }

    override fun initDataObserver() {}
}
