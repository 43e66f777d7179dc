/*
 * Fetches today's events and shows them in one text view: newInstance stores type and an optional
 * layout, getLayoutId picks that layout or the default, and initView requests the list and joins a
 * successful reply into lines.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.apiLib
import kotlinx.coroutines.launch

/**
 * 历史上的今天: the events of today's date from the server, one line each. type is sent as the
 * request's "type"; a layout given replaces the default one (it must hold tv_today_history).
 */
class TodayHistoryFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        fun newInstance(type: Int, @LayoutRes layoutRes: Int?): TodayHistoryFragment {
            val fragment = TodayHistoryFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                layoutRes?.let { putInt("layoutRes", it) }
            }
            return fragment
        }
    }

    /**
     * A stored 0 or no entry at all means the default layout.
     */
    override fun getLayoutId(): Int =
        arguments?.getInt("layoutRes", 0)?.takeIf { it != 0 } ?: R.layout.fragment_today_history

    override fun initView() {
        launch {
            val params = HashMap<String, String>()
            params["type"] = (arguments?.getInt("type", 1) ?: 1).toString()
            // runCatching swallows failed requests, leaving the text as it was.
            runCatching { apiLib.todayInHistory(params) }.onSuccess {
                val list = it.data
                if (it.code == BaseResponse.SUCCESS_CODE && list != null) {
                    // view is null once the fragment's view is gone, so a late reply writes
                    // nothing; each line reads "date title".
                    view?.findViewById<TextView>(R.id.tv_today_history)?.text =
                        list.joinToString("\n") { bean -> "${bean.date} ${bean.title}" }
                }
            }
        }
    }

    override fun initDataObserver() {
    }
}
