package com.welveno.tools.base

import androidx.lifecycle.ViewModel

/**
 * View model of the tool screens. R names the repository type; the screens that need no data use
 * this class as it is, so it has a no-argument constructor.
 */
open class BaseViewModel<R> : ViewModel()
