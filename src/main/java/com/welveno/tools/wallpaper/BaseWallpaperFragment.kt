/*
 * Shows a list of wallpapers as a grid and opens an image preview when one is tapped. The list and
 * flags arrive through newInstance. The RecyclerView is first built from lazyLoadData on the first
 * resume, and initView builds it again once hasInit is set. BaseWallpaperAdapter sizes each cell
 * from the screen size and the column count, may put an ad into some rows, and loads images with
 * Glide. updateEmptyView shows or hides a placeholder whose picture and text depend on network
 * availability.
 */
package com.welveno.tools.wallpaper

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ScreenUtils
import unnamed.AdHelper
import unnamed.DensityUtils
import unnamed.ImagePreviewer
import unnamed.Logger
import unnamed.NavigationBarUtils
import unnamed.NetworkUtils2
import unnamed.WallpaperModel

class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    companion object {

        /** A grid of [wallpapers] of [wallpaperType] in [spanCount] columns; a tap previews them. */
        fun newInstance(
            wallpapers: MutableList<WallpaperModel>,
            wallpaperType: Int,
            spanCount: Int,
            hasTag: Boolean = false,
            hasDark: Boolean = false,
            isFullScreenPreview: Boolean = false
        ): BaseWallpaperFragment = BaseWallpaperFragment().also {
            it.wallpapers = wallpapers
            it.wallpaperType = wallpaperType
            it.spanCount = spanCount
            it.hasTag = hasTag
            it.hasDark = hasDark
            it.isFullScreenPreview = isFullScreenPreview
        }
    }

    /**
     * Becomes true at the end of initRecyclerView, so initView leaves the first build to
     * lazyLoadData.
     */
    private var hasInit = false
    private var hasLazy = false
    private var isFullScreenPreview = false
    private var hasTag = false
    private var hasDark = false
    /**
     * Stays -1 until newInstance sets it. Together with hasTag, the value 3 makes a tap open group
     * preview; otherwise it is passed as the preview's type.
     */
    private var wallpaperType = -1
    /**
     * Column count of the grid and the divisor in every cell-size calculation in the adapter.
     */
    private var spanCount = 3
    private var wallpapers: MutableList<WallpaperModel> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.q2
    }

    override fun initView() {
        // lazyLoadData runs only once per instance, so a later initView call builds the list here
        // instead.
        if (hasInit) {
            initRecyclerView()
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (!hasLazy) {
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            view?.findViewById<RecyclerView>(R.id.Qg)?.layoutManager = layoutManager
            val adapter = BaseWallpaperAdapter(
                list = wallpapers,
                spanCount = spanCount,
                centerCrop = hasTag,
                mActivity = requireActivity()
            )
            view?.findViewById<RecyclerView>(R.id.Qg)?.adapter = adapter
            updateEmptyView(wallpapers.isEmpty())
            adapter.setOnItemClickListener { adapter, view, position ->
                //点击预览
                if (!ImagePreviewer.isPreviewAllowed()) return@setOnItemClickListener
                // Tagged type-3 lists open a whole group instead of single images. When hasDark is
                // set, the tap does nothing.
                if (hasTag && wallpaperType == 3) {
                    Logger.log("点击了${hasTag}")
                    if (hasDark) return@setOnItemClickListener
                    //图片预览
                    val models = ArrayList<PreviewImageModel>().apply {
                        wallpapers.forEach {
                            add(
                                PreviewImageModel(
                                    id = if (!TextUtils.isEmpty(it.id)) {
                                        try {
                                            it.id.toInt()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            0
                                        }
                                    } else 0,
                                    type = wallpaperType,
                                    url = it.url
                                )
                            )
                        }
                    }
                    // A group opens only when the tapped item has a non-empty groupId; otherwise
                    // the tap has no visible effect.
                    if (wallpapers[position].groupId.isNotEmpty() && wallpapers[position].groupId.isNotEmpty()) {
                        ImagePreviewer.previewGroup(
                            requireActivity(),
                            groupName = wallpapers[position].name,
                            groupId = wallpapers[position].groupId
                        )
                    }
                } else {
                    val wallpaper = wallpapers[position]
                    // For example, "12" gives 12, an empty id gives 0, and "a1" throws
                    // NumberFormatException, which is caught and gives 0.
                    val id = if (!TextUtils.isEmpty(wallpaper.id)) {
                        try {
                            wallpaper.id.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    } else 0
                    // Full-screen mode previews only the tapped wallpaper, as a one-element list
                    // of type 1, while wallpaperType is passed separately as the type argument.
                    if (isFullScreenPreview) {
                        val previewModels = arrayListOf(
                            PreviewImageModel(
                                id = id,
                                type = 1,
                                url = wallpaper.url
                            )
                        )
                        ImagePreviewer.preview(
                            requireActivity(),
                            imgModel = previewModels,
                            isFullPreview = true,
                            type = wallpaperType,
                            nameOrWallpaperPage = false
                        )
                    } else {
                        // As for the tapped item, a blank or non-numeric id becomes 0.
                        val previewModels = ArrayList<PreviewImageModel>().apply {
                            wallpapers.forEach {
                                add(
                                    PreviewImageModel(
                                        id = it.id.toIntOrNull() ?: 0,
                                        type = 1,
                                        url = it.url
                                    )
                                )
                            }
                        }
                        // Every wallpaper is passed and startIndex points at the tapped one.
                        ImagePreviewer.preview(
                            requireActivity(),
                            imgModel = previewModels,
                            startIndex = position,
                            type = wallpaperType,
                            nameOrWallpaperPage = false
                        )
                    }
                }
            }
        }
        // Set even when the list is empty, so later initView calls rebuild the grid.
        hasInit = true
    }

    /**
     * Adapter 实现
     *
     * @param list  数据，必须悬为WallpaperModel列表
     * @param spanCount 列表个数
     * @param centerCrop 是否是中间裁剪
     * @param useDefaultSize 预览size 是否使用默认size
     * @param hasAD 当前列表是否有AD
     * @param mActivity 当前关联的activity
     * **/
    class BaseWallpaperAdapter(
        list: MutableList<WallpaperModel>,
        private val spanCount: Int,
        private val centerCrop: Boolean,
        private val useDefaultSize: Boolean = true,
        private val hasAD: Boolean = false,
        private val mActivity: FragmentActivity
    ) : BaseQuickAdapter<WallpaperModel, BaseViewHolder>(R.layout.w2, list) {
        /**
         * Gives every position its own view type. RecyclerView reuses a holder only for the same
         * type, so size changes and ad views never move to another position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun convert(holder: BaseViewHolder, item: WallpaperModel) {
            // With hasAD, positions 3, 11, 19 and so on are ad slots (index % 8 == 3, index not
            // 0). indexOf returns the first element equal to item, and the slot is computed from
            // that match.
            if (hasAD && (data.indexOf(item) != 0 && data.indexOf(item) % 8 == 3)) {
                //Ad数据
                if (data[data.indexOf(item) - 3].english == "ad") {
                    return
                }
                // The ad is drawn into the item's root view, which the cast requires to be a
                // ViewGroup.
                item.english = "ad"
                AdHelper.showAd(
                    mActivity,
                    holder.itemView as ViewGroup
                )
                return
            }
            val img = holder.itemView.findViewById<ImageView>(R.id.Z1)
            val layoutParams = img.layoutParams
            // Default cell size in pixels. On a 1080x2340 screen with spanCount 3, the width is
            // 1080/3 - 10 = 350 and the height is 2340/5 - 10 = 458.
            layoutParams.width =
                ScreenUtils.getScreenWidth() / spanCount - 10
            layoutParams.height =
                ScreenUtils.getScreenHeight() / (spanCount + 2) - 10
            img.layoutParams = layoutParams
            //文字标签
            if (item.isVideo) {
                holder.setVisible(R.id.n1, true)
            }
            holder.setGone(R.id.aj, true)
            if (item.isGroup.isNotEmpty()) {
                holder.setVisible(R.id.uj, true)
                // In dark mode the group label is wrapped in parentheses.
                holder.setText(
                    R.id.uj,
                    if (NavigationBarUtils.isDarkMode(context)) {
                        "(${item.isGroup})"
                    } else {
                        item.isGroup
                    }
                )
                holder.setVisible(R.id.aj, true)
                holder.setText(R.id.aj, item.name)
            }
            //限定是否是中间裁剪
            if (centerCrop) {
                // The centerCrop and isResetSize blocks reapply the same default size and only
                // switch the scale type to CENTER_CROP.
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams.height =
                    ScreenUtils.getScreenHeight() / (spanCount + 2) - 10
                layoutParams.width =
                    ScreenUtils.getScreenWidth() / spanCount - 10
                img.layoutParams = layoutParams
            }
            //款式预览图片
            if (item.isResetSize) {
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams.height =
                    ScreenUtils.getScreenHeight() / (spanCount + 2) - 10
                layoutParams.width =
                    ScreenUtils.getScreenWidth() / spanCount - 10
                img.layoutParams = layoutParams
            }
            //预览图处理
            if (!useDefaultSize) {
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams.width =
                    ScreenUtils.getScreenWidth() / spanCount - 10
                // With useDefaultSize false, the cell is square on a full-screen display (350x350
                // in the example above) and otherwise 220 pixels high.
                if (NavigationBarUtils.isFullScreen(context)) {
                    layoutParams.height =
                        ScreenUtils.getScreenWidth() / spanCount - 10
                } else {
                    layoutParams.height = 220
                }
                img.layoutParams = layoutParams
            }
            // Rounded corners with radius 10 plus centerCrop. One placeholder image is used both
            // while loading and on error. An empty url leaves the ImageView unloaded.
            if (item.url.isNotEmpty()) {
                //添加圆角
                Glide.with(img)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .error(R.mipmap.D)
                            .placeholder(R.mipmap.D)
                    )
                    .load(item.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img)
            }
            //推荐壁纸预览图
            if (item.classifyImage != -1) {
                img.scaleType = ImageView.ScaleType.FIT_XY
                img.adjustViewBounds = true
                // With a navigation bar the height is 142 dp, converted by DensityUtils.dp2px.
                // Without one it is the default width divided by 1.655, for example 350 / 1.655 =
                // 211. The width is screen width / spanCount - 20, which gives 340 in the example.
                layoutParams.height = if (NavigationBarUtils.hasNavigationBar(context)) {
                    DensityUtils.dp2px(142f)
                } else {
                    ((ScreenUtils.getScreenWidth() / spanCount - 10) / 1.655).toInt()
                }
                layoutParams.width =
                    ScreenUtils.getScreenWidth() / spanCount - 20
                img.layoutParams = layoutParams
                Glide.with(img)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.D)
                            .placeholder(R.mipmap.D)
                    )
                    .load(item.classifyImage)
                    .into(img)
            }
        }
    }

    /**
     * Shows the w0 placeholder for an empty list and hides it otherwise. For an empty list, the
     * picture and text are chosen by whether the network is available.
     */
    @SuppressLint("MissingPermission")
    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            if (view?.findViewById<View>(R.id.w0)?.visibility != View.VISIBLE) {
                view?.findViewById<View>(R.id.w0)?.visibility = View.VISIBLE
            }
            //是否链接网络
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                view?.findViewById<View>(R.id.w0)
                    ?.findViewById<ImageView>(R.id.Gg)?.setImageResource(R.mipmap.F)
                view?.findViewById<View>(R.id.w0)?.findViewById<TextView>(R.id.ij)?.text =
                    view?.findViewById<View>(R.id.w0)?.context?.getText(R.string.e)
            } else {
                view?.findViewById<View>(R.id.w0)?.findViewById<TextView>(R.id.ij)?.text =
                    view?.findViewById<View>(R.id.w0)?.context?.getText(R.string.d)
                view?.findViewById<View>(R.id.w0)
                    ?.findViewById<ImageView>(R.id.Gg)?.setImageResource(R.mipmap.u0)
            }
        } else {
            // Visibility is written only when the placeholder is not already GONE.
            if (view?.findViewById<View>(R.id.w0)?.visibility == View.GONE) {
                return
            }
            view?.findViewById<View>(R.id.w0)?.visibility = View.GONE
        }
    }
}
