package com.welveno.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

/**
 * A fragment that binds [getLayoutId] into [mDataBinding], creates the view model named by the
 * first type argument into [mViewModel], calls [initView] and [initDataObserver] once its view
 * exists, and [lazyLoadData] once, when it is first shown (first onResume).
 */
abstract class BaseLazyFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDataBinding: DB

    private var loaded = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    abstract fun lazyLoadData()

    /** true registers this fragment with EventBus while its view exists. */
    open fun regEvent(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewModel = ViewModelProvider(this)[AdBaseActivity.viewModelClass(javaClass)]
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (regEvent()) {
            EventBus.getDefault().register(this)
        }
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /** true while this fragment is the one shown (resumed and not hidden). */
    fun isFragmentVisible(): Boolean = isResumed && !isHidden
}
