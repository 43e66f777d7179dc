/*
 * Fetches today's fuel prices from the tools API when the screen opens and writes them into one
 * text view, one line per fuel grade. The "showTitleBar" extra decides whether the title is shown.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.apiLib
import com.welveno.tools.net.execute
import kotlinx.coroutines.launch

/**
 * 今日油价: today's fuel prices from the tools API.
 */
class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun start(context: Context, showTitleBar: Boolean) {
            // The flag passed here is read back in initView.
            context.startActivity(Intent(context, TodayGasPriceLibActivity::class.java).putExtra("showTitleBar", showTitleBar))
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_today_gas_price_lib

    override fun initView() {
        // With no extra the title stays visible, because the default is true.
        findViewById<View>(R.id.tv_lib_title).visibility =
            if (intent.getBooleanExtra("showTitleBar", true)) View.VISIBLE else View.GONE
    }

    override fun initDataObserver() {}

    override fun loadData() {
        val priceView = findViewById<TextView>(R.id.tv_gas_price)
        launch {
            // execute wraps the call in a ToolsResult. Success with null data leaves the text as
            // it was, Failure shows its errorMsg, and any other result shows a fixed network
            // message.
            when (val result = execute { apiLib.todayOilPrice(hashMapOf()) }) {
                is ToolsResult.Success -> result.data?.let {
                    priceView.text = "${it.province}\n92号汽油：${it.oil92} 元/升\n95号汽油：${it.oil95} 元/升\n" +
                        "98号汽油：${it.oil98} 元/升\n0号柴油：${it.oil0} 元/升"
                }
                is ToolsResult.Failure -> priceView.text = result.errorMsg
                else -> priceView.text = "网络异常，请稍后重试"
            }
        }
    }
}
