/*
 * Runs a shake-to-earn screen. While the fragment is resumed it listens to the accelerometer, and
 * it also reacts to a tap on llLeft; either way it opens a reward dialog whose open action
 * requests a red-packet reward from the server and then shows the result in a reward dialog. Shake
 * info from the server decides shakeStatus, the labels and which click handlers are bound,
 * including rewarded-video flows that add attempts. The info is fetched when the view is set up,
 * on every resume and after rewards. The isShaking flag is shared by the sensor callback, the tap
 * handler and the dialog callbacks. It is set when a shake starts and cleared when a dialog
 * finishes or is dismissed, or when a request fails. Requests run on Dispatchers.IO and switch to
 * Main before views are touched.
 */
package com.welveno.tools.fragment

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.allen.library.shape.ShapeLinearLayout
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.getApiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdHelper
import unnamed.RewardClosedNotifier
import unnamed.RewardDialogFactory
import unnamed.RuleDialogHelper
import unnamed.append
import unnamed.click
import unnamed.span

class ShakeFragment : BaseFragment<BaseViewModel<*>>(), SensorEventListener {

    companion object

    /**
     * Resolved on first use, which is the registration in onResume, so the fragment must be
     * attached to an activity by then.
     */
    private val sensorManager by lazy {
        requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private lateinit var ivAd: View

    private lateinit var ivAd1: View

    private lateinit var tvLeftTime: TextView

    private lateinit var tvShake: TextView

    private lateinit var tvRule: TextView

    private lateinit var llAd: FrameLayout

    private lateinit var tvGo: TextView

    private lateinit var llGo: ShapeLinearLayout

    private lateinit var llLeft: LinearLayoutCompat

    //摇一摇状态
    private var isShaking: Boolean = false

    /**
     * The status of the latest shake info. Like the tap on llLeft, a shake starts only at 0.
     */
    private var shakeStatus = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_shake
    }

    /**
     * Views must be looked up first, because the click bindings and the Main-thread block of
     * initShakeInfo write to these lateinit fields and would throw if they were still unset.
     */
    override fun initView() {
        initViews()
        bindClickListeners()
        initShakeInfo()
        loadAd()
    }

    override fun initDataObserver(){

    }

    private fun initViews() {
        val view = requireView()
        tvLeftTime = view.findViewById(R.id.tv_left_time)
        tvShake = view.findViewById(R.id.tv_gold)
        tvRule = view.findViewById(R.id.tv_rule)
        tvGo = view.findViewById(R.id.tv_go)
        llGo = view.findViewById(R.id.sl_go)
        ivAd = view.findViewById(R.id.iv_ad)
        ivAd1 = view.findViewById(R.id.iv_ad_1)
        llLeft = view.findViewById(R.id.ll_left)
        llAd = view.findViewById(R.id.fl_ad)
        // Uses tv_rule as the title bar, so it is pushed below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(R.id.tv_rule).titleBar(R.id.tv_rule).init()
    }

    private fun bindClickListeners() {
        tvRule.click {
            RuleDialogHelper.showRuleDialog(requireActivity())
        }
        // This default binding lasts only until initShakeInfo gets a successful response, which
        // then rebinds llLeft according to the status.
        llLeft.click {
            startShake()
        }
    }

    private fun initShakeInfo() {
        // runCatching wraps only the request, so a network failure leaves the current labels and
        // handlers unchanged.
        launch(Dispatchers.IO) {
            val result = runCatching {
                val params = HashMap<String, String>()
                getApiLib().getShakeInfo(params)
            }
            result.onSuccess {
                // A response without the success code or without data leaves the views as they
                // are.
                if (it.code == BaseResponse.SUCCESS_CODE && it.data != null) {
                    withContext(Dispatchers.Main) {
                        // onSensorChanged starts a shake only while this value is 0.
                        shakeStatus = it.data.status
                        // 0 means a shake is available, 1 means attempts can be earned by watching
                        // a video, and 2 means today's attempts are used up. Any other value
                        // matches no branch, so the earlier handler on llLeft stays in place.
                        when (it.data.status) {
                            0 -> {
                                tvShake.text = "摇一摇领金币"
                                ivAd.visibility = View.GONE
                                llLeft.click {
                                    startShake()
                                }

                            }

                            1 -> {
                                tvShake.text = "看视频得次数"
                                ivAd.visibility = View.VISIBLE
                                // The reward callback calls watchVideoAddLeftTime, which adds an
                                // attempt on the server and then refreshes this info.
                                llLeft.click {
                                    with(AdHelper) {
                                        this@ShakeFragment.loadRewardedVideoAd(true,
                                            onReward = {
                                                watchVideoAddLeftTime()
                                            }
                                        )
                                    }
                                }
                            }

                            2 -> {
                                // Empty handlers replace the earlier ones, so taps on both buttons
                                // do nothing.
                                llLeft.click { }
                                llGo.click { }
                                tvGo.text = "明天继续"
                                tvShake.text = "今日次数已用完"
                                ivAd.visibility = View.GONE
                                llLeft.setBackgroundResource(R.drawable.bg_shake_used_up)

                            }
                        }
                        // For any other videoStatus, llGo keeps whatever handler it already had.
                        if (it.data.videoStatus == 0) {
                            llGo.click {
                                with(AdHelper) {
                                    this@ShakeFragment.loadRewardedVideoAd(true,
                                        onReward = {
                                            watchVideoAddLeftTime()
                                        }
                                    )
                                }
                            }
                        }
                        // For a count of 3 this shows 剩余 3 次机会, with the padded number in red.
                        tvLeftTime.text = span {
                            append("剩余")
                            span(" ${it.data.count} ") {
                                foregroundColor(Color.parseColor("#EE3530"))
                            }
                            append("次机会")
                        }

                        // This runs after the videoStatus block, so with videoCount 0 it overrides
                        // the video binding on llGo even when videoStatus is 0.
                        if (it.data.videoCount == 0) {
                            tvGo.text = "明天继续"
                            ivAd1.visibility = View.GONE
                            // If shapeBuilder is null, the safe calls skip the grey gradient, but
                            // the text and click changes above and below still apply.
                            llGo.shapeBuilder
                                ?.setShapeGradientStartColor(Color.parseColor("#D3D3D3"))
                                ?.setShapeGradientEndColor(Color.parseColor("#949494"))
                                ?.into(llGo)
                            llGo.click { }
                        }
                    }
                }
            }
        }
    }

    /**
     * On success it refreshes through initShakeInfo, which starts its own coroutine. A thrown
     * request is ignored without a message.
     */
    private fun watchVideoAddLeftTime() {
        launch(Dispatchers.IO) {
            val result = runCatching {

                val params = HashMap<String, String>()
                getApiLib().addShakeCount(params)
            }
            result.onSuccess {
                if (it.code == BaseResponse.SUCCESS_CODE) {
                    withContext(Dispatchers.IO) {
                        initShakeInfo()
                        ToastUtils.showLong("领取额外次数成功~")
                    }
                } else {
                    // A non-success response shows the server's message and changes no state.
                    ToastUtils.showLong(it.msg)
                }

            }
        }
    }

    /**
     * Claims the doubled reward with the secret that came back from the red-packet request. This
     * is the path that ends a shake after the timer dialog's video was watched.
     */
    private fun getDoubleCoin(doublePointSecret: String) {
        launch(Dispatchers.IO) {
            val result = runCatching {

                val params = HashMap<String, String>()
                params["doublePointSecret"] = doublePointSecret
                getApiLib().getDoubleCoin(params)
            }
            result.onSuccess {
                if (it.code == BaseResponse.SUCCESS_CODE && it.data != null) {
                    withContext(Dispatchers.Main) {
                        // onFinish refreshes the info, notifies RewardClosedNotifier and releases
                        // the shake guard. onSurfaceDeceleration only releases the guard.
                        RewardDialogFactory.createRewardDialog(
                            activity = requireActivity(),
                            lifecycleOwner = this@ShakeFragment,
                            firstScore = it.data.receivePoint.toString(),
                            lastCoin = it.data.point.toString(),
                            lastMoney = it.data.money.toString(),
                            onFinish = {
                                initShakeInfo()
                                RewardClosedNotifier.notifyClosed()
                                isShaking = false
                            },
                            onSurfaceDeceleration = {
                                isShaking = false
                            },
                        )
                    }
                } else {
                    // Clears the guard so that a failed claim does not block later shakes.
                    ToastUtils.showLong(it.msg)
                    isShaking = false
                }


            }
            result.onFailure {
                isShaking = false
            }
        }
    }


    private fun startShake() {
        // SENSOR_DELAY_FASTEST delivers many events in one motion. Setting the flag before the
        // dialog opens stops extra events or taps from stacking more dialogs.
        if (isShaking)return
        isShaking = true
        // The guard stays set until one of the callbacks clears it: choosing negative clears it
        // right away, and choosing open starts the reward request.
        RewardDialogFactory.createFragmentRewardDialog(
            requireContext(),
            this,
            onClickOpen = {
                launch(Dispatchers.IO) {
                    val result = runCatching {
                        val params = HashMap<String, String>()
                        getApiLib().getRedPacketReward(params)
                    }
                    result.onSuccess { resultResponse ->
                        if (resultResponse.code == BaseResponse.SUCCESS_CODE && resultResponse.data != null) {
                            withContext(Dispatchers.Main) {
                                // accessDoublePoint 1 shows a timer dialog that offers a video to
                                // double the reward. onWatchVideoSuccess does not clear isShaking
                                // itself; getDoubleCoin clears it on each of its outcomes.
                                if (resultResponse.data.accessDoublePoint == 1) {
                                    RewardDialogFactory.createTimerRewardDialog(
                                        activity = requireActivity(),
                                        lifecycleOwner = this@ShakeFragment,
                                        firstScore = resultResponse.data.receivePoint.toString(),
                                        lastCoin = resultResponse.data.point.toString(),
                                        lastMoney = resultResponse.data.money.toString(),
                                        onWatchVideoSuccess = {
                                            initShakeInfo()
                                            getDoubleCoin(resultResponse.data.doublePointSecret)
                                        },
                                        onFinish = {
                                            isShaking = false
                                            initShakeInfo()
                                        },
                                    )
                                } else {
                                    // Otherwise a plain reward dialog shows the received points,
                                    // the coin total and the money. Closing it refreshes the info
                                    // and releases the guard.
                                    RewardDialogFactory.createRewardDialog(
                                        activity = requireActivity(),
                                        lifecycleOwner = this@ShakeFragment,
                                        firstScore = resultResponse.data.receivePoint.toString(),
                                        lastCoin = resultResponse.data.point.toString(),
                                        lastMoney = resultResponse.data.money.toString(),
                                        onFinish = {
                                            initShakeInfo()
                                            isShaking = false
                                            RewardClosedNotifier.notifyClosed()
                                        },
                                        onSurfaceDeceleration = {
                                            isShaking = false
                                        },
                                    )
                                }
                            }
                        } else {
                            // A server error clears the guard so that the next shake or tap can
                            // try again.
                            ToastUtils.showLong(resultResponse.msg)
                            isShaking = false
                        }
                    }
                    // A failed request clears the flag too, to let the next attempt through.
                    result.onFailure {
                        isShaking=false
                    }
                }
            },
            onNegativeSelected = {
                isShaking = false
            }
        )
    }

    /**
     * Registration is paired with the unregister in onPause, so sensor events arrive only while
     * the fragment is resumed. The info is also refreshed here, so returning to the screen shows
     * current counts.
     */
    override fun onResume() {
        super.onResume()
        //注册传感器 1.监听的传感器 2.触发频率
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_FASTEST
        )

        initShakeInfo()

    }

    override fun onPause() {
        super.onPause()
        //解绑
        sensorManager.unregisterListener(this)
    }


    override fun onSensorChanged(event: SensorEvent?) {
        // Sensor events are dropped while a shake is in progress or when the status is anything
        // but 0.
        if (isShaking || shakeStatus != 0){return}
        //开始监听值的改变
        val values = event?.values ?: floatArrayOf(0f, 0f, 0f, 0f)
        val x = kotlin.math.abs(values.get(0))
        val y = kotlin.math.abs(values.get(1))
        val z = kotlin.math.abs(values.get(2))
        // Accelerometer readings include gravity, about 9.81 m/s², so a phone at rest already
        // reads roughly that on one axis. A shake must push one axis above 19, for example an x of
        // -20.5 gives an absolute value of 20.5 and starts a shake.
        val threshold = 19 //根据重力加速度定义一个临界值
        if (x > threshold || y > threshold || z > threshold) {
            startShake()
            return
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
    /**
     * 加载广告
     */
    fun loadAd() {
        // with(AdHelper) brings its loadBannerAd extension into scope, and the banner is loaded
        // into the fl_ad container.
        with(AdHelper) {
            this@ShakeFragment.loadBannerAd(adLayout = llAd)
        }
    }
}
