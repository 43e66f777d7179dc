package com.welveno.drivingtest.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.welveno.base.base.AdBaseActivity

/**
 * Base of the app's own screens; everything it offers comes from [AdBaseActivity].
 */
abstract class BusinessBaseActivity<VM : ViewModel, DB : ViewDataBinding> : AdBaseActivity<VM, DB>()
