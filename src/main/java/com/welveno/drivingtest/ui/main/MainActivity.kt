/*
 * Hosts the app's bottom-tab shell. setupTabs picks icons, titles and fragments by AdConfig mode,
 * and initView builds one tab view per fragment over a ViewPager2 that cannot be swiped. switchTab
 * and onPageSelected keep the tab highlight, the pager page and an IntHolder posted on EventBus in
 * step. The tabSelected flags limit the interstitial ad to the first selection of each tab and are
 * reset on return from background. As a TaskCallback it builds a task list from the privacy and
 * VIP flags, runs it through TaskChainManager, and handles the PRIVACY and CUSTOM_1 tasks with
 * dialogs; payment and login events refresh VIP info.
 */
package com.welveno.drivingtest.ui.main

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obsadex.drivingtest.databinding.ActivityMainBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.drivingtest.base.BusinessBaseActivity
import com.welveno.drivingtest.ui.home.fragment.HomeFragment
import com.welveno.drivingtest.ui.home.fragment.NoticeFragment
import com.welveno.drivingtest.ui.home.fragment.SignUpFragment
import com.welveno.drivingtest.ui.knowledge.KnowledgeFragment
import com.welveno.drivingtest.ui.mine.fragment.MineFragment
import com.welveno.driveassistant.R
import com.welveno.startover_lib.taskchain.TaskType
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdConfig
import unnamed.AdManager
import unnamed.BuyVipDialog
import unnamed.IntHolder
import unnamed.LoginSuccessEvent
import unnamed.PaySuccessEvent
import unnamed.PrivacyManager
import unnamed.TaskCallback
import unnamed.TaskChainManager
import unnamed.ZfbPaySuccessEvent

class MainActivity : BusinessBaseActivity<MainViewModel, ActivityMainBinding>(), TaskCallback {

    /**
     * Elapsed-realtime of the back press that last showed the exit toast; starting at 0 means a
     * first press is compared against boot time.
     */
    private var lastBackPressedTime = 0L

    /**
     * These three lists are parallel by index and replaced together by setupTabs; createTabView
     * indexes tabIcons and tabTitles with fragment indices, so all three must have the same
     * length.
     */
    private var tabIcons = ArrayList<Int>()
    private var tabTitles = ArrayList<String>()
    private var fragments = ArrayList<Fragment>()

    // Tab已选中标记（控制首次切换插屏逻辑）
    // 默认Tab0已选中，其余初始为未选中
    private val tabSelected = arrayListOf(
        true,  // Tab0：默认初始选中
        false, // Tab1：待首次切换
        false  // Tab2：待首次切换
    )

    override fun onTaskChainFinished() {}

    override fun getLayoutId() = com.welveno.base.R.layout.activity_main

    /**
     * After the base handling, shows the start interstitial and then clears every flag except the
     * current tab's. For example, with page 1 of 3 showing, the flags become false, true, false,
     * so tabs 0 and 2 trigger an interstitial again on their next selection.
     */
    override fun fromBack() {
        super.fromBack()
        adStartInterstitial()
        // 从后台回来时，仅保留当前Tab的选中标记，其余Tab再次切换时会重新触发插屏
        tabSelected.forEachIndexed { index, _ ->
            tabSelected[index] = (mDataBinding.viewPager.currentItem == index)
        }
    }

    override fun initDataObserver() {}

    /**
     * Starts the task chain before the view is built.
     */
    override fun initVar() {
        startTaskChain()
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()

        // Must run before the loop below, since fragments is empty until setupTabs fills it.
        setupTabs()

        // 添加 Tab
        for (i in fragments.indices) {
            mDataBinding.tabContainer.addView(createTabView(i))
        }

        if (fragments.isNotEmpty()) {
            // Keeps every page alive. The guard is needed because ViewPager2 rejects a limit of 0,
            // which an empty list would give.
            mDataBinding.viewPager.offscreenPageLimit = fragments.size
        }

        // Returns the instances built in setupTabs instead of creating new fragments.
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount() = fragments.size
        }

        mDataBinding.viewPager.adapter = adapter
        // With swiping off, pages change only through tab clicks and switchTab.
        mDataBinding.viewPager.isUserInputEnabled = false

        // 监听页面切换
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs whenever the shown page changes, including changes made by setCurrentItem in
            // switchTab.
            override fun onPageSelected(position: Int) {
                updateTabViews(position)
                EventBus.getDefault().post(IntHolder(position))
            }
        })

        // When currentItem is already 0, the first call changes nothing. The forced second call
        // sets tab 0's views and posts IntHolder(0), and tabSelected[0] is true, so no
        // interstitial is shown.
        switchTab(0, false)
        switchTab(index = 0, mNeedShowAd = true)
    }

    /**
     * 切换Tab；首次选中该Tab时触发插屏广告
     */
    private fun switchTab(index: Int, mNeedShowAd: Boolean) {
        // Selecting the tab that is already shown is ignored unless mNeedShowAd forces the update.
        if (index != mDataBinding.viewPager.currentItem || mNeedShowAd) {
            updateTabViews(index)
            mDataBinding.viewPager.setCurrentItem(index, false)
            EventBus.getDefault().post(IntHolder(index))

            // 仅在首次选中该Tab时触发插屏广告，第二个回调中标记已选中
            if (tabSelected.getOrNull(index) != true) {
                adStartInterstitial(
                    {},
                    { tabSelected[index] = true },
                    {}
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // VIP info is refetched on every resume. Mode E also switches the status bar to dark font.
        mViewModel.getVipInfo()
        if (AdConfig.isModeE()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 1.0F).init()
        }
    }

    override fun loadData() {
        mViewModel.startSyncSanLi()
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // Two presses less than 2000 ms apart exit. With a press at 10000 ms, a press at 11500
        // gives 1500 and finishes, but a press at 12500 gives 2500, shows the toast again and
        // restarts the window.
        if (currentTime - lastBackPressedTime > 2000) {
            lastBackPressedTime = currentTime
            ToastUtil.showShort("再按一次退出应用")
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // ---------------------------- 更新Tab选中状态 ----------------------------
    private fun updateTabViews(selectedPosition: Int) {
        // Assumes tabContainer's children are in the same order as fragments, which holds because
        // initView adds one child per fragment index.
        for (i in fragments.indices) {
            val iv = mDataBinding.tabContainer.getChildAt(i)
                .findViewById<ImageView>(R.id.iv_tab)
            val tv = mDataBinding.tabContainer.getChildAt(i)
                .findViewById<TextView>(R.id.tv_des)
            if (i == selectedPosition) {
                iv.isSelected = true
                tv.isSelected = true
            } else {
                iv.isSelected = false
                tv.isSelected = false
            }
        }
    }

    // ---------------------------- 创建Tab视图（填充图标/标题） ----------------------------
    private fun createTabView(index: Int): View {
        // Inflated without a parent, so the layout params are set by hand below.
        val tabView =
            layoutInflater.inflate(R.layout.view_tabhost, null)
        val iv = tabView.findViewById<ImageView>(R.id.iv_tab)
        val tv = tabView.findViewById<TextView>(R.id.tv_des)
        iv.setImageResource(tabIcons[index])
        tv.text = tabTitles[index]
        // Only tab 0 starts highlighted, matching the pager's first page.
        if (index == 0) {
            iv.isSelected = true
            tv.isSelected = true
        }
        // 设置 Tab 在 TabView 的填充方式
        val lp = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        // Width 0 with weight 1 shares the container equally, so three tabs each take a third.
        tabView.layoutParams = lp
        // Clicks are not forced, so tapping the selected tab does nothing.
        tabView.setOnClickListener { switchTab(index, false) }
        return tabView
    }

    /**
     * 按AdConfig的MODE配置，动态设置Tab图标/标题/Fragment
     */
    private fun setupTabs() {
        // Modes are checked in the order A to E and the first match wins. Modes A, B and D give
        // three tabs; C, E and the default give two.
        if (AdConfig.isModeA()) {
            // 模式A：3个Tab（报名、考试、我的）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_4,
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("报名", "考试", "我的")
            fragments = arrayListOf(
                SignUpFragment.newInstance(),
                HomeFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdConfig.isModeB()) {
            // 模式B：3个Tab（首页、须知、个人）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_4,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "须知", "个人")
            fragments = arrayListOf(
                HomeFragment.newInstance(),
                NoticeFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdConfig.isModeC()) {
            // 模式C：2个Tab（首页、个人）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_main_select,
                R.drawable.icon_main_tab_self_select
            )
            tabTitles = arrayListOf("首页", "个人")
            fragments = arrayListOf(
                HomeFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdConfig.isModeD()) {
            // 模式D：3个Tab（考试、小知识、我的）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2
            )
            tabTitles = arrayListOf("考试", "小知识", "我的")
            fragments = arrayListOf(
                HomeFragment.newInstance(),
                KnowledgeFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdConfig.isModeE()) {
            // 模式E：2个Tab（首页、个人）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "个人")
            fragments = arrayListOf(
                HomeFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else {
            // 默认模式：2个Tab（考试、我的）
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("考试", "我的")
            fragments = arrayListOf(
                HomeFragment.newInstance(),
                MineFragment.newInstance()
            )
        }
    }

    // ---------------------------- 任务链启动与任务回调 ----------------------------
    /**
     * 按隐私协议与会员状态组装任务列表并启动任务链
     */
    private fun startTaskChain() {
        // Both flags are read once here; later changes do not alter a list already built.
        val alreadyAgreed = PrivacyManager.getInstance().isAgreed()
        val isVip = MMKVUtil.get("KEY_IS_OPEN_PREMIUM_SERVICES", false)

        // Resulting orders are as follows. Not agreed and non-VIP gives INTERSTITIAL_1,
        // INTERSTITIAL_2, PRIVACY, CUSTOM_1. Not agreed and VIP gives INTERSTITIAL_1, PRIVACY,
        // INTERSTITIAL_3. Agreed gives INTERSTITIAL_1, plus INTERSTITIAL_2 and CUSTOM_1 for non-VIP.
        val taskList = ArrayList<TaskType>().apply {
            // 第一个插屏（始终添加）
            add(TaskType.INTERSTITIAL_1)
            // 第二个插屏（非VIP用户添加）
            if (!isVip) {
                add(TaskType.INTERSTITIAL_2)
            }
            // 隐私协议（未同意时添加）
            if (!alreadyAgreed) {
                add(TaskType.PRIVACY)
                // VIP用户额外添加第三个插屏
                if (isVip) {
                    add(TaskType.INTERSTITIAL_3)
                }
            } else {
                // When privacy is already agreed, no PRIVACY task is queued and this preference is
                // set to true instead.
                MMKVUtil.save("is_show_ad_start_interstitial", true)
            }
            // 会员礼包（非VIP用户最后添加）
            if (!isVip) {
                add(TaskType.CUSTOM_1)
            }
        }
        // 启动任务链
        TaskChainManager.start(requireActivity(), taskList, this)
        TaskChainManager.run(requireActivity())
    }

    /**
     * 执行任务链中的任务，处理完成后通知任务链
     * @param type 要执行的任务类型
     */
    override fun onTaskExecute(type: TaskType) {
        // Only PRIVACY and CUSTOM_1 are handled here. All INTERSTITIAL types fall to the empty
        // branch.
        when (type) {
            // 隐私协议任务
            TaskType.PRIVACY -> {
                AdManager.showAgreement(
                    requireActivity() as AdBaseActivity<*, *>,
                    forceTo = true
                ) {
                    // Agreement is saved under PrivacyManager.KEY_AGREED before the chain is told
                    // the task is done.
                    MMKVUtil.save(PrivacyManager.KEY_AGREED, true)
                    TaskChainManager.complete(requireActivity(), type)
                }
            }
            // 自定义任务（CUSTOM_1）：模式D走购买会员弹窗，其他走解锁礼包弹窗
            TaskType.CUSTOM_1 -> {
                // On both paths the task completes whether the user takes the reward or closes the
                // dialog, so the chain always moves on. The VIP flag is written only in the
                // reward-success callback.
                if (AdConfig.isModeD()) {
                    BuyVipDialog(this,
                        onConfirm = { isDismiss ->
                            // 领取：触发激励广告→领取成功→更新VIP状态→完成任务
                            startRewardVideoAD(
                                {
                                    ToastUtils.showShort("领取成功")
                                    MMKVUtil.save("KEY_IS_OPEN_PREMIUM_SERVICES", true)
                                    TaskChainManager.complete(this, type)
                                    // Dismisses the dialog only after the VIP flag is saved and
                                    // the task is completed.
                                    isDismiss.invoke()
                                },
                                mIsPlaySuccessTv = true
                            )
                        },
                        onClose = {
                            TaskChainManager.complete(this, type)
                        }
                    ).show()
                } else {
                    // 其他模式：使用解锁礼包弹窗
                    AdManager.showGiftDialog(
                        this,
                        doOnGetGift = { dialog ->
                            startRewardVideoAD(
                                {
                                    // Same order as the mode D branch: save VIP, complete the
                                    // task, then dismiss the gift dialog.
                                    ToastUtil.showShort("解锁礼包成功")
                                    MMKVUtil.save(
                                        "KEY_IS_OPEN_PREMIUM_SERVICES",
                                        true
                                    )
                                    TaskChainManager.complete(this, type)
                                    dialog.dismiss()
                                },
                                mIsPlaySuccessTv = true
                            )
                        },
                        doOnCancel = {
                            TaskChainManager.complete(this, type)
                        }
                    )
                }
            }
            // 其他任务不在此处理
            else -> {}
        }
    }

    // 支付成功事件：延迟刷新会员信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only events with type 3 refresh; the refresh is posted to run 5000 ms later on
        // tabContainer.
        if (event.type == 3) {
            mDataBinding.tabContainer.postDelayed({
                mViewModel.getVipInfo()
            }, 5000)
        }
    }

    // 支付宝支付成功事件：延迟刷新会员信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZfbPaySuccessEvent) {
        // Unlike onPaySuccessEvent, this does not check a type; every event of this kind refreshes
        // after 5000 ms.
        mDataBinding.tabContainer.postDelayed({
            mViewModel.getVipInfo()
        }, 5000)
    }

    // 登录成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Refreshes immediately, with no delay.
        mViewModel.getVipInfo()
    }

    // 注册事件
    override fun regEvent(): Boolean {
        return true
    }

    companion object
}
