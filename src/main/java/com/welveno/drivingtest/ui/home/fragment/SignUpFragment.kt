/*
 * Shows the fixed fragment_sign_up layout. Its init and load hooks are empty because the page
 * neither loads data nor wires any views.
 */
package com.welveno.drivingtest.ui.home.fragment

import com.obsadex.drivingtest.databinding.FragmentSignUpBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R

/**
 * The 报名 tab: its page as laid out in fragment_sign_up.
 */
class SignUpFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSignUpBinding>() {

    companion object {
        fun newInstance() = SignUpFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_up
    }

    override fun initView() {}

    override fun lazyLoadData() {}

    override fun initDataObserver() {}
}
