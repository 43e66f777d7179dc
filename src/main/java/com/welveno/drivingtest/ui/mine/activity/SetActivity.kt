/*
 * Settings screen: initView titles the toolbar, wires each settings row to its screen through
 * initListener, and, when the layout has an extra-info block, loads it and opens WebViewActivity
 * for a tapped item that carries a link. Logout runs as a chain: a confirmation dialog, then
 * LogoutAction, then the view model, whose logoutResult sends the user back to MainActivity.
 * onResume shows the account row and logout button only while logged in. The view model can also
 * close this screen through finishLiveData.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivitySetBinding
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.android.extrainfo.ExtraInfoLoader
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.main.MainActivity
import com.welveno.drivingtest.ui.mine.viewmodel.SetActivityViewModel
import com.welveno.drivingtest.ui.web.WebViewActivity
import unnamed.AdViewVisibility
import unnamed.DialogHelper
import unnamed.VipManager

class SetActivity : AdBaseActivity<SetActivityViewModel, ActivitySetBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_set
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "设置"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // 初始化 listener
        initListener()

        // The extra info block is loaded only if the layout is present
        val layout: ExtraInfoLayout? = mDataBinding.root.findViewById(R.id.extraInfoLayout)
        if (layout != null) {
            ExtraInfoLoader(layout)
                .load(
                    lifecycleScope,
                    "45",
                    "100011"
                ) {
                    // The item's link may be null; in that case the tap does nothing, so only
                    // items with a link open a web page.
                    val link = it.link
                    if (link != null) {
                        WebViewActivity.start(this, link)
                    }
                }
        }
    }


    private fun initListener() {
        mDataBinding.rlAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        mDataBinding.rlAccountSet.setOnClickListener {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        }

        mDataBinding.rlPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // The current channel from AppInfo goes into the aliasCode query parameter, and the
            // full address is passed to WebViewActivity under the "url" extra.
            intent.putExtra("url", "https://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
            startActivity(intent)
        }

        mDataBinding.rlUserAgreement.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
            startActivity(intent)
        }

        mDataBinding.tvLogout.setOnClickListener {
            // The dialog receives a LogoutAction rather than logging out directly, so the view
            // model's logout runs only once the user confirms.
            DialogHelper.showLogoutDialog(this, LogoutAction(this))
        }
    }

    /**
     * Function object handed to the logout dialog; invoking it calls the activity's view model
     * logout, and the result arrives through logoutResult.
     */
    private class LogoutAction(private val activity: SetActivity) : () -> Unit {
        override fun invoke() {
            activity.mViewModel.logout()
        }
    }

    override fun initDataObserver() {
        // Any emission, whatever its value, closes this screen.
        mViewModel.finishLiveData().observe(this) {
            finish()
        }
        // Only a true result returns to MainActivity (the one already open, not a second copy);
        // false leaves this screen as it is.
        mViewModel.logoutResult().observe(this) { loggedOut ->
            if (loggedOut) {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP also finishes this screen and any other activity stacked above
                // MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so after a login change on another screen both views update
        // when the user comes back; logged out hides both.
        if (VipManager.isLogin()) {
            AdViewVisibility.show(mDataBinding.rlAccountSet)
            AdViewVisibility.show(mDataBinding.tvLogout)
        } else {
            AdViewVisibility.hide(mDataBinding.rlAccountSet)
            AdViewVisibility.hide(mDataBinding.tvLogout)
        }
    }

}
