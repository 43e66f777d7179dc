/*
 * Shows a swipeable pager of head images passed in by URL and lets the user save the one on
 * screen. start packs a URL list, a parallel ID list, a start index and two flags into the intent
 * and launches with request code 10100. initView reads these back, builds one HeadBrowseFragment
 * per URL and wires the back, share and download buttons. The save path runs from an AdHelper
 * callback into ImageDownloader, whose listener returns to the main thread to show a toast, close
 * the loading dialog and preview the saved file. Both lists are indexed by the same pager
 * position, so they must line up entry for entry.
 */
package com.welveno.tools.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welveno.tools.R
import com.welveno.tools.adapter.FragmentAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.fragment.HeadBrowseFragment
import com.welveno.tools.wallpaper.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionHelper
import unnamed.AdHelper
import unnamed.CacheManager
import unnamed.DownloadListener
import unnamed.ImageDownloader
import unnamed.ImagePreviewer
import unnamed.PermissionHelper
import unnamed.WallpaperUtils
import unnamed.onClick
import java.io.File
import java.net.URL

class HeadImageBrowseActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * urlIdList is read at the same index as urlList when saving, so it needs at least as many
         * entries as there are pages; index chooses the first page shown.
         */
        fun start(activity: Activity, urlList: Array<String>, urlIdList: Array<String>, index: Int, isAd: Boolean, wxShare: Boolean) {
            val intent = Intent(activity, HeadImageBrowseActivity::class.java)
            intent.putExtra("GOTO_HEAD_INDEX_KEY", index)
            intent.putExtra("GOTO_HEAD_LIST_KEY", urlList)
            intent.putExtra("GOTO_HEAD_ID_LIST_KEY", urlIdList)
            intent.putExtra("GOTO_HEAD_IS_AD_KEY", isAd)
            intent.putExtra("GOTO_HEAD_WX_SHARE", wxShare)
            activity.startActivityForResult(intent, 10100)
        }
    }

    private var startIndex: Int = 0
    private var adapter: FragmentAdapter? = null

    private var loadingDialog: LoadingDialog? = null
    private var urlList: Array<String>? = null
    private var urlIdList: Array<String>? = null

    private var downloading = false
    private var isAd = false
    private var wxShare = false
    private var currentPosition = 0

    private lateinit var headPager: ViewPager2

    private var headType = 4

    override fun getLayoutId(): Int {
        return R.layout.activity_head_image_browse
    }

    override fun initView() {
        ImageDownloader.getInstance().register(this)

        headPager = findViewById(R.id.must_head_pager_vp2)
        loadingDialog = LoadingDialog(this)
        urlList = intent.getStringArrayExtra("GOTO_HEAD_LIST_KEY")
        urlIdList = intent.getStringArrayExtra("GOTO_HEAD_ID_LIST_KEY")
        startIndex = intent.getIntExtra("GOTO_HEAD_INDEX_KEY", 0)
        // start never writes this key, so an activity opened through start keeps the default of 4.
        headType = intent.getIntExtra("GOTO_HEAD_TYPE_KEY", 4)
        isAd = intent.getBooleanExtra("GOTO_HEAD_IS_AD_KEY", false)
        wxShare = intent.getBooleanExtra("GOTO_HEAD_WX_SHARE", false)
        currentPosition = startIndex
        adapter = FragmentAdapter(this)
        // Each URL gets a fragment at its own index with item id index*10, so the fourth URL
        // (index 3) gets id 30.
        urlList?.let { urlList ->
            for (index in urlList.indices) {
                adapter?.addFragment(HeadBrowseFragment.newInstance(urlList[index]), index, index * 10L)
            }
            // With three or more URLs, two pages are kept on each side of the current one; with
            // one or two URLs the limit equals the page count, so two URLs give a limit of 2.
            if (urlList.size > 2) {
                headPager.offscreenPageLimit = 2
            } else {
                headPager.offscreenPageLimit = adapter!!.itemCount
            }

        }

        headPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Stores the newly shown page, then posts message 1 to mHandler after a 500 ms
                // delay, with the position in arg1.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 500)
            }
        })

        headPager.adapter = adapter
        // Called after the adapter is attached so that startIndex refers to a page that already
        // exists.
        headPager.setCurrentItem(startIndex)
        findViewById<View>(R.id.head_back).setOnClickListener { onBackClick(it) }
        findViewById<View>(R.id.head_wx_share).visibility =
            if (wxShare) View.VISIBLE else View.GONE
        // The share button, shown only when wxShare is true, goes through onDownloadClick rather
        // than the save path below.
        findViewById<View>(R.id.head_wx_share).setOnClickListener { onDownloadClick(it) }
        findViewById<View>(R.id.must_but_download_any).onClick {
            // Reset on each tap; the end block sets it to true before it starts work, so a repeat
            // run of end for the same tap returns early.
            downloading = false
            AdHelper.showAdThenRun(this@HeadImageBrowseActivity, true, action = {
                PermissionHelper.getInstance().invoke(this@HeadImageBrowseActivity)
            }, end = {
                if (downloading) return@showAdThenRun
                downloading = true
                try {
                    // The index comes from the pager's current item, not from currentPosition, and
                    // the same index is used for both arrays.
                    val curPosition = headPager.currentItem
                    val url = urlList!![curPosition]
                    val wallpaperId = urlIdList!![curPosition]
                    // The saved name is the md5 of the URL plus its extension, so a URL with path
                    // /img/a.png becomes the hash followed by .png, and the same URL always maps
                    // to the same file name.
                    val md5 = WallpaperUtils.md5(url)
                    var type = ".jpg"

                    try {
                        val urlsuffix = URL(url).path
                        // The extension runs from the last dot of the URL path, so "/a.b/c.png"
                        // gives ".png". A path with no dot makes lastIndexOf return -1, substring
                        // throws, and ".jpg" is kept.
                        type = urlsuffix.substring(urlsuffix.lastIndexOf("."))
                    } catch (e: Exception) {
                    }

                    val fileName = "$md5$type"

                    loadingDialog?.show()
                    ImageDownloader.getInstance().download(this@HeadImageBrowseActivity,
                        url,
                        fileName,
                        object : DownloadListener {
                            override fun onDownloadComplete(success: Boolean) {
                                // The toast, dialog dismissal and preview are moved to the main
                                // thread because the listener runs on the download thread.
                                launch(Dispatchers.Main) {
                                    showToast(if (success) "下载成功 SDcard/Download目录" else "您未开启储存权限，无法使用此功能")
                                    loadingDialog?.dismiss()
                                }

                                if (success) {
                                    try {
                                        // Looks in the cache manager's download directory for the
                                        // file under the name built above and previews it only if
                                        // the file exists; any error here is dropped, which leaves
                                        // the toast as the only feedback.
                                        val file = File(CacheManager.getInstance().getDownloadDir(), fileName)
                                        if (file.exists()) {
                                            launch(Dispatchers.Main) { ImagePreviewer.show(this@HeadImageBrowseActivity, file.absolutePath) }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            // Progress is ignored, so the loading dialog stays up until completion
                            // is reported.
                            override fun onDownloadProgress(progress: Int) {
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("URL下载异常")
                    // A failed setup closes the dialog here; a started download closes it in its
                    // listener.
                    loadingDialog?.dismiss()
                }
            })
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The index and URL are read from the pager in the same way as in the save path, but only
     * ActionHelper.perform is called.
     */
    private fun onDownloadClick(view: View) {
        val curPosition = headPager.currentItem
        val url = urlList!![curPosition]
        ActionHelper.perform()
    }

}
