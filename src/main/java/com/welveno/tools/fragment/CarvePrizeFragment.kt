package com.welveno.tools.fragment

import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel

/**
 * 瓜分金币 page: the host of the prize dialogs.
 */
class CarvePrizeFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.fragment_carve_prize

    override fun initView() {
    }

    override fun initDataObserver() {
    }
}
