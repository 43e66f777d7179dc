package com.welveno.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: binds [getLayoutId] with data binding into [mDataBinding], creates the
 * view model named by the first type argument into [mViewModel], then calls [initVar],
 * [initView], [initDataObserver] and [loadData] in that order.
 *
 * The ad members are a stand-in: no ad SDK is here, so nothing is fetched or shown, and a reward
 * video counts as watched.
 */
abstract class AdBaseActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDataBinding: DB

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun initVar() {}

    open fun loadData() {}

    /** Called when the app comes back to the foreground on this screen (see App). */
    open fun fromBack() {}

    /** true registers this screen with EventBus while it exists. */
    open fun regEvent(): Boolean = false

    /** The view that takes the status bar's height, or null. */
    open fun statusBarView(): View? = null

    /** true when the status bar background is dark, so its text is light. */
    open fun statusBarIsDark(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        if (regEvent()) {
            EventBus.getDefault().register(this)
        }
        val bar = ImmersionBar.with(this).statusBarDarkFont(!statusBarIsDark())
        statusBarView()?.let { bar.statusBarView(it) }
        bar.init()
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun requireActivity(): FragmentActivity = this

    fun requireContext(): Context = this

    /** Stand-in: no interstitial is shown; it counts as shown and closed. */
    fun adStartInterstitial(
        onAdShow: () -> Unit = {},
        onAdClose: () -> Unit = {},
        onAdFail: () -> Unit = {}
    ) {
        onAdShow()
        onAdClose()
    }

    /** Stand-in: the reward video counts as watched, so [progressAction] runs at once. */
    fun startRewardVideoAD(
        progressAction: () -> Unit,
        showLoading: Boolean = false,
        mIsPlaySuccessTv: Boolean = false
    ) {
        progressAction()
    }

    /** Stand-in: no feed ad is fetched, so [container] stays empty. */
    fun adStartFeed(container: ViewGroup) {}

    companion object {
        /**
         * The view model class: the first type argument given to AdBaseActivity or
         * BaseLazyFragment on the way up from [cls].
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <VM> viewModelClass(cls: Class<*>): Class<VM> {
            var c: Class<*>? = cls
            while (c != null) {
                val type = c.genericSuperclass
                if (type is ParameterizedType) {
                    when (val arg = type.actualTypeArguments[0]) {
                        is Class<*> -> return arg as Class<VM>
                        is ParameterizedType -> return arg.rawType as Class<VM>
                    }
                }
                c = c.superclass
            }
            throw IllegalStateException("No view model type argument on ${cls.name}")
        }
    }
}
