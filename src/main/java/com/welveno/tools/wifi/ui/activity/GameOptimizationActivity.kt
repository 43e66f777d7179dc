/*
 * Plays an optimisation progress screen, then hands off to the result screen. bindViews starts the
 * same pulse animation on four icons. A Lottie update listener checks the floored progress
 * fraction on every frame. Each time it passes 0.25, 0.5, 0.75 and 0.90, it stops one icon's
 * animation and swaps its image to n0. At 1.0 it opens GameOptimizationResultActivity and
 * finishes. initView must call bindViews before startProgressAnimation, because the listener reads
 * the fields that bindViews fills.
 */
package com.welveno.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.setOnSingleClickListener

class GameOptimizationActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Set in bindViews; no other code in this activity reads it.
     */
    private var lottieAnimation: LottieAnimationView? = null

    /**
     * The animation whose frame updates drive the icon steps and the hand-off.
     */
    private var progressAnimation: LottieAnimationView? = null
    private var firstIcon: ImageView? = null
    private var secondIcon: ImageView? = null
    private var thirdIcon: ImageView? = null
    private var fourthIcon: ImageView? = null

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.B
    }

    override fun initDataObserver() {
    }


    /**
     * If this order were swapped, progressAnimation would still be null, the safe call would
     * attach no listener, and the screen would never advance.
     */
    override fun initView() {
        // 设置状态栏
        setupStatusBar()
        // 初始化返回按钮
        setupBackButton()
        // 绑定视图
        bindViews()
        // 开始优化进度动画
        startProgressAnimation()
    }

    /** 设置状态栏 */
    private fun setupStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont())
            .titleBar(R.id.hh)
            .init()
    }

    /** 初始化返回按钮 */
    private fun setupBackButton() {
        findViewById<View>(R.id.d1).setOnSingleClickListener {
            finish()
        }
    }

    /** 绑定视图 */
    private fun bindViews() {
        // Each field is set only when the view is found, so a missing icon stays null and its step
        // is skipped.
        var icon = findViewById<ImageView>(R.id.J1)
        icon?.let {
            firstIcon = it
        }
        icon = findViewById<ImageView>(R.id.K1)
        icon?.let {
            secondIcon = it
        }
        icon = findViewById<ImageView>(R.id.L1)
        icon?.let {
            thirdIcon = it
        }
        icon = findViewById<ImageView>(R.id.M1)
        icon?.let {
            fourthIcon = it
        }

        lottieAnimation = findViewById(R.id.B9)


        progressAnimation = findViewById<LottieAnimationView>(R.id.E9)

        // Each icon loads its own Animation instance from R.anim.a, so clearing one does not stop
        // the others.
        firstIcon?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a))
        secondIcon?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a))
        thirdIcon?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a))
        fourthIcon?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a))
    }

    /** 开始进度页面动画进度 */
    private fun startProgressAnimation() {
        // Only reacts to frame updates; nothing here starts playback.
        progressAnimation?.addAnimatorUpdateListener { animation ->
            val progress = BigDecimal(animation.animatedFraction.toString()).setScale(
                2,
                RoundingMode.FLOOR
            ).toDouble()
            // Frames can skip past a mark, so each step applies once its mark has been reached.
            if (progress >= 0.25) {
                // Once a mark is passed, every later frame repeats the clearAnimation and
                // setImageResource for that icon.
                firstIcon?.let {
                    it.clearAnimation()
                    it.setImageResource(R.drawable.n0)
                }
            }
            if (progress >= 0.5) {
                secondIcon?.let {
                    it.clearAnimation()
                    it.setImageResource(R.drawable.n0)
                }
            }
            if (progress >= 0.75) {
                thirdIcon?.let {
                    it.clearAnimation()
                    it.setImageResource(R.drawable.n0)
                }
            }
            if (progress >= 0.90) {
                fourthIcon?.let {
                    it.clearAnimation()
                    it.setImageResource(R.drawable.n0)
                }
            }
            if (progress >= 1.0) {
                // Always passes true as isNightMode, whatever "darkID" value this activity was
                // started with.
                GameOptimizationResultActivity.startActivity(this@GameOptimizationActivity, true)
                finish()
            }

        }
    }

    companion object {
        /**
         * Stores isNightMode under the "darkID" extra.
         */
        fun startActivity(context: Context, isNightMode: Boolean?) {
            context.startActivity(
                Intent(context, GameOptimizationActivity::class.java).apply {
                    putExtra("darkID", isNightMode)
                }
            )
        }
    }


}
