/*
 * Every public entry point funnels into openPreview. It builds a fullscreen black Dialog holding a
 * ViewPager2 with one ImageView page per URL, plus an optional centred title. The showing field
 * holds the open dialog. It is set just before show and cleared by the dismiss listener, and
 * isPreviewAllowed reads it to block a second preview.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.welveno.tools.wallpaper.PreviewImageModel
import kotlin.Unit

/**
 * Shows images full screen, one page each, swiped sideways; a tap closes the preview. One preview
 * is open at a time.
 */
object ImagePreviewer {

    /**
     * Non-null only between openPreview showing a dialog and that dialog's dismissal.
     */
    private var showing: Dialog? = null

    /** Whether a new preview may open, i.e. none is open now. */
    fun isPreviewAllowed(): Boolean = showing?.isShowing != true

    /** Shows the image file at [path]. */
    fun show(activity: Activity, path: String) {
        // A single path becomes a one-page list at index 0 with no title.
        openPreview(activity, listOf(path), 0, null)
    }

    /** Shows [models] from [startIndex] on. */
    fun show(
        activity: Activity,
        models: List<PreviewImageModel>,
        isFullPreview: Boolean,
        startIndex: Int,
        type: Int,
        nameOrWallpaperPage: Boolean
    ) {
        // The pages are the models' urls in order; openPreview clamps startIndex.
        openPreview(activity, models.map { it.url }, startIndex, null)
    }

    /** Same as [show]. */
    fun preview(
        activity: Activity,
        imgModel: ArrayList<PreviewImageModel>,
        isFullPreview: Boolean = false,
        startIndex: Int = 0,
        type: Int,
        nameOrWallpaperPage: Boolean
    ) {
        // Forwards every argument unchanged; isFullPreview defaults to false and startIndex to 0.
        show(activity, imgModel, isFullPreview, startIndex, type, nameOrWallpaperPage)
    }

    /**
     * Opens the group [groupName]; the caller holds none of its images, so the page shows the
     * group's name.
     */
    fun previewGroup(activity: Activity, groupName: String, groupId: String) {
        // With no URLs the pager has no pages. The title covers the screen and closes the preview
        // when tapped.
        openPreview(activity, emptyList(), 0, groupName)
    }

    private fun openPreview(activity: Activity, urls: List<String>, startIndex: Int, title: String?) {
        // A call made while a preview is open returns without doing anything.
        if (!isPreviewAllowed()) return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(activity)
        // Tapping any page dismisses the dialog.
        pager.adapter = PageAdapter(urls) { dialog.dismiss() }
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        // The title is added after the pager, so it sits on top and receives the taps.
        if (title != null) {
            root.addView(TextView(activity).apply {
                text = title
                setTextColor(Color.WHITE)
                textSize = 18f
                gravity = Gravity.CENTER
                setOnClickListener { dialog.dismiss() }
            }, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        // Clamping keeps the index in range: startIndex 7 with 3 URLs opens page 2, and -1 opens
        // page 0. With an empty list, coerceIn(0, -1) would throw, hence the check. false jumps
        // without animation.
        if (urls.isNotEmpty()) pager.setCurrentItem(startIndex.coerceIn(0, urls.size - 1), false)
        dialog.setContentView(root)
        // Clearing showing here is what lets isPreviewAllowed return true again.
        dialog.setOnDismissListener { showing = null }
        // showing is set before show(), so the dialog counts as open from this point on.
        showing = dialog
        dialog.show()
    }

    private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

    private class PageAdapter(private val urls: List<String>, private val onTap: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { onTap() }
            }
            // The ImageView itself is all a page needs, so a bare anonymous holder is enough.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder makes every page an ImageView. Glide ties
            // the load to that view's lifecycle.
            Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = urls.size
    }
}
