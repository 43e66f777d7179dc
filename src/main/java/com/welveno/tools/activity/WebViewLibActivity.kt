/*
 * Loads the url of the WebViewEnum page passed in the intent and shows that page's title above it.
 * The "showTitleBar" extra decides whether the title is shown.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.WebViewEnum

/**
 * A tool's web page (WebViewEnum), with or without the title bar.
 */
class WebViewLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun startActivity(context: Context, page: WebViewEnum, showTitleBar: Boolean) {
            context.startActivity(Intent(context, WebViewLibActivity::class.java).apply {
                putExtra("page", page)
                putExtra("showTitleBar", showTitleBar)
            })
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_web_view_lib

    override fun initView() {
        // Requires the "page" extra that startActivity puts; the cast needs it to be present.
        val page = intent.getSerializableExtra("page") as WebViewEnum
        findViewById<TextView>(R.id.tv_lib_title).apply {
            text = page.title
            // With no extra the title stays visible, because the default is true.
            visibility = if (intent.getBooleanExtra("showTitleBar", true)) View.VISIBLE else View.GONE
        }
        // Loaded in the WebView from the layout with no client set here.
        findViewById<WebView>(R.id.web_view).loadUrl(page.url)
    }

    override fun initDataObserver() {}
}
