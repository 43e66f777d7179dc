/*
 * Shows a birthday's month and day, then asks the tools API for the personality text that goes
 * with it. BaseLibActivity calls initView before loadData, so the date header is shown before the
 * request starts. Both read the same "month" and "day" extras, and a missing extra reads as 0. A
 * reply with a success code and data fills the title and content views. Any other reply shows the
 * server's message, and a thrown exception shows a fixed retry toast.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.apiLib
import kotlinx.coroutines.launch
import unnamed.onClick

/**
 * 生日性格结果页: asks the server for the personality of the given month and day and shows it.
 */
class BirthdayPersonResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_birthday_person_result

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    override fun initView() {
        // The status-bar font follows the "darkID" extra, and the title_bar view is passed as the
        // title bar.
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).titleBar(R.id.title_bar).init()
        findViewById<View>(R.id.must_back_any).onClick { finish() }
        val month = intent.getIntExtra("month", 0)
        val day = intent.getIntExtra("day", 0)
        findViewById<TextView>(R.id.must_birth_date_tv).text = "${month}月${day}日"
    }

    override fun loadData() {
        // Launched in the activity's MainScope, which onDestroy cancels, so the results are
        // handled on the main thread.
        launch {
            val params = HashMap<String, String>()
            params["month"] = intent.getIntExtra("month", 0).toString()
            params["day"] = intent.getIntExtra("day", 0).toString()
            // runCatching turns any exception from the request into the onFailure branch.
            runCatching { apiLib.queryBirthPersonal(params) }
                .onSuccess {
                    val data = it.data
                    // Needs both a success code and non-null data; a success reply without data
                    // also ends in the toast.
                    if (it.code == BaseResponse.SUCCESS_CODE && data != null) {
                        findViewById<TextView>(R.id.must_result_title_tv).text = data.title
                        findViewById<TextView>(R.id.must_result_content_tv).text = data.content
                    } else {
                        showToast(it.msg)
                    }
                }
                .onFailure { showToast("网络请求失败，请重试") }
        }
    }

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResId: Int?, month: Int, day: Int, dark: Boolean) {
            val intent = Intent(context, BirthdayPersonResultActivity::class.java)
            // The layout extra is added only when it is non-null; getLayoutId above returns a
            // fixed layout whatever is passed.
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            // Read back by isDarkMode in BaseLibActivity.
            intent.putExtra("darkID", dark)
            context.startActivity(intent)
        }
    }
}
