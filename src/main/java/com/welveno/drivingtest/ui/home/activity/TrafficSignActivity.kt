/*
 * Lists the traffic-sign categories, each with its title and sign count. loadData asks
 * TrafficSignViewModel for them, and the trafficSigns observer fills the adapter. Tapping a row
 * starts TrafficSignListActivity with that category's id and title.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.drivingtest.databinding.ActivityTrafficSignBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.TrafficSignBean
import com.welveno.drivingtest.ui.home.viewmodel.TrafficSignViewModel

/**
 * The traffic-sign categories; a tap opens the signs of that category.
 */
class TrafficSignActivity : AdBaseActivity<TrafficSignViewModel, ActivityTrafficSignBinding>() {

    private val adapter = object : BaseQuickAdapter<TrafficSignBean, BaseViewHolder>(R.layout.item_traffic_sign) {
        override fun convert(holder: BaseViewHolder, item: TrafficSignBean) {
            holder.setText(R.id.tv_title, item.title)
            // num defaults to 0, so a category without a count shows 0个.
            holder.setText(R.id.tv_num, "${item.num}个")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TrafficSignActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_traffic_sign

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val sign = adapter.getItem(position)
            // id and title may be null; they are passed on as they are.
            TrafficSignListActivity.start(this, sign.id, sign.title)
        }
    }

    override fun initDataObserver() {
        mViewModel.trafficSigns.observe(this) { adapter.setList(it) }
    }

    override fun loadData() {
        mViewModel.getTrafficSignList()
    }
}
