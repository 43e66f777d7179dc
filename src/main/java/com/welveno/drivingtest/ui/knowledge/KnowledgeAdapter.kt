/*
 * Shows a four-column knowledge list that mixes a banner, section titles, topic cells and at most
 * one feed-ad row, and holds off ad loading until scrolling settles. setData builds the rows on IO
 * and swaps them in on Main. getItemViewType maps each row's class to a view type, which then
 * picks the layout, the grid span and the binding branch. bindRecyclerView has to be called to
 * attach the adapter, the grid and a scroll listener. That listener drives notifyAdItemsInRange,
 * and the scrollIdle flag it sets decides whether onBindViewHolder may request an ad, while each
 * AdBean keeps its own request, shown and view state.
 */
package com.welveno.drivingtest.ui.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.welveno.driveassistant.R
import unnamed.WebUrlBuilder
import com.welveno.drivingtest.util.setOnClick
import com.didichuxing.doraemonkit.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KnowledgeAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ids are only compared with one another: getItemViewType returns them, and both
     * onCreateViewHolder and the span lookup branch on them.
     */
    private val adViewType = 0
    private val bannerViewType = 1
    private val titleViewType = 2
    private val dataViewType = 3

    /**
     * Rows of mixed types; anything that is not an AdBean, BannerBean or ModuleTitleBean is bound
     * as a KnowledgeChildBean, and setData replaces the list only on the main thread.
     */
    private val data = arrayListOf<Any>()

    /**
     * Lazy, so the bridge is created on the first ad request rather than with the adapter.
     */
    private val adBridge by lazy {
        SQAdBridge(activity)
    }

    private var recyclerView: RecyclerView? = null

    private var clickListener: ItemClickListener? = null

    /**
     * Set to false by a drag and back to true only by the delayed idle check; while it is false,
     * binds skip new ad requests.
     */
    private var scrollIdle = true

    /**
     * Visible range captured at the first idle event; -1 in both fields means no snapshot is
     * pending.
     */
    private var firstVisiblePos = -1
    private var lastVisiblePos = -1

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when (item) {
            is AdBean -> {
                adViewType
            }

            is BannerBean -> {
                bannerViewType
            }

            is ModuleTitleBean -> {
                titleViewType
            }

            else -> {
                dataViewType
            }
        }
    }

    /**
     * Call once after construction; it makes this adapter the list's adapter and installs the grid
     * and the scroll listener.
     */
    fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.apply {
            adapter = this@KnowledgeAdapter
            val layoutManager = GridLayoutManager(activity, 4)
            // Topic cells take one of four spans and every other row takes the full width, so a
            // title followed by six children lays out as a full row, a row of four and a row of
            // two.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = getItemViewType(position)
                    if (itemViewType == dataViewType) {
                        return 1
                    }
                    return 4
                }
            }
            this.layoutManager = layoutManager

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            var firstVisibleItemPosition = -1
                            var lastVisibleItemPosition = -1
                            recyclerView.layoutManager?.let {
                                when (it) {
                                    is GridLayoutManager -> {
                                        firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                                        lastVisibleItemPosition = it.findLastVisibleItemPosition()
                                        // Only an idle event with no pending snapshot records one,
                                        // so a second idle within the same second keeps the
                                        // earlier range.
                                        if (firstVisiblePos == -1 && lastVisiblePos == -1) {
                                            firstVisiblePos = firstVisibleItemPosition
                                            lastVisiblePos = lastVisibleItemPosition
                                        }
                                    }
                                }
                            }
                            // Only load ads once the visible range has stayed the same for a second
                            postDelayed({
                                // The range shown one second later is checked against the stored
                                // snapshot. If they match, the list is still where it first came
                                // to rest, and ads in that range are reloaded.
                                val manager = recyclerView.layoutManager as? GridLayoutManager
                                // For example, if the list settles showing rows 3 to 10 and still
                                // shows 3 to 10 a second later, unloaded ads there are rebound; if
                                // it has moved to 5 to 12, nothing is rebound by this check.
                                if (manager?.findFirstVisibleItemPosition() == firstVisiblePos && manager.findLastVisibleItemPosition() == lastVisiblePos) {
                                    notifyAdItemsInRange(
                                        true,
                                        firstVisiblePos,
                                        lastVisiblePos
                                    )
                                }
                                // The reset happens whether or not the range matched, so the next
                                // idle event takes a fresh snapshot.
                                firstVisiblePos = -1
                                lastVisiblePos = -1
                            }, 1000)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Only clears the idle flag; the range arguments default to -1 and are
                            // never read.
                            notifyAdItemsInRange(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs in the activity's lifecycle scope. Two groups with three and two children give nine
     * rows: banner, title, three children, ad, title, two children. An empty list gives only the
     * banner.
     */
    fun setData(groups: ArrayList<KnowledgeGroupBean>) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The rows are built off the main thread and swapped in on it, where the list is read.
                val rows = arrayListOf<Any>().apply {
                    add(BannerBean())
                    groups.forEachIndexed { idx, group ->
                        add(ModuleTitleBean(group.title))
                        group.children.forEach { knowledgeChildBean ->
                            add(knowledgeChildBean)
                        }
                        if (idx == 0) {
                            add(AdBean())
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    data.clear()
                    data.addAll(rows)
                    // A full refresh, so every visible row is rebound, including the ad row.
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Banner rows are only inflated; onBindViewHolder has no branch for them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == adViewType) {
            var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_ad, parent, false)
            AdViewHolder(view)
        } else if (viewType == bannerViewType) {
            var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_banner, parent, false)
            BannerViewHolder(view)
        } else if (viewType == titleViewType) {
            var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_module_title, parent, false)
            ModuleTitleViewHolder(view)
        } else {
            var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_data, parent, false)
            DataViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                // Three paths: a stored ad view is reattached; an ad that is pending, already
                // shown or bound during scrolling is left alone; otherwise a new request starts.
                val adItemBean = data[position] as AdBean
                val viewAd = holder.getViewOrNull<ViewGroup>(R.id.viewAd)
                viewAd?.let {
                    // Cleared on every bind so a recycled container never keeps another row's ad.
                    viewAd.removeAllViews()
                    if (adItemBean.adView != null) {
                        // With a stored view but no connection the container stays empty, and the
                        // return below still prevents a new request.
                        if (NetworkUtils.isConnected()) {
                            // 移除广告层级,避免因为快速滑动添加到不同设置时出异常
                            adItemBean.adView?.let {
                                (it.parent as? ViewGroup)?.removeView(it)
                            }

                            viewAd.addView(adItemBean.adView)
                        }
                        return
                    }
                    // isRequested blocks duplicate requests while one is in flight, isShown blocks
                    // a reload after display, and !scrollIdle leaves the request to the idle-range
                    // check.
                    if (adItemBean.isRequested || adItemBean.isShown || !scrollIdle) {
                        return
                    }
                    adItemBean.isRequested = true
                    // The callbacks write their results back onto the bean, so later binds and
                    // notifyAdItemsInRange see the current state.
                    loadFeedAd(viewAd, listener = object : FeedAdListener {
                        override fun onRenderSuccess(adView: View) {
                            super.onRenderSuccess(adView)
                            // Stored so that later binds take the reattach path instead of
                            // requesting again.
                            adItemBean.adView = adView
                        }

                        override fun onRenderFail(view: View?) {
                            super.onRenderFail(view)
                            // Clearing the flag lets a later bind or idle check try again.
                            adItemBean.isRequested = false
                        }

                        override fun onAdLoadedFail() {
                            super.onAdLoadedFail()
                            adItemBean.isRequested = false
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            adItemBean.isShown = true
                        }

                        override fun onDislike() {
                            super.onDislike()
                            // Rebinds the position captured at bind time. With the view gone, that
                            // bind clears the container, and if the ad had already been shown it
                            // is not requested again.
                            adItemBean.adView = null
                            notifyItemChanged(position)
                        }
                    })
                }
            }

            is ModuleTitleViewHolder -> {
                val titleBean = data[position] as ModuleTitleBean
                val tvTitle = holder.getViewOrNull<TextView>(com.welveno.base.R.id.tvTitle)
                tvTitle?.text = titleBean.title
            }

            is DataViewHolder -> {
                // Any row that falls into the data view type must be a KnowledgeChildBean for this
                // cast.
                val childBean = data[position] as KnowledgeChildBean
                val ivIcon = holder.getViewOrNull<ImageView>(com.welveno.base.R.id.must_icon_iv)
                val ivTitle = holder.getViewOrNull<TextView>(com.welveno.base.R.id.must_title_tv)
                ivIcon?.setImageResource(childBean.item.iconRes)
                ivTitle?.text = childBean.item.title
                // The click builds a URL from the topic and hands it to the listener; nothing
                // happens if no listener was set.
                holder.itemView.setOnClick {
                    clickListener?.onItemClick(
                        WebUrlBuilder.buildUrl(
                            topic = childBean.item
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes its arguments to startFeed in the bridge's order. The defaults are an empty ad id,
     * fitsSystemWindows on and intercept off.
     */
    private fun loadFeedAd(
        viewAd: ViewGroup,
        adId: String = "",
        fitsSystemWindows: Boolean = true,
        listener: FeedAdListener? = null,
        intercept: Boolean = false
    ) {
        adBridge.startFeed(
            activity,
            viewAd,
            listener,
            adId,
            fitsSystemWindows,
            intercept
        )
    }

    private class AdViewHolder(view: View) : BaseViewHolder(view)

    private class BannerViewHolder(view: View) : BaseViewHolder(view)

    private class ModuleTitleViewHolder(view: View) : BaseViewHolder(view)

    private class DataViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Records the scroll state. When idle and given a range, it rebinds only those AdBean rows in
     * range that have no view and have not been shown, which sends them through the request path
     * in onBindViewHolder now that scrollIdle is true.
     */
    private fun notifyAdItemsInRange(
        scrollIdle: Boolean,
        firstVisiblePos: Int = -1,
        lastVisiblePos: Int = -1
    ) {
        this.scrollIdle = scrollIdle
        if (!scrollIdle) {
            return
        }
        /**
         * A -1 bound means no range was captured, so nothing is rebound.
         */
        if (firstVisiblePos == -1) {
            return
        }
        if (lastVisiblePos == -1) {
            return
        }
        val needInsertAdItemPosList = arrayListOf<Int>()
        data.forEachIndexed { index, any ->
            if (firstVisiblePos <= index && index <= lastVisiblePos) {
                if (any is AdBean) {
                    if (any.adView == null && !any.isShown) {
                        needInsertAdItemPosList.add(index)
                    }
                }
            }
        }
        needInsertAdItemPosList.forEach {
            notifyItemChanged(it)
        }
    }

}
