/*
 * Shows the stored mock-exam records in a two-line list: score on top, time taken and date below.
 * initView sets up the title bar and the list, then reads up to 50 records for one fixed bank id
 * from the app database on the IO dispatcher. Back on the main thread it hands them to the adapter
 * and writes a count line or an empty-list message. The query uses the same bank id whatever stage
 * the launcher passes.
 */
package com.welveno.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.drivingtest.databinding.ActivityTranscriptsBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.db.daobase.AppDatabase
import com.welveno.drivingtest.db.table.AchievementEntity
import com.welveno.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The exam records (成绩单), latest first. The app's one mock exam is the three-force exam
 * (SanLiKaoShiAnswerActivity), whose bank id the mine page and the test page hand it, so its records
 * are listed whatever the stage.
 */
class TranscriptsActivity : AdBaseActivity<BaseViewModel<*>, ActivityTranscriptsBinding>() {

    /**
     * Uses the platform two-line item layout, so text1 and text2 are the only views it fills.
     */
    private val adapter = object : BaseQuickAdapter<AchievementEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: AchievementEntity) {
            holder.setText(android.R.id.text1, "${item.score}分")
            // createTime is read as epoch milliseconds. A new formatter is made for each bound
            // row.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.createTime))
            // useTime counts seconds, split by integer division: 125 gives "用时2分5秒".
            holder.setText(android.R.id.text2, "用时${item.useTime / 60}分${item.useTime % 60}秒  $date")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transcripts
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "我的成绩单"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // The database read runs off the main thread. It is launched in lifecycleScope, so it
            // is cancelled with the activity and never touches a destroyed view.
            val records = withContext(Dispatchers.IO) {
                AppDatabase.getInstance().achievementDao().queryLatestByBankId(MOCK_EXAM_BANK_ID, 50)
            }
            adapter.setList(records)
            // Three records give "最近3次考试"; an empty result gives "暂无成绩".
            mDataBinding.tvInfo.text = if (records.isEmpty()) "暂无成绩" else "最近${records.size}次考试"
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        /**
         * Bank id that the mock-exam records are saved under; initView's query uses it for every
         * stage.
         */
        private const val MOCK_EXAM_BANK_ID = "9_9_9_9_1"

        /**
         * The stage goes into the intent as the "stage" extra.
         */
        fun startActivity(context: Context, stage: StageEnum) {
            val intent = Intent(context, TranscriptsActivity::class.java).apply {
                putExtra("stage", stage)
            }
            context.startActivity(intent)
        }
    }
}
