/*
 * Shows a static page on network speed, with its title set in code and a back arrow that finishes
 * the activity. startActivity passes a GOTO_TYPE value that onResume reads once to choose which ad
 * call, if any, to make.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdHelper
import unnamed.onClick

/**
 * 网速知识页
 */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, gotoType: Int, darkID: Boolean) {
            val intent = Intent(context, InternetSpeedKnowledgeActivity::class.java)
            // The layout id extra is added only when a non-null id is passed.
            layoutResID?.let {
                intent.apply {
                    putExtra("layoutResID", it)
                }
            }
            intent.apply {
                putExtra("GOTO_TYPE", gotoType)
                putExtra("darkID", darkID)
            }
            context.startActivity(intent)
        }
    }

    /**
     * onResume runs every time the activity returns to the foreground, so this flag makes it act
     * on GOTO_TYPE only once per instance; a recreated activity starts at false again.
     */
    private var hasHandledIntent = false

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_internet_speed_knowledge
    }

    override fun initDataObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarView(getStatusBarView()).init()

        findViewById<TextView>(R.id.title_text).text = "网速知识"
        // 初始化顶部 设置返回键
        findViewById<View>(R.id.iv_back).onClick { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (!hasHandledIntent) {
            hasHandledIntent = true
            // Type 1 calls showAd and type 2 calls showAdThenRun with no follow-up action; any
            // other value, including the default 0 when the extra is missing, shows nothing.
            if (intent.getIntExtra("GOTO_TYPE", 0) == 1) {
                AdHelper.showAd(this)
            }
            else if (intent.getIntExtra("GOTO_TYPE", 0) == 2) {
                AdHelper.showAdThenRun(this)
            }
        }
    }
}
