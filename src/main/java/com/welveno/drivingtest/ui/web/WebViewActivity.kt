/*
 * Hosts a WebView for the "url" extra with JavaScript and DOM storage turned on, and keeps the
 * title bar text matching the page title. Back first steps through the page history and leaves the
 * screen only when there is none. The WebView is destroyed before the activity itself.
 */
package com.welveno.drivingtest.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obsadex.drivingtest.databinding.ActivityWebviewBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R

/**
 * Shows the web page given by the `url` extra. `isBlackHead` gives a black title bar,
 * `isAdInterstitial` shows an interstitial ad when the page opens.
 */
class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initView() {
        // The black style recolours the title bar and the status-bar view, and switches the title
        // text to white so it stays readable.
        if (intent.getBooleanExtra("isBlackHead", false)) {
            mDataBinding.llTitleBar.setBackgroundColor(Color.BLACK)
            mDataBinding.vStatusBar.setBackgroundColor(Color.BLACK)
            mDataBinding.tvTitle.setTextColor(Color.WHITE)
        }
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links open inside this screen rather than in a browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Each title the page reports replaces the toolbar text; a null title clears
                    // it.
                    mDataBinding.tvTitle.text = title
                }
            }
            loadUrl(intent.getStringExtra("url") ?: "")
        }
        if (intent.getBooleanExtra("isAdInterstitial", false)) {
            // Runs after loading has started, so the ad appears over the opening page.
            adStartInterstitial()
        }
    }

    override fun initDataObserver() {}

    override fun onBackPressed() {
        // Back steps through the WebView's own history first; the screen closes only once that
        // history is empty.
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the binding that holds the WebView is still in
        // place.
        mDataBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Sets only the url, so screens opened this way keep the default title bar and show no
         * interstitial.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
