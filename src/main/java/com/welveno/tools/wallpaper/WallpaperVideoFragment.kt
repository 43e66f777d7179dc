/*
 * Shows a paged grid of wallpapers or videos for one class, loaded from the API with
 * pull-to-refresh and load-more. newFragment stores the class id, type and ad flag in the
 * arguments, and onCreate reads them back. initRecyclerView uses the type and the ad flag to pick
 * the grid width, the adapter and the click handling. lazyLoadData starts an auto refresh, which
 * reaches postData through onRefresh. postData sends the request on the IO dispatcher, then
 * switches to the main dispatcher to update items, the adapters, pageNo and the empty-state view.
 */
package com.welveno.tools.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.wallpaper.BaseWallpaperFragment.BaseWallpaperAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.DensityUtils
import unnamed.GroupListModel
import unnamed.ImagePreviewer
import unnamed.Logger
import unnamed.NavigationBarUtils
import unnamed.NetworkUtils2
import unnamed.OnItemClickListener
import unnamed.PreviewCard
import unnamed.ViewportHelper
import unnamed.WallpaperModel

/**
 * Acts as both SmartRefreshLayout listeners itself; initRecyclerView registers this instance for
 * refresh and load-more on R.id.z0.
 */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Types 2 and 3 get their own adapters and requests; type 3 also gets a three-column grid, and
     * every other value gets two columns.
     */
    private var wallpaperType: Int = 2
    /**
     * -1 makes postData show a toast and send no request, so this value must be replaced from the
     * arguments before any load.
     */
    private var classId: Int? = -1
    /**
     * Chooses between two separate paths, both in initRecyclerView and in postData: ad-enabled
     * results are first kept in items, while the other path feeds videoAdapter directly.
     */
    private var adEnabled: Boolean = false
    private var wallpaperAdapter: BaseWallpaperAdapter? = null
    private var adAdapter: WallpaperAdAdapter? = null
    private var videoAdapter: VideoAdAdapter? = null
    /**
     * Sent as the page size of every request, and also the number of placeholder cards shown
     * before the first response without ads.
     */
    private val pageSize: Int = 20
    /**
     * Number of the last page that was loaded; onLoadMore asks for the page after it, and
     * onRefresh resets it to 1.
     */
    private var pageNo: Int = 1

    /**
     * Filled only on the ad-enabled path; click handlers rebuild their preview lists from it, so
     * its order matches the adapter positions.
     */
    private var items: MutableList<WallpaperModel> = mutableListOf()

    companion object Factory {

        // The values go into the arguments bundle too, so a fragment restored after a rotation
        // or a process restart keeps them. An instance not built here keeps the defaults 2 and
        // false.
        fun newFragment(classId: Int, adEnabled: Boolean, wallpaperType: Int): WallpaperVideoFragment {
            val fragment = WallpaperVideoFragment()
            fragment.wallpaperType = wallpaperType
            fragment.adEnabled = adEnabled
            val bundle = Bundle().apply {
                putInt("classId", classId)
                putInt("wallpaperType", wallpaperType)
                putBoolean("adEnabled", adEnabled)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt without a default returns 0, so an arguments bundle that lacks classId
        // leaves classId at 0, not -1, and passes the check in postData.
        arguments?.let {
            classId = it.getInt("classId")
            // The field's current value is the fallback, so a missing key keeps the value
            // newFragment assigned or the field default.
            wallpaperType = it.getInt("wallpaperType", wallpaperType)
            adEnabled = it.getBoolean("adEnabled", adEnabled)
        }
    }

    override fun initView() {
        initRecyclerView()

        // Dark navigation-bar icons are applied only on devices that report a navigation bar.
        if (NavigationBarUtils.hasNavigationBar(requireContext())) {
            ImmersionBar.with(this).navigationBarDarkIcon(true, 1f).init()
        }
        ViewportHelper.getInstance().attach(requireContext())
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        Logger.info("加载当前壁纸-----》$wallpaperType")
        // Relies on initRecyclerView having registered this fragment as the refresh listener,
        // because the data load then goes through onRefresh.
        view?.findViewById<SmartRefreshLayout?>(R.id.z0)?.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.r2
    }

    private fun initRecyclerView() {
        // The same view is looked up again for each call; every lookup is null-safe, so nothing
        // happens if the fragment has no view yet.
        view?.findViewById<SmartRefreshLayout?>(R.id.z0)?.setEnableLoadMore(true)
        view?.findViewById<SmartRefreshLayout?>(R.id.z0)?.setOnRefreshListener(this)
        view?.findViewById<SmartRefreshLayout?>(R.id.z0)?.setOnLoadMoreListener(this)
        // For example, type 3 gives three columns and type 2 gives two; the span lookups below can
        // widen a single cell to two columns.
        val spanCount = if (wallpaperType == 3) {
            3
        } else {
            2
        }
        val manager = GridLayoutManager(requireContext(), spanCount)
        view?.findViewById<RecyclerView?>(R.id.y0)?.layoutManager = manager
        // This branch decides which adapter field gets set; postData only updates the adapter that
        // matches the same adEnabled and type combination.
        if (adEnabled) {
            // 广告壁纸
            if (wallpaperType == 2) {
                val previewCards = mutableListOf<PreviewCard>()
                for (wallpaper in items) {
                    val id = wallpaper.id.toInt()
                    val url = wallpaper.url
                    // indexOf returns the first equal element, so two equal models share the seqNo
                    // of the earlier one. This list is built from whatever items holds when the
                    // view is created.
                    val seqNo = items.indexOf(
                        wallpaper
                    )
                    previewCards.add(
                        PreviewCard("", id, "", url, "", "", seqNo)
                    )
                }
                adAdapter = WallpaperAdAdapter(this)
                adAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, data: PreviewCard, position: Int) {
                        // The preview list is rebuilt from items on every tap, so it includes
                        // pages added after the adapter was created; the adapter position is
                        // passed on as the start index.
                        val models = mutableListOf<PreviewImageModel>()
                        for (wallpaper in items) {
                            models.add(
                                PreviewImageModel(wallpaper.id.toInt(), 2, wallpaper.url)
                            )
                        }
                        ImagePreviewer.show(
                            requireActivity(), models, true, position, 2, true
                        )
                    }
                })
                adAdapter?.setData(previewCards, true)
                view?.findViewById<RecyclerView?>(R.id.y0)?.adapter = adAdapter
                // A position takes two columns only when videoAdapter reports view type 1 for it;
                // otherwise it takes one column.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (videoAdapter != null && videoAdapter!!.getItemViewType(position) == 1) {
                            return 2
                        }
                        return 1
                    }
                }
                // 不缓存类型为 1 的条目视图
                view?.findViewById<RecyclerView?>(R.id.y0)?.recycledViewPool?.setMaxRecycledViews(
                    1, 0
                )
            } else if (wallpaperType == 3) {
                // postData changes items in place for type 3 and then calls only
                // notifyDataSetChanged on this adapter.
                wallpaperAdapter = BaseWallpaperAdapter(items, 3, true, true, mActivity = requireActivity())
                view?.findViewById<RecyclerView?>(R.id.y0)?.adapter = wallpaperAdapter
            }
            // Runs only when wallpaperAdapter is non-null. Ids are parsed one by one: "12" becomes
            // 12, and an empty or non-numeric id becomes 0 after its stack trace is printed, so
            // one bad id does not stop the preview.
            wallpaperAdapter?.setOnItemClickListener { _, view, position ->
                val models = mutableListOf<PreviewImageModel>()
                for (wallpaper in items) {
                    models.add(
                        PreviewImageModel(
                            if (!TextUtils.isEmpty(wallpaper.id)) {
                                try {
                                    wallpaper.id.toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            } else {
                                0
                            }, wallpaperType, wallpaper.url
                        )
                    )
                }
                // Type 1 calls the previewer with true as its third argument, while types other
                // than 1 and 3 pass false; type 3 does nothing here.
                when (wallpaperType) {
                    1 -> {
                        ImagePreviewer.show(requireActivity(), models, true, position, wallpaperType, false)
                    }

                    3 -> {

                    }

                    else -> {
                        ImagePreviewer.show(requireActivity(), models, false, position, wallpaperType, false)
                    }
                }

            }
        } else {
            val previewCards = mutableListOf<PreviewCard>()
            // Adds pageSize identical placeholder cards with id -1, so the grid has cells to show
            // before the first response arrives.
            for (index in 0 until pageSize) {
                previewCards.add(
                    PreviewCard("", -1, "", "", "", "")
                )
            }
            // View type 1 rows are the two-column rows in the span lookup below; a pool size of 0
            // means their views are never reused.
            view?.findViewById<RecyclerView?>(R.id.y0)?.recycledViewPool?.setMaxRecycledViews(
                1, 0
            )
            videoAdapter = VideoAdAdapter(this)
            view?.findViewById<RecyclerView?>(R.id.y0)?.adapter = videoAdapter
            // Adds a 5 dp gap, converted to pixels for the current display density, between grid
            // cells.
            view?.findViewById<RecyclerView?>(R.id.y0)?.addItemDecoration(
                GridSpaceItemDecoration(
                    DensityUtils.dpToPx(
                        5, requireContext()
                    )
                )
            )
            videoAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, data: PreviewCard, position: Int) {
                    // The position indexes the adapter's full row list, which may include rows
                    // that are not PreviewCard.
                    val rows = videoAdapter!!.data
                    val model = rows[position]
                    val videos = rows.filterIsInstance<PreviewCard>()
                    // Maps the tapped row into the cards-only list. For example, rows [A, X, B]
                    // where X is not a card: tapping position 2 gives videos [A, B] and pos 1. A
                    // non-card row gives -1, and an earlier equal card gives that card's index.
                    val pos = videos.indexOf(model)
                    val models = mutableListOf<PreviewImageModel>()
                    for (wallpaper in videos) {
                        models.add(
                            PreviewImageModel(wallpaper.id, 2, wallpaper.url)
                        )
                    }
                    ImagePreviewer.show(
                        requireActivity(), models, true, pos, 2, false
                    )
                }
            })
            // The same two-column rule as in the ad branch, attached here to the adapter this
            // branch creates.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (videoAdapter != null && videoAdapter!!.getItemViewType(position) == 1) {
                        return 2
                    }
                    return 1
                }
            }
            // The second argument has the same role as the isLoadMore flag that postData passes to
            // this adapter.
            videoAdapter?.setData(previewCards, true)
        }
    }

    /**
     * 显示或隐藏空状态视图
     */
    private fun showEmptyState(isEmpty: Boolean) {
        // Visibility is written only when it changes, and a null view or a missing x0 turns every
        // step into a no-op.
        if (isEmpty) {
            if (view?.findViewById<View?>(R.id.x0)?.visibility != View.VISIBLE)
                view?.findViewById<View?>(R.id.x0)?.visibility = View.VISIBLE
            // The icon and text depend on the connection state at the moment this runs, not on why
            // the list is empty.
            if (NetworkUtils2.isConnected(requireContext())) {
                view?.findViewById<View?>(R.id.x0)?.findViewById<ImageView?>(R.id.Gg)
                    ?.setImageResource(R.mipmap.F)
                view?.findViewById<View?>(R.id.x0)?.findViewById<TextView?>(R.id.ij)?.text =
                    view?.findViewById<View?>(R.id.x0)?.context?.getText(R.string.e)
            } else {
                view?.findViewById<View?>(R.id.x0)?.findViewById<TextView?>(R.id.ij)?.text =
                    view?.findViewById<View?>(R.id.x0)?.context?.getText(R.string.d)
                view?.findViewById<View?>(R.id.x0)?.findViewById<ImageView?>(R.id.Gg)
                    ?.setImageResource(R.mipmap.u0)
            }
        } else {
            if (view?.findViewById<View?>(R.id.x0)?.visibility != View.GONE)
                view?.findViewById<View?>(R.id.x0)?.visibility = View.GONE
        }
    }

    private fun postData(page: Int, isLoadMore: Boolean) {
        // The -1 check runs before any request, so every caller gets a toast instead of a load.
        if (classId == -1) {
            ToastUtils.showLong("classId 传递失败！")
            return
        }
        // Each of the three request branches builds the same map of classId, pageNo and pageSize;
        // they differ only in the endpoint and in how the response reaches an adapter.
        if (adEnabled) {
            // The request runs on the IO dispatcher, and each result is applied in a nested launch
            // on the main dispatcher, because views and adapters must only be touched from the
            // main thread.
            launch(Dispatchers.IO) {
                try {
                    val map = hashMapOf<String, String>()
                    map["classId"] = classId.toString()
                    map["pageNo"] = page.toString()
                    map["pageSize"] = pageSize.toString()
                    val response = ApiClient.api().fetchWallpapers(map)
                    // 在主线程中更新 UI
                    launch(Dispatchers.Main) {
                        if (response.code == BaseResponse.SUCCESS_CODE) {
                            // pageNo moves only after a successful load-more. For example, from
                            // pageNo 1 a load-more asks for page 2 and sets pageNo to 2 on
                            // success; after a failure pageNo stays 1, so the next load-more asks
                            // for page 2 again.
                            if (isLoadMore) {
                                pageNo++
                            }
                            if (wallpaperType == 2) {
                                val data = response.data
                                if (page == 1) {
                                    // An empty first page shows the empty state but leaves the
                                    // items from earlier loads in place.
                                    if (data.items.isNotEmpty()) {
                                        this@WallpaperVideoFragment.items.clear()
                                        for (lt in (data.items)) {
                                            this@WallpaperVideoFragment.items.add(
                                                WallpaperModel(
                                                    id = lt.id.toString(), url = lt.url, isVideo = true
                                                )
                                            )
                                        }
                                        showEmptyState(false)
                                    } else {
                                        showEmptyState(true)
                                    }
                                } else {
                                    // Later pages are appended without checking for duplicates and
                                    // without touching the empty state.
                                    for (lt in (data.items)) {
                                        this@WallpaperVideoFragment.items.add(
                                            WallpaperModel(
                                                id = lt.id.toString(), url = lt.url, isVideo = true
                                            )
                                        )
                                    }
                                }
                                Logger.info("111111111$wallpaperAdapter")
                                // Sends the whole items list on every page and not just the new
                                // rows; seqNo is each item's first index in items, and the string
                                // id is parsed back to Int.
                                adAdapter?.setData(items.map { PreviewCard("", it.id.toInt(), "", it.url, "", "", items.indexOf(it)) }, false)
                            } else if (wallpaperType == 3) {
                                // The response data is cast to GroupListModel here; the group id,
                                // name and id fill seqNo, web and ref.
                                val data = response.data as GroupListModel
                                Logger.debug("tag", data.toString())
                                if (page == 1) {
                                    if (data.items.isNotEmpty()) {
                                        this@WallpaperVideoFragment.items.clear()
                                        for (lt in (data.items)) {
                                            this@WallpaperVideoFragment.items.add(
                                                WallpaperModel(
                                                    id = lt.id.toString(),
                                                    url = lt.url,
                                                    seqNo = lt.groupId.toString(),
                                                    web = lt.name,
                                                    ref = lt.id.toString()
                                                )
                                            )
                                        }
                                        showEmptyState(false)
                                    } else {
                                        showEmptyState(true)
                                    }
                                } else {
                                    for (lt in (data.items)) {
                                        this@WallpaperVideoFragment.items.add(
                                            WallpaperModel(
                                                id = lt.id.toString(),
                                                url = lt.url,
                                                seqNo = lt.groupId.toString(),
                                                web = lt.name,
                                                ref = lt.id.toString()
                                            )
                                        )
                                    }
                                }
                                // For any type other than 2 or 3, a successful response only
                                // advances pageNo.
                                wallpaperAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // The server message is preferred; the fallback toast adds the
                            // response code.
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showLong(response.msg)
                            } else {
                                ToastUtils.showLong("请求服务失败！" + response.code)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // 切换到主线程更新 UI
                    launch(Dispatchers.Main) {
                        ToastUtils.showLong("网络请求失败！")
                    }
                }
            }
        } else {
            // Without ads, every type except 2 calls the video endpoint and hands its rows to
            // videoAdapter unchanged.
            if (wallpaperType != 2) {
                launch(Dispatchers.IO) {
                    try {
                        val map = hashMapOf<String, String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = page.toString()
                        map["pageSize"] = pageSize.toString()
                        val response = ApiClient.api().fetchVideos(map)
                        // 在主线程中更新 UI
                        launch(Dispatchers.Main) {
                            if (response.code == BaseResponse.SUCCESS_CODE) {
                                if (isLoadMore) {
                                    pageNo++
                                }
                                // The empty state is decided only on a refresh, so an empty
                                // load-more page leaves the grid and the empty view as they were.
                                if (!isLoadMore) {
                                    if (response.data.items.isNotEmpty()) {
                                        showEmptyState(false)
                                    } else {
                                        showEmptyState(true)
                                    }
                                }
                                // isLoadMore is passed straight through, so the adapter receives
                                // the same flag that made the request.
                                videoAdapter?.setData(response.data.items, isLoadMore)
                            } else {
                                if (!TextUtils.isEmpty(response.msg)) {
                                    ToastUtils.showLong(response.msg)
                                } else {
                                    ToastUtils.showLong("请求服务失败！" + response.code)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // 切换到主线程更新 UI
                        launch(Dispatchers.Main) {
                            ToastUtils.showLong("网络请求失败！")
                        }
                    }
                }
            } else {
                launch(Dispatchers.IO) {
                    try {
                        val map = hashMapOf<String, String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = page.toString()
                        map["pageSize"] = pageSize.toString()
                        val response = ApiClient.api().fetchWallpapers(map)
                        // 在主线程中更新 UI
                        launch(Dispatchers.Main) {
                            if (response.code == BaseResponse.SUCCESS_CODE) {
                                if (isLoadMore) {
                                    pageNo++
                                }
                                if (!isLoadMore) {
                                    if (response.data.items.isNotEmpty()) {
                                        showEmptyState(false)
                                    } else {
                                        showEmptyState(true)
                                    }
                                }
                                // Each wallpaper becomes a PreviewCard with its title, id and url;
                                // the remaining text fields are left empty.
                                val cards = mutableListOf<PreviewCard>()
                                for (wallpaper in response.data.items) {
                                    cards.add(
                                        PreviewCard(
                                            wallpaper.title.toString(), wallpaper.id, "", wallpaper.url, "", ""
                                        )
                                    )
                                }
                                // The click handler set in initRecyclerView later reads these
                                // cards back through videoAdapter.data.
                                videoAdapter?.setData(cards, isLoadMore)
                            } else {
                                if (!TextUtils.isEmpty(response.msg)) {
                                    ToastUtils.showLong(response.msg)
                                } else {
                                    ToastUtils.showLong("请求服务失败！" + response.code)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // 切换到主线程更新 UI
                        launch(Dispatchers.Main) {
                            ToastUtils.showLong("网络请求失败！")
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the page after pageNo and marks it as load-more. finishLoadMore(2000) is called
     * right away, without waiting for the request to finish.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postData(pageNo + 1, true)
        refreshLayout.finishLoadMore(2000)
    }

    /**
     * pageNo is reset before the request, so a later load-more asks for page 2 even if this
     * refresh fails.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        postData(1, false)
        // The refresh animation ends 2000 ms from now, whatever happens to the request; the
        // results arrive later through postData.
        refreshLayout.finishRefresh(2000)
    }
}
