/*
 * Defers a subclass's data loading until the fragment first resumes. onResume clears
 * isCanLazyLoadData before calling lazyLoadData, so lazyLoadData runs once per fragment instance.
 */
package com.welveno.tools.wallpaper

import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel

abstract class BaseLazyFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {
    //是否可以实现数据懒加载
    private var isCanLazyLoadData = true

    //是否已经处于OnResume状态
    private var isOnResume = false

    abstract fun lazyLoadData()

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
        if (isCanLazyLoadData) {
            isCanLazyLoadData = false
            lazyLoadData()
        }
    }
}
