/*
 * Shows the signs of one category. start puts the category id and title into the intent, initView
 * sets the title, and loadData asks the view model for that id. Its trafficSignResults then fill
 * the list with each sign's title and info.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.drivingtest.databinding.ActivityTrafficSignListBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.TrafficSignResult
import com.welveno.drivingtest.ui.home.viewmodel.TrafficSignListViewModel

/**
 * The signs of one traffic-sign category, given by its id.
 */
class TrafficSignListActivity : AdBaseActivity<TrafficSignListViewModel, ActivityTrafficSignListBinding>() {

    private val adapter = object : BaseQuickAdapter<TrafficSignResult, BaseViewHolder>(R.layout.item_traffic_sign_list) {
        override fun convert(holder: BaseViewHolder, item: TrafficSignResult) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_info, item.info)
        }
    }

    companion object {
        /**
         * id may be null, so it is read back with extras.get and a cast instead of getIntExtra,
         * which would turn null into 0.
         */
        fun start(context: Context, id: Int?, title: String?) {
            context.startActivity(Intent(context, TrafficSignListActivity::class.java).apply {
                putExtra("id", id)
                putExtra("title", title)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_traffic_sign_list

    override fun initView() {
        mDataBinding.tvTitle.text = intent.getStringExtra("title")
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun initDataObserver() {
        mViewModel.trafficSignResults.observe(this) { adapter.setList(it) }
    }

    override fun loadData() {
        // An absent or null id reaches the view model as null.
        mViewModel.getTrafficSignResult(intent.extras?.get("id") as Int?)
    }
}
