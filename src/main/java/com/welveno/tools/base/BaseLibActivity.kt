package com.welveno.tools.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welveno.tools.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the tool screens: sets the layout, creates the view model, then runs initView,
 * initDataObserver and loadData in that order. Coroutines launched on the screen end with it.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mViewModel: VM

    /** Messages posted here go to [handleMessage] on the main thread. */
    val mHandler: Handler = Handler(Looper.getMainLooper()) {
        handleMessage(it)
        true
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /** The screens override one of the two names; each answers with the other. */
    open fun getViewModelClass(): Class<VM> = viewModelClass()

    open fun viewModelClass(): Class<VM> = getViewModelClass()

    open fun loadData() {
    }

    open fun handleMessage(msg: Message) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }

    /** The "darkID" extra the launchers put: dark status-bar font. */
    fun isDarkMode(): Boolean = intent.getBooleanExtra("darkID", false)

    fun isDarkFont(): Boolean = isDarkMode()

    fun isStatusBarDarkFont(): Boolean = isDarkMode()

    fun isDarkTheme(): Boolean = isDarkMode()

    fun getStatusBarView(): View = findViewById(R.id.status_bar_view)

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
