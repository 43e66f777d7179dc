/*
 * Builds an about screen with a toolbar title, the app name and a version line made from AppInfo,
 * whose format depends on review or test mode. Only in review mode does it wire the privacy and
 * agreement rows. Each row opens WebViewActivity with a URL that carries the channel. Review mode
 * also loads an extra-info block, and tapping it opens the block's link in the same web view.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityAboutBinding
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.android.extrainfo.ExtraInfoLoader
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.AppInfo
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.web.WebViewActivity
import unnamed.isReviewMode
import unnamed.isTestMode

class AboutActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.apply {
            text = "关于我们"
        }
        mDataBinding.toolbar.ivBack.setOnClickListener(this::handleBackClick)

        initListener()
        // Review mode is checked before test mode, so if both are true the "v" prefixed format
        // wins; for example, versionName 1.2 and channel c gives "v1.2 c".
        mDataBinding.tvVersion.text = when {
            isReviewMode() -> "v${AppInfo.versionName} ${AppInfo.channel}"
            isTestMode() -> "${AppInfo.versionName} ${AppInfo.channel}"
            else -> "当前版本： ${AppInfo.versionName} ${AppInfo.channel}"
        }
        mDataBinding.tvAppName.text = "驾考辅助大师"
        if (isReviewMode()) {
            // These rows are looked up by id and may be absent from the layout, so the nullable
            // lookups skip wiring instead of failing.
            val privacyPolicy: View? =
                mDataBinding.root.findViewById(R.id.any_about_privacy)
            val agreement: View? =
                mDataBinding.root.findViewById(R.id.any_about_user)
            privacyPolicy?.setOnClickListener(this::openPrivacyPolicy)
            agreement?.setOnClickListener(this::openUserAgreement)
            // The loader runs in lifecycleScope, which ties loading to this activity's lifecycle,
            // and the callback opens a page only when the info link is non-null.
            mDataBinding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)?.let { layout ->
                ExtraInfoLoader(layout).load(
                    lifecycleScope,
                    "45",
                    "100011"
                ) { info ->
                    info.link?.let {
                        WebViewActivity.start(this@AboutActivity, it)
                    }
                }
            }
        }
    }

    private fun initListener() {

    }


    /**
     * Delegates to onBackPressed, so the toolbar arrow acts like the system back action.
     */
    private fun handleBackClick(view: View) {
        onBackPressed()
    }


    /**
     * Supplies the toolbar's status bar spacer view to the base activity.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun openPrivacyPolicy(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The channel is appended as the aliasCode query value, so each channel gets its own
        // policy page.
        intent.putExtra(
            "url",
            "https://dashboard.drivingtest.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel
        )
        startActivity(intent)
    }

    private fun openUserAgreement(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        // Follows the same pattern as the privacy page but uses the service path.
        intent.putExtra(
            "url",
            "https://dashboard.drivingtest.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel
        )
        startActivity(intent)
    }

    override fun initDataObserver() {
    }
}
