/*
 * Lets the user pick a month and day and opens BirthdayPersonResultActivity with them. On its
 * first resume it may also show an ad, chosen by the GOTO_TYPE extra that Launcher.startActivity
 * puts in. The picker dialog is built lazily on the first tap of the date field. Its callback
 * writes month and day into this activity's fields, which the query button then reads.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.dialog.MonthDayPickerDialog
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdHelper
import unnamed.ToastUtil2
import unnamed.onClick

class BirthdayPersonActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * A value of 0 means no date has been picked yet; the picker callback sets month and day
     * together.
     */
    private var month = 0
    private var day = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_birthday_person
    }

    override fun onResume() {
        super.onResume()
        // 只在首次显示时按跳转类型处理一次
        if (!gotoOnce) {
            gotoOnce = true
            // The extra defaults to 0 when absent, so no ad is shown; 1 calls AdHelper.show and 2
            // calls AdHelper.showWithOptions.
            if (intent.getIntExtra("GOTO_TYPE", 0) == 1) {
                AdHelper.show(this)
            } else if (intent.getIntExtra("GOTO_TYPE", 0) == 2) {
                AdHelper.showWithOptions(this)
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        /**
         * 沉浸式状态栏设置
         */
        ImmersionBar.with(this).titleBarMarginTop(R.id.title_bar).titleBar(R.id.title_bar).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any).onClick {
            this.finish()
        }
        findViewById<View>(R.id.must_birth_date_tv).onClick {
            getDatePickerDialog().showDialog()
        }
        findViewById<View>(R.id.must_query_any).onClick {
            // Checking month alone is enough, since both fields are only ever set together.
            if (month == 0) {
                ToastUtil2.show("请选择生日")
                return@onClick
            }
            // No layout id is passed on; the dark-mode flag is.
            BirthdayPersonResultActivity.startActivity(this, null, month, day, isDarkMode())
        }
    }

    /**
     * 日期选择器
     */
    private val datePickerDialog: MonthDayPickerDialog by lazy {
        // Because also returns the dialog after wiring its listener, lazy caches an instance that
        // is ready to report picks.
        MonthDayPickerDialog(this).also { datePickerDialog ->
            // 日期选择器回调
            datePickerDialog.setOnDateSelectedListener(object : MonthDayPickerDialog.OnDateSelectedListener {
                override fun onDateSelected(month: Int, day: Int) {
                    this@BirthdayPersonActivity.month = month
                    this@BirthdayPersonActivity.day = day
                    // The date is shown without padding, so month 3 and day 7 display as "3-7".
                    findViewById<TextView>(R.id.must_birth_date_tv).text = "$month-$day"
                }
            })
        }
    }
    /**
     * Set before the ad check in onResume, so later resumes, such as returning from the result
     * screen, skip the ad.
     */
    private var gotoOnce = false
    @JvmName("datePickerDialogOnce")
    private fun getDatePickerDialog() = datePickerDialog


    companion object Launcher {
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int?,
            darkId: Boolean?,
            gotoType: Int
        ) {
            val intent = Intent(context, BirthdayPersonActivity::class.java)
            // The layoutResID extra is only added when non-null, so a receiver sees it absent
            // rather than null.
            layoutResId?.let {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra("GOTO_TYPE", gotoType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
