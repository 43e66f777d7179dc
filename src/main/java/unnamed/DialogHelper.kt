/*
 * Builds and shows the app's modal dialogs from inflated layouts: a top-anchored notice, a
 * currency list, a logout confirmation, two wheel pickers, a close prompt, a text viewer and a
 * timed prize dialog. Each public method creates a Dialog, wires its buttons through
 * clickWithDelay and shows it. Most of them return the dialog so the caller can dismiss it later.
 * Most also register setFullWidthOnShow as the show listener, so the window is resized once it is
 * visible. The prize dialog pairs a java.util.Timer with one of two TimerTask subclasses. These
 * share an IntRef countdown and move to the UI thread on each tick before unlocking controls.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.welveno.tools.adapter.CurrencyAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.fragment.CarvePrizeFragment
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.wx.wheelview.adapter.ArrayWheelAdapter
import com.wx.wheelview.widget.WheelView
import java.util.Timer
import java.util.TimerTask
import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * Holds no state between calls. Each dialog lives only through the reference its method returns
 * and the listeners attached to it.
 */
object DialogHelper {

    /**
     * Shows a notice pinned to the top of the screen with nothing dimmed behind it. The message is
     * the format string R.string.f filled with R.string.a.
     */
    fun showLocationDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        val content = LayoutInflater.from(context).inflate(R.layout.h1, null)
        val tv = content.findViewById<TextView>(R.id.jj)
        tv.text = String.format(context.getString(R.string.f), context.getString(R.string.a))
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.p)))
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(content)
        dialog.show()
        // The window attributes are read after show(), changed, and then assigned back, which is
        // what makes the window apply the new gravity, width and animation.
        val params = dialog.window?.attributes
        params?.gravity = Gravity.TOP
        // Width is the screen width minus 60 pixels. For example, a 1080 px screen gives a 1020 px
        // dialog.
        params?.width = ScreenUtils.getScreenWidth() - 60
        params?.windowAnimations = R.style.i
        dialog.window?.attributes = params
        return dialog
    }

    /**
     * Called from an OnShowListener, so it runs once the window is attached. It sets both width
     * and height to MATCH_PARENT.
     */
    private fun setFullWidthOnShow(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun showCurrencyDialog(
        activity: BaseLibActivity<*>,
        mAdapter: CurrencyAdapter,
        click: (Int, String, String) -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.k1, null)
        val rvList = contentView.findViewById<RecyclerView>(R.id.A6)
        val tvCancel = contentView.findViewById<View>(R.id.y6)
        tvCancel.clickWithDelay { dialog.dismiss() }
        rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvList.adapter = mAdapter
        // This replaces any earlier item listener on the passed adapter. pos indexes adapter.data,
        // and the callback receives that row's icon, name and sName before the dialog closes.
        mAdapter.setOnItemClickListener { _, _, pos ->
            click(mAdapter.data[pos].icon, mAdapter.data[pos].name, mAdapter.data[pos].sName)
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }

        // Outside touches and the back key are both ignored, so the dialog closes only through the
        // cancel view or by picking an item.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }


    /**
     * Asks before logging out: the confirm button runs onConfirm, either button closes the dialog.
     */
    fun showLogoutDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null)
        contentView.findViewById<View>(R.id.tv_cancel).clickWithDelay { dialog.dismiss() }
        contentView.findViewById<View>(R.id.tv_confirm).clickWithDelay {
            // Dismisses first, so the dialog is already closing when onConfirm runs.
            dialog.dismiss()
            onConfirm()
        }
        dialog.setContentView(contentView)
        dialog.show()
        return dialog
    }

    fun showNumberPicker(
        context: Context,
        list: ArrayList<String>,
        initialIndex: Int,
        callback: (Int) -> Unit
    ): Dialog {
        // Captured by the wheel listener and the confirm click. If the user never scrolls, or the
        // layout has no wheel, confirm reports initialIndex.
        var selectedIndex = initialIndex
        val dialog = Dialog(context, R.style.g)
        val contentView = LayoutInflater.from(context).inflate(R.layout.q1, null)
        contentView.findViewById<View>(R.id.u4)?.clickWithDelay { dialog.dismiss() }

        contentView.findViewById<View>(R.id.T4)?.clickWithDelay {
            callback.invoke(selectedIndex)
            dialog.dismiss()
        }
        val contentWheelView = contentView.findViewById<WheelView<String>>(R.id.Zf)
        contentWheelView?.let {
            it.setWheelAdapter(ArrayWheelAdapter<String>(context))
            it.setWheelData(list)
            it.setSelection(initialIndex)
            // With looping on, scrolling past the last entry wraps around to the first.
            it.setLoop(true)

            val style = WheelView.WheelViewStyle()
            style.textSize = 15
            // toColor turns the hex string into a color int. This string carries an alpha byte, so
            // unselected rows render translucent compared with the selected one.
            style.textColor = "#4D333333".toColor()
            style.selectedTextSize = 18
            style.selectedTextColor = "#333333".toColor()
            style.holoBorderColor = "#F0F0F0".toColor()
            it.setSkin(WheelView.Skin.Holo)
            it.setStyle(style)

            it.setOnWheelItemSelectedListener { index, item ->
                selectedIndex = index
            }

        }

        dialog.setContentView(contentView)
        dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    fun showCloseDialog(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.g)
        val contentView = LayoutInflater.from(context).inflate(R.layout.z1, null)
        // Both the image and the frame simply dismiss. Outside touches are disabled below, but the
        // back key still cancels.
        contentView.findViewById<ImageView>(R.id.Cc)?.clickWithDelay { dialog.dismiss() }
        contentView.findViewById<FrameLayout>(R.id.Ze)?.clickWithDelay { dialog.dismiss() }
        dialog.setContentView(contentView)
        dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    fun showContentDialog(context: Context, content: String): Dialog {
        val dialog = Dialog(context, R.style.g)
        val view = LayoutInflater.from(context).inflate(R.layout.u1, null)
        view.findViewById<View>(R.id.u4)?.clickWithDelay { dialog.dismiss() }
        // Empty content is replaced by a fixed placeholder string, so the text view is never left
        // blank.
        view.findViewById<TextView>(R.id.b5)?.text = if (content.isEmpty()) "无" else content
        dialog.setContentView(view)
        dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }
        dialog.show()
        return dialog
    }

    /**
     * Shows the reward dialog unless the host activity is finishing. It returns that activity
     * either way. requireActivity throws if the fragment is not attached. The path depends on
     * whether isGlodNotEnough is true and the user is logged in. If so, the double-reward controls
     * are live at once and only the close icon waits for the countdown. Otherwise every button
     * stays disabled until the countdown ends.
     */
    fun showPrizeDialog(
        fragment: CarvePrizeFragment,
        isGlodNotEnough: Boolean,
        getNum: Int,
        getCoinNum: Int,
        getRmbNum: Float,
        mlRewardId: Int = 0,
        cancelable: Boolean = true,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): FragmentActivity {
        val activity = fragment.requireActivity()
        if (!fragment.requireActivity().isFinishing) {
            val layoutId= R.layout.D1
            val dialog = Dialog(fragment.requireActivity(), R.style.a)
            val view = LayoutInflater.from(fragment.requireContext()).inflate(layoutId, null)
            val bgIv = view.findViewById<ImageView>(R.id.o1)
            val okRl = view.findViewById<LinearLayout>(R.id.i2)
            val tagIv = view.findViewById<ImageView>(R.id.b2)
            val cancelRl = view.findViewById<LinearLayout>(R.id.j2)
            val getTv = view.findViewById<TextView>(R.id.vi)
            val doubleTv = view.findViewById<TextView>(R.id.Ph)
            val getRmbTv = view.findViewById<TextView>(R.id.Yi)
            val cancelIv = view.findViewById<ImageView>(R.id.i1)
            val adContainer = view.findViewById<ViewGroup>(R.id.m0)
            val mlReward = view.findViewById<View>(R.id.r1)
            ViewUtils.startAnimation(mlReward)
            // Shared countdown in seconds for both timer tasks
            val time = Ref.IntRef()
            // Worked example: the task is scheduled with delay 0 and period 1000 ms. Ticks at 0,
            // 1, 2 and 3 s take the value 4 → 3 → 2 → 1 → 0, so the controls unlock about three
            // seconds after showing.
            time.element = 4
            val timer = Timer()
            // Both tasks are built, but only one is scheduled, depending on the branch below.
            val timerTask = EnableCountdownTask(fragment,time,doubleTv,okRl,cancelRl,cancelIv,timer)
            val cancelTimeTask = RevealCountdownTask(fragment,time,cancelIv,timer)
            // timer.cancel() stops whichever task was scheduled on this timer, and then the dialog
            // closes.
            cancelIv.clickWithDelay {
                timerTask.cancel()
                timer.cancel()
                dialog.dismiss()
                fragment.requireActivity()
                onCancel()
            }
            // Html.fromHtml renders getNum in a highlighted font color inside the surrounding
            // text.
            getTv.text = Html.fromHtml("恭喜获得<font color='#CD3A00'>$getNum</font>金币")
            cancelRl.clickWithDelay {
                timerTask.cancel()
                timer.cancel()
                fragment.requireActivity()
                ToastUtil2.show("领取成功~ ")
                // When the double-reward path applies, the dialog stays open and is handed to
                // onOK. Otherwise it closes and onCancel runs.
                if (isGlodNotEnough && LoginStateHelper.isLoginSuccess()) {
                    doubleTv.visibility = View.VISIBLE
                    cancelIv.visibility = View.VISIBLE
                    onOK(dialog)
                } else {
                    dialog.dismiss()
                    onCancel()
                }
            }
            fragment.requireActivity()
            // Locked path: EnableCountdownTask re-enables okRl, cancelRl and doubleTv and makes
            // them visible when the count reaches zero.
            if (!isGlodNotEnough || !LoginStateHelper.isLoginSuccess()) {
                timer.schedule(
                    timerTask,
                    0, 1000
                )
                // This hiding of E1 is overridden at 274 whenever isGlodNotEnough is true.
                view.findViewById<ImageView>(R.id.E1).visibility = View.GONE
                doubleTv.isClickable = false
                okRl.isClickable = false
                cancelRl.isClickable = false
            } else {
                // Double-reward path: RevealCountdownTask only shows the close icon, because the
                // buttons here are already clickable.
                timer.schedule(
                    cancelTimeTask,
                    0, 1000
                )
                okRl.isClickable = true
                doubleTv.isClickable = true
                doubleTv.visibility = View.VISIBLE
                cancelRl.visibility = View.GONE
                doubleTv.text = "奖励翻倍"
                tagIv.visibility = View.VISIBLE
                ViewUtils.startButtonAnimation(doubleTv)
                // The ok row and the double button run the same logic. In this branch the
                // condition is always true, so both pass the open dialog to onOK, which must close
                // it.
                okRl.clickWithDelay {
                    timerTask.cancel()
                    timer.cancel()
                    fragment.requireActivity()
                    if (isGlodNotEnough && LoginStateHelper.isLoginSuccess()) {
                        doubleTv.visibility = View.VISIBLE
                        cancelIv.visibility = View.VISIBLE
                        onOK(dialog)
                    } else {
                        dialog.dismiss()
                        onCancel()
                    }
                }
                doubleTv.clickWithDelay {
                    timerTask.cancel()
                    timer.cancel()
                    fragment.requireActivity()
                    if (isGlodNotEnough && LoginStateHelper.isLoginSuccess()) {
                        doubleTv.visibility = View.VISIBLE
                        cancelIv.visibility = View.VISIBLE
                        onOK(dialog)
                    } else {
                        dialog.dismiss()
                        onCancel()
                    }
                }
            }
            if (isGlodNotEnough) {
                view.findViewById<ImageView>(R.id.E1).visibility = View.VISIBLE
            }
            // Example: getCoinNum 1000 and getRmbNum 0.1 produce "1000≈0.1" followed by the
            // currency character.
            getRmbTv.text = "$getCoinNum\u2248${getRmbNum}元"
            fragment.requireActivity()
            // The banner ad loads into the m0 container before the dialog is shown.
            AdHelper.loadNewsListBannerAd(
                fragment,
                view.findViewById(R.id.m0),
            )
            // Stops the button animation on doubleTv when the dialog goes away, however it is
            // dismissed.
            dialog.setOnDismissListener { di -> clearTextOnDismiss(doubleTv, di) }
            dialog.setContentView(view)
            dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }
            dialog.setCanceledOnTouchOutside(false)
            // Not cancelable by back or outside touch, so every exit goes through one of the click
            // handlers above.
            dialog.setCancelable(false)
            dialog.show()
        }
        return activity
    }
    /**
     * Only stops the animation on the view. Its text is left unchanged.
     */
    private fun clearTextOnDismiss(text: TextView, di: DialogInterface) {
        ViewUtils.stopAnimation(text)
    }

    /**
     * Unlike the other builders, this one returns nothing, so the caller cannot dismiss the dialog
     * directly.
     */
    fun showWheelPicker(
        activity: Activity,
        list: List<String>,
        title: String,
        layoutId: Int?,
        @ColorInt textColor1: Int,
        @ColorInt textColor2: Int,
        textSize1: Int,
        textSize2: Int,
        showHoloSkin: Boolean,
        @ColorInt holoColor: Int,
        onConfirm: (String) -> Unit
    ) {
        // A null or 0 layout id falls back to the default wheel layout R.layout.g1.
        val layoutIdSafe = if (layoutId == null || layoutId == 0) {
            R.layout.g1
        } else {
            layoutId
        }
        val dialog = Dialog(activity, R.style.k)
        val contentView = LayoutInflater.from(activity).inflate(layoutIdSafe, null)
        val tvTitle = contentView.findViewById<TextView>(R.id.t6)
        val prov = contentView.findViewById<WheelView<String>>(R.id.Zf)
        prov?.let {
            it.setWheelAdapter(ArrayWheelAdapter<String>(activity))
            it.setWheelData(list)
            val style = WheelView.WheelViewStyle()
            style.textSize = textSize1
            style.selectedTextSize = textSize2
            style.textColor = textColor1
            style.selectedTextColor = textColor2
            // The holo border color applies only when the holo skin is chosen. Otherwise the wheel
            // keeps its default skin.
            if (showHoloSkin) {
                it.setSkin(WheelView.Skin.Holo)
                style.holoBorderColor = holoColor
            }
            it.setStyle(style)
        }
        tvTitle?.text = title
        contentView.findViewById<View>(R.id.n6)?.clickWithDelay {
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.p6)?.clickWithDelay {
            // Passes the string at the wheel's current position. If the layout has no wheel view,
            // it falls back to index 0.
            onConfirm.invoke(
                list[prov?.currentPosition ?: 0]
            )
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        dialog.setOnShowListener { di -> setFullWidthOnShow(dialog, di) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // Ticks once per second on the UI thread; at zero shows the close button and stops the timer
    class RevealCountdownTask(
        private val fragment: CarvePrizeFragment,
        private val counter: Ref.IntRef,
        private val ivClose: ImageView,
        private val timer: Timer,
    ) : TimerTask() {
        /**
         * run() executes on the Timer's background thread, so view changes are posted to the UI
         * thread.
         */
        override fun run() {
            // A tick after the fragment has left its activity stops the countdown.
            val activity = fragment.activity ?: return timer.cancel()
            activity.runOnUiThread {
                // The decrement happens inside the posted block, so the shared counter is changed
                // only on the UI thread.
                counter.element--
                if (counter.element == 0) {
                    ivClose.setVisibility(View.VISIBLE)
                    // Cancels both this task and the whole timer, so no further ticks arrive after
                    // the close icon appears.
                    cancel()
                    timer.cancel()
                }
            }
        }

    }

    // Ticks once per second on the UI thread; at zero shows and enables the buttons and stops the timer
    class EnableCountdownTask(
        private val fragment: CarvePrizeFragment,
        private val counter: Ref.IntRef,
        private val tvButton: TextView,
        private val llBtn: LinearLayout,
        private val llBtn2: LinearLayout,
        private val ivClose: ImageView,
        private val timer: Timer,
    ) : TimerTask() {
        /**
         * Follows the same thread handoff as RevealCountdownTask, but unlocks more views.
         */
        override fun run() {
            // A tick after the fragment has left its activity stops the countdown.
            val activity = fragment.activity ?: return timer.cancel()
            activity.runOnUiThread {
                counter.element--
                if (counter.element == 0) {
                    tvButton.setVisibility(View.VISIBLE)
                    tvButton.setClickable(true)
                    llBtn.setClickable(true)
                    llBtn2.setClickable(true)
                    llBtn2.setVisibility(View.VISIBLE)
                    ivClose.setVisibility(View.VISIBLE)
                    cancel()
                    timer.cancel()
                }
            }
        }
    }

}
