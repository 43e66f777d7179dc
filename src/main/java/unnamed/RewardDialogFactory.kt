/*
 * Builds the reward, withdraw, check-in and plain notice dialogs as full-screen windows. Each
 * public create method inflates a layout and wires its views to dismiss the dialog, to call the
 * caller's lambdas, or both. It fills the text from the string arguments, then shows the dialog
 * and returns it. Every dialog is made non-cancelable, so it closes through its wired views or
 * through the returned Dialog. Where a reward depends on an ad, the caller's lambda runs inside
 * AdHelper.showAdThen's onAdClose. The private fullWidthOnShow helpers size each window once it is
 * shown, and the claim helpers report a fixed slot id and then lock that slot's views.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.customview.RunHalfViewGroup
import com.welveno.tools.fragment.CarvePrizeFragment
import com.welveno.tools.model.LunchBeans
import java.util.Timer
import java.util.TimerTask
import kotlin.Unit

/**
 * 弹窗工厂管理类
 */
object RewardDialogFactory {
    /**
     * 通用弹窗
     */
    fun createBasicDialog(
        activity: BaseLibActivity<*>,
    ): Dialog {
        // R.style.g is the theme shared by every dialog here. The view is inflated with a null
        // parent, so the root's layout params are dropped and the window size comes from the show
        // listener instead.
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.A1, null)
        // Both j1 and Qh only dismiss, so this dialog reports nothing back to its caller.
        view.findViewById<View>(R.id.j1).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.Qh).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        // Sizing is done in the show listener, once the window exists, so the MATCH_PARENT layout
        // is applied over whatever size the theme gave the window.
        dialog.setOnShowListener { di ->
            fullWidthOnShowBasic(dialog, di)
        }
        // With both flags false, outside taps and the back key are ignored, so the wired views are
        // the only built-in way to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // show() runs before the return, so the caller gets a dialog that is already visible.
        dialog.show()
        return dialog
    }

    /**
     * 领取奖励弹窗
     */
    fun createRewardDialog(
        activity: FragmentActivity,
        lifecycleOwner: BaseFragment<*>,
        firstScore: String,
        lastCoin: String,
        lastMoney: String,
        onFinish: () -> Unit,
        onSurfaceDeceleration: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.s1, null)
        // i1 and q0 fire their callbacks at once, before dismiss and with no ad. The timer variant
        // instead makes its q0 wait for onAdClose.
        view.findViewById<View>(R.id.i1).setOnClickListener {
            onSurfaceDeceleration()
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.q0).setOnClickListener {
            onFinish()
            dialog.dismiss()
        }
        // findViewById returns null if the layout has no m0. The safe call then skips the ad load
        // and the dialog still opens. Here loadAd is given the fragment, not the activity.
        val container = view.findViewById<RunHalfViewGroup>(R.id.m0)
        container?.let {
            it.visibility = View.VISIBLE
            AdHelper.loadAd(lifecycleOwner, container, null, null, false, false)
        }

        // The arguments are inserted as they are: firstScore "50", lastCoin "1200" and lastMoney
        // "0.12" give 恭喜获得50金币 and 金币余额1200≈0.12 元.
        view.findViewById<TextView>(R.id.vi).text = "恭喜获得${firstScore}金币"
        view.findViewById<TextView>(R.id.Yi).text = "金币余额${lastCoin}≈$lastMoney 元"
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowReward(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 看广告领取奖励弹窗
     */
    @SuppressLint("SetTextI18n")
    fun createFragmentRewardDialog(
        context: Context,
        fragment: BaseFragment<*>,
        onClickOpen: () -> Unit,
        onNegativeSelected: () -> Unit,
    ): Dialog {
        // This is built on a plain Context rather than an activity; the fragment is used only as
        // the first argument of showAdThen.
        val dialog = Dialog(context, R.style.g)
        val view = LayoutInflater.from(context).inflate(R.layout.w1, null)
        // i1 reports the refusal and then dismisses, with no ad involved.
        view.findViewById<View>(R.id.i1).setOnClickListener {
            onNegativeSelected()
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.B1).also {
            it.setOnClickListener {
                // The dialog stays open while the ad plays. onClickOpen and dismiss run only from
                // onAdClose, so closing the dialog does not come before the reward.
                AdHelper.showAdThen(fragment, true, onAdClose = {
                    onClickOpen()
                    dialog.dismiss()
                })
            }
            ViewUtils.setupButton(it)
        }
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowFragment(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 领取金币弹窗
     */
    fun createGoldDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.d1, null)
        // j1 closes silently, while q0 calls onReward at once. In createWithdrawDialog, by
        // contrast, the same q0 waits for an ad to close.
        view.findViewById<View>(R.id.j1).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.q0).setOnClickListener {
            onReward()
            dialog.dismiss()
        }
        // This is the same optional ad container as in createRewardDialog, but loadAd receives the
        // activity here.
        val container = view.findViewById<RunHalfViewGroup>(R.id.m0)
        container?.let {
            it.visibility = View.VISIBLE
            AdHelper.loadAd(activity, container, null, null, false, false)
        }

        view.findViewById<TextView>(R.id.ui).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.Zi).text = "金币余额${currentGold}≈$currentMoney 元"

        // Yh gets one of two styled lines built with the build/append helpers; the choice depends
        // on currentGold parsed as an Int.
        val tvWithdraw = view.findViewById<TextView>(R.id.Yh)
        // A currentGold that is not a plain integer counts as 0, here and in the else branch below.
        tvWithdraw.text = if ((currentGold.toIntOrNull() ?: 0) >= 3000) {
            // 金币数已够3000，立即提现
            build {
                // This branch is taken when the parsed gold is 3000 or more, e.g. "3500". The
                // coloured 立即提现 > segment calls onWithdraw and leaves the dialog open.
                append("金币数已够3000，") {
                    setColor(Color.parseColor("#666666"))
                }
                append("立即提现 >") {
                    setColor(Color.parseColor("#FD6149"))
                    setOnClick {
                        onWithdraw()
                    }
                }
            }
        } else {
            // 还差多少金币可提现
            build {
                // The remainder is 3000 minus the parsed gold. "1200" gives 还差1800提现, "abc" parses
                // to 0 and gives 还差3000提现, and "-5" gives 还差3005提现.
                appendWith {
                    append("还差") {
                        setColor(Color.parseColor("#666666"))
                    }
                    // This 3000 must stay equal to the threshold in the if above, or the shown
                    // remainder and the switch to the withdraw link stop agreeing.
                    append("${3000 - (currentGold.toIntOrNull()?:0)}") {
                        setColor(Color.parseColor("#FD6149"))
                    }
                    append("提现") {
                        setColor(Color.parseColor("#666666"))
                    }
                }
            }
        }
        // LinkMovementMethod is what lets a TextView pass taps to clickable spans. It is set in
        // both branches, though only the 3000-or-more line registers a click handler.
        tvWithdraw.movementMethod = LinkMovementMethod.getInstance()
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowGold(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 领取午餐奖励弹窗
     */
    fun createLunchBeansDialog(
        activity: BaseLibActivity<*>,
        beans: LunchBeans?,
        onReceiveReward: (id: String) -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.i1, null)
        // y6 is the only view that dismisses. Claiming a slot updates that slot in place and keeps
        // the dialog open.
        view.findViewById<View>(R.id.y6).setOnClickListener {
            dialog.dismiss()
        }

        // There are four slots, A to D, and each has a button text (…Must), a points label
        // (…Point), a container (ll…) and an icon (iv…). Each is assigned to a non-null type, so a
        // layout missing any of these ids throws here.
        val tvGoldAMust: TextView = view.findViewById(R.id.Aj)
        val tvGoldBMust: TextView = view.findViewById(R.id.Bj)
        val tvGoldCMust: TextView = view.findViewById(R.id.Cj)
        val tvGoldDMust: TextView = view.findViewById(R.id.Dj)

        val tvGoldAPoint: TextView = view.findViewById(R.id.yi)
        val tvGoldBPoint: TextView = view.findViewById(R.id.zi)
        val tvGoldCPoint: TextView = view.findViewById(R.id.Ai)
        val tvGoldDPoint: TextView = view.findViewById(R.id.Bi)

        val llGoldAMust: View = view.findViewById(R.id.S2)
        val llGoldBMust: View = view.findViewById(R.id.T2)
        val llGoldCMust: View = view.findViewById(R.id.U2)
        val llGoldDMust: View = view.findViewById(R.id.V2)

        val ivGoldAMust: View = view.findViewById(R.id.R1)
        val ivGoldBMust: View = view.findViewById(R.id.S1)
        val ivGoldCMust: View = view.findViewById(R.id.T1)
        val ivGoldDMust: View = view.findViewById(R.id.U1)

        // A null list leaves every slot as inflated. Types 1, 2 and 3 fill slots A, B and C, and
        // every other type fills slot D. When two beans land in one slot, the later bean's values
        // overwrite the earlier ones, but an earlier listener stays if the later status sets none.
        beans?.forEach { bean ->
            when (bean.type) {
                1 -> {
                    tvGoldAPoint.text = bean.point.toString()
                    // Status decides three things: selected for 0, 2 or 3; icon visible for 0 or
                    // 2; and the branch below. Status 3 gives selected, no icon and 待领取. Status 1
                    // gives unselected, no icon, 已领取 and no click handler. Status 7 is unselected
                    // and also falls into the else branch.
                    llGoldAMust.isSelected = bean.status == 0 || bean.status == 2 || bean.status == 3
                    ivGoldAMust.visibility = if (bean.status == 0 || bean.status == 2) View.VISIBLE else View.GONE
                    when (bean.status) {
                        // Status 0 (make-up) and status 2 (normal claim) both run an ad first and
                        // report slot id "1" on close.
                        0 -> {
                            tvGoldAMust.let {
                                it.text = "补签领补贴"
                                it.setOnClickListener { v ->
                                    makeUpClaimItemOne(activity, onReceiveReward, tvGoldAMust, llGoldAMust, ivGoldAMust, v)
                                }
                            }
                        }

                        1 -> {
                            tvGoldAMust.text = "已领取"

                        }

                        2 -> {
                            tvGoldAMust.let {
                                it.text = "领取"
                                it.setOnClickListener { v ->
                                    claimItemOne(activity, onReceiveReward, tvGoldAMust, llGoldAMust, ivGoldAMust, v)
                                }
                            }
                        }

                        else -> {
                            tvGoldAMust.let {
                                // Every status other than 0, 1 or 2 ends here: dark text,
                                // background y2, and no click wired.
                                it.text = "待领取"
                                it.setTextColor(Color.parseColor("#333333"))
                                llGoldAMust.setBackgroundResource(R.drawable.y2)
                            }
                        }

                    }
                }

                // Slot B follows the same rules as slot A but reports id "2".
                2 -> {
                    tvGoldBPoint.text = bean.point.toString()
                    llGoldBMust.isSelected = bean.status == 0 || bean.status == 2 || bean.status == 3
                    ivGoldBMust.visibility = if (bean.status == 0 || bean.status == 2) View.VISIBLE else View.GONE
                    when (bean.status) {
                        0 -> {
                            tvGoldBMust.let {
                                it.text = "补签领补贴"
                                it.setOnClickListener { v ->
                                    makeUpClaimItemTwo(activity, onReceiveReward, tvGoldBMust, llGoldBMust, ivGoldBMust, v)
                                }
                            }
                        }

                        1 -> {
                            tvGoldBMust.text = "已领取"

                        }

                        2 -> {
                            tvGoldBMust.let {
                                it.text = "领取"
                                it.setOnClickListener { v ->
                                    claimItemTwo(activity, onReceiveReward, tvGoldBMust, llGoldBMust, ivGoldBMust, v)
                                }
                            }
                        }

                        else -> {
                            tvGoldBMust.let {
                                it.text = "待领取"
                                it.setTextColor(Color.parseColor("#333333"))
                                llGoldBMust.setBackgroundResource(R.drawable.y2)
                            }
                        }

                    }
                }

                // Slot C follows the same rules but reports id "3".
                3 -> {
                    tvGoldCPoint.text = bean.point.toString()
                    llGoldCMust.isSelected = bean.status == 0 || bean.status == 2 || bean.status == 3
                    ivGoldCMust.visibility = if (bean.status == 0 || bean.status == 2) View.VISIBLE else View.GONE
                    when (bean.status) {
                        0 -> {
                            tvGoldCMust.let {
                                it.text = "补签领补贴"
                                it.setOnClickListener { v ->
                                    makeUpClaimItemThree(activity, onReceiveReward, tvGoldCMust, llGoldCMust, ivGoldCMust, v)
                                }
                            }
                        }

                        1 -> {
                            tvGoldCMust.text = "已领取"

                        }

                        2 -> {
                            tvGoldCMust.let {
                                it.text = "领取"
                                it.setOnClickListener { v ->
                                    claimItemThree(activity, onReceiveReward, tvGoldCMust, llGoldCMust, ivGoldCMust, v)
                                }
                            }
                        }

                        else -> {
                            tvGoldCMust.let {
                                it.text = "待领取"
                                it.setTextColor(Color.parseColor("#333333"))
                                llGoldCMust.setBackgroundResource(R.drawable.y2)
                            }
                        }

                    }
                }

                else -> {
                    // Slot D follows the same rules and reports id "4", whatever type the bean
                    // had.
                    tvGoldDPoint.text = bean.point.toString()
                    llGoldDMust.isSelected = bean.status == 0 || bean.status == 2 || bean.status == 3
                    ivGoldDMust.visibility = if (bean.status == 0 || bean.status == 2) View.VISIBLE else View.GONE
                    when (bean.status) {
                        0 -> {
                            tvGoldDMust.let {
                                it.text = "补签领补贴"
                                it.setOnClickListener { v ->
                                    makeUpClaimItemFour(activity, onReceiveReward, tvGoldDMust, llGoldDMust, ivGoldDMust, v)
                                }
                            }
                        }

                        1 -> {
                            tvGoldDMust.text = "已领取"

                        }

                        2 -> {
                            tvGoldDMust.let {
                                it.text = "领取"
                                it.setOnClickListener { v ->
                                    claimItemFour(activity, onReceiveReward, tvGoldDMust, llGoldDMust, ivGoldDMust, v)
                                }
                            }
                        }

                        else -> {
                            tvGoldDMust.let {
                                it.text = "待领取"
                                it.setTextColor(Color.parseColor("#333333"))
                                llGoldDMust.setBackgroundResource(R.drawable.y2)
                            }
                        }

                    }
                }
            }
        }

        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowLunch(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 创建简单弹窗
     */
    fun createSimpleDialog(
        activity: BaseLibActivity<*>,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        // This is wired like createBasicDialog, but it inflates R.layout.j1.
        val view = LayoutInflater.from(activity).inflate(R.layout.j1, null)
        view.findViewById<View>(R.id.j1).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.Qh).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowSimple(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 倒计时结束后才显示关闭按钮的奖励弹窗
     */
    @SuppressLint("SetTextI18n")
    fun createTimerRewardDialog(
        activity: FragmentActivity,
        lifecycleOwner: BaseFragment<*>,
        firstScore: String,
        lastCoin: String,
        lastMoney: String,
        onWatchVideoSuccess: () -> Unit,
        onFinish: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.r1, null)
        // ivClose is made visible by the timer below, and clAward starts the ad.
        val ivClose = view.findViewById<View>(R.id.i1)
        val clAward = view.findViewById<View>(R.id.q0)
        // onFinish runs before dismiss, so the caller's callback still sees the dialog open.
        ivClose.setOnClickListener {
            onFinish.invoke()
            dialog.dismiss()
        }
        val container = view.findViewById<RunHalfViewGroup>(R.id.m0)
        container?.let {
            it.visibility = View.VISIBLE
            AdHelper.loadAd(lifecycleOwner, container, null, null, false, false)
        }
        // Unlike createRewardDialog, the reward here waits for the ad: onWatchVideoSuccess and
        // dismiss run only from onAdClose.
        clAward.setOnClickListener {
            AdHelper.showAdThen(lifecycleOwner, true, onAdClose = {
                onWatchVideoSuccess()
                dialog.dismiss()
            })
        }
        view.findViewById<TextView>(R.id.vi).text = "恭喜获得${firstScore}金币"
        view.findViewById<TextView>(R.id.Yi).text = "金币余额${lastCoin}≈$lastMoney 元"

        // 定时器
        var num = 4
        // The task runs at once and then every 1000 ms, and each tick is posted to the UI thread,
        // which is the only place num changes. num goes 4→3 at 0 ms, 2 at 1 s, 1 at 2 s and 0 at 3
        // s, so ivClose is shown about three seconds after this call, not after show().
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    num -= 1
                    if (num == 0) {
                        ivClose.visibility = View.VISIBLE
                        // Here this is the TimerTask, because the runOnUiThread lambda does not
                        // rebind it. Cancelling both the task and the Timer stops further ticks
                        // and ends the Timer's thread.
                        this.cancel()
                        timer.cancel()
                    }
                }
            }
        }, 0L, 1000L)

        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowTimer(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 创建提现弹窗
     */
    @SuppressLint("SetTextI18n")
    fun createWithdrawDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.g)
        val view = LayoutInflater.from(activity).inflate(R.layout.c1, null)
        // j1 dismisses silently. q0 shows an ad and calls onReward only on close, unlike
        // createGoldDialog, which pays at once.
        view.findViewById<View>(R.id.j1).setOnClickListener {
            dialog.dismiss()
        }
        val container = view.findViewById<RunHalfViewGroup>(R.id.m0)
        container?.let {
            it.visibility = View.VISIBLE
            AdHelper.loadAd(activity, container, null, null, false, false)
        }
        view.findViewById<View>(R.id.q0).setOnClickListener {
            AdHelper.showAdThen(activity, true, onAdClose = {
                onReward()
                dialog.dismiss()
            })
        }

        view.findViewById<TextView>(R.id.ui).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.Zi).text = "金币余额${currentGold}≈$currentMoney 元"
        val tvWithdraw = view.findViewById<TextView>(R.id.Yh)
        // This uses the same threshold logic as createGoldDialog: non-numeric gold counts as 0,
        // 3000 or more shows the tappable withdraw link, and anything less shows the remainder.
        tvWithdraw.text = if ((currentGold.toIntOrNull() ?: 0) >= 3000) {
            // 金币数已够3000，立即提现
            build {
                append("金币数已够3000，") {
                    setColor(Color.parseColor("#666666"))
                }
                append("立即提现 >") {
                    setColor(Color.parseColor("#FD6149"))
                    setOnClick {
                        onWithdraw()
                    }
                }
            }
        } else {
            // 还差多少金币可提现
            build {
                appendWith {
                    append("还差") {
                        setColor(Color.parseColor("#666666"))
                    }
                    append("${3000 - (currentGold.toIntOrNull()?:0)}") {
                        setColor(Color.parseColor("#FD6149"))
                    }
                    append("提现") {
                        setColor(Color.parseColor("#666666"))
                    }
                }
            }
        }
        // This is needed so that taps on the 立即提现 segment reach onWithdraw.
        tvWithdraw.movementMethod = LinkMovementMethod.getInstance()
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowWithdraw(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * The dialog uses the fragment's activity. requireActivity throws IllegalStateException if the
     * fragment is not attached. The wiring matches createBasicDialog, with layout a1.
     */
    fun createCarvePrizeDialog(
        fragement: CarvePrizeFragment
    ): Dialog {
        val dialog = Dialog(fragement.requireActivity(), R.style.g)
        val view = LayoutInflater.from(fragement.requireActivity()).inflate(R.layout.a1, null)
        view.findViewById<View>(R.id.j1).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.Qh).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener { di ->
            fullWidthOnShowCarve(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    // ---------------- 弹窗显示时铺满整个窗口 ----------------
    private fun fullWidthOnShowBasic(dialog: Dialog, di: DialogInterface) {
        // Both dimensions become MATCH_PARENT. window is accessed with a safe call, so a dialog
        // with no window is left unchanged.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * This helper is identical to the others in this group. Each create method has its own helper,
     * so changing one dialog's size touches only that dialog.
     */
    private fun fullWidthOnShowReward(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowFragment(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowGold(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowLunch(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowSimple(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowTimer(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowWithdraw(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun fullWidthOnShowCarve(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 显示已领取状态
     */
    private fun showClaimedState(claimedText: TextView, claimedLayout: View, claimedIcon: View) {
        // Locks a claimed slot: its text becomes 已领取, and both the text and its container are
        // disabled and made non-clickable, so this view cannot start another ad and another
        // onReceiveReward.
        claimedText.apply {
            text = "已领取"
            isEnabled = false
            isClickable = false
        }

        claimedLayout.apply {
            // Clearing selected removes the state that createLunchBeansDialog set for statuses 0,
            // 2 and 3.
            isSelected = false
            claimedIcon.visibility = View.GONE
            isEnabled = false
            isClickable = false
        }
    }

    /**
     * This is the make-up claim for slot D: it shows an ad, and on close it reports "4" to the
     * caller and then locks the slot. The caller is told first, so it hears of the claim before
     * the views change.
     */
    private fun makeUpClaimItemFour(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldDMust: TextView, llGoldDMust: View, ivGoldDMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("4")
            showClaimedState(tvGoldDMust, llGoldDMust, ivGoldDMust)
        })
    }

    /**
     * This is the normal claim for slot D. It runs the same ad-then-report steps with id "4"; only
     * the button text that led here differs from the make-up path.
     */
    private fun claimItemFour(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldDMust: TextView, llGoldDMust: View, ivGoldDMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("4")
            showClaimedState(tvGoldDMust, llGoldDMust, ivGoldDMust)
        })
    }

    /**
     * This is the make-up claim for slot C; it reports "3" after the ad closes and then locks the
     * slot.
     */
    private fun makeUpClaimItemThree(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldCMust: TextView, llGoldCMust: View, ivGoldCMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("3")
            showClaimedState(tvGoldCMust, llGoldCMust, ivGoldCMust)
        })
    }

    /**
     * This is the normal claim for slot C, following the same sequence with id "3".
     */
    private fun claimItemThree(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldCMust: TextView, llGoldCMust: View, ivGoldCMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("3")
            showClaimedState(tvGoldCMust, llGoldCMust, ivGoldCMust)
        })
    }

    /**
     * This is the make-up claim for slot B; it reports "2" after the ad closes and then locks the
     * slot.
     */
    private fun makeUpClaimItemTwo(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldBMust: TextView, llGoldBMust: View, ivGoldBMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("2")
            showClaimedState(tvGoldBMust, llGoldBMust, ivGoldBMust)
        })
    }

    /**
     * This is the normal claim for slot B, following the same sequence with id "2".
     */
    private fun claimItemTwo(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldBMust: TextView, llGoldBMust: View, ivGoldBMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("2")
            showClaimedState(tvGoldBMust, llGoldBMust, ivGoldBMust)
        })
    }

    /**
     * This is the make-up claim for slot A; it reports "1" after the ad closes and then locks the
     * slot.
     */
    private fun makeUpClaimItemOne(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldAMust: TextView, llGoldAMust: View, ivGoldAMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("1")
            showClaimedState(tvGoldAMust, llGoldAMust, ivGoldAMust)
        })
    }

    /**
     * This is the normal claim for slot A, following the same sequence with id "1". The id comes
     * from the slot and not from the bean, so callers receive "1" to "4" only.
     */
    private fun claimItemOne(activity: BaseLibActivity<*>, onReceiveReward: (id: String) -> Unit, tvGoldAMust: TextView, llGoldAMust: View, ivGoldAMust: View, v: View) {
        AdHelper.showAdThen(activity, true, onAdClose = {
            onReceiveReward.invoke("1")
            showClaimedState(tvGoldAMust, llGoldAMust, ivGoldAMust)
        })
    }
}
