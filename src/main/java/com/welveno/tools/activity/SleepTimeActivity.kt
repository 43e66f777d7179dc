/*
 * Signs the user in for the sleep reward and lets them claim it doubled. The sign-in reward brings
 * back a secret that the double claim must send. That claim clears the secret again and shows the
 * new gold balance, so each sign-in can be doubled once from this screen.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.vm.SleepTimeViewModel
import unnamed.onClick

/**
 * 睡眠打卡: signs in for the sleep reward and claims it doubled, through [SleepTimeViewModel].
 */
class SleepTimeActivity : BaseLibActivity<SleepTimeViewModel>() {

    /**
     * Secret from the last sign-in reward. It is empty before any sign-in and after a double
     * claim.
     */
    private var doublePointSecret = ""

    override fun getLayoutId(): Int = R.layout.activity_sleep_time

    override fun getViewModelClass(): Class<SleepTimeViewModel> = SleepTimeViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back).onClick { finish() }
        findViewById<View>(R.id.tv_sleep_sign).onClick { mViewModel.getSleepTime() }
        findViewById<View>(R.id.tv_sleep_double).onClick {
            // Taps do nothing until a sign-in reward has supplied a secret.
            if (doublePointSecret.isNotEmpty()) mViewModel.getDoubleGold(doublePointSecret)
        }
    }

    override fun initDataObserver() {
        mViewModel.getSleepRewardLiveData().observe(this) {
            // Kept so the double button, shown just below, can send it.
            doublePointSecret = it.doublePointSecret
            findViewById<TextView>(R.id.tv_sleep_reward).text = "恭喜获得${it.receivePoint}金币"
            findViewById<View>(R.id.tv_sleep_double).visibility = View.VISIBLE
        }
        mViewModel.getRedPacketCoinLiveData().observe(this) {
            // Cleared and the button hidden, so the same reward cannot be doubled a second time.
            doublePointSecret = ""
            findViewById<View>(R.id.tv_sleep_double).visibility = View.GONE
            findViewById<TextView>(R.id.tv_sleep_reward).text =
                "恭喜获得${it.receivePoint}金币\n金币余额${it.point}≈${it.money} 元"
        }
    }

    companion object {
        fun startActivity(context: Context, darkID: Boolean?) {
            // A null darkID is stored without a value, so isDarkMode reads it as false.
            context.startActivity(Intent(context, SleepTimeActivity::class.java).putExtra("darkID", darkID))
        }
    }
}
