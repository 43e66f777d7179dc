/*
 * Shows the fixed fragment_notice layout. Its init and load hooks are empty because the page
 * neither loads data nor wires any views.
 */
package com.welveno.drivingtest.ui.home.fragment

import com.obsadex.drivingtest.databinding.FragmentNoticeBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R

/**
 * The 须知 tab: its page as laid out in fragment_notice.
 */
class NoticeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentNoticeBinding>() {

    companion object {
        fun newInstance() = NoticeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice
    }

    override fun initView() {}

    override fun lazyLoadData() {}

    override fun initDataObserver() {}
}
