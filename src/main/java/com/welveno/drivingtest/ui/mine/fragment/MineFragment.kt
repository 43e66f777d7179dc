/*
 * Drives the profile tab, which shows login and membership state, answer and exam statistics, a
 * tool grid or fixed tool entries, and a feed ad. Layout, colors and click targets change with the
 * AdConfig flavor checks. The view model's LiveData reach the views through the observers in
 * initDataObserver, and the stageSelected toggle decides which of two statistics results is drawn.
 * initView must create the grid adapter before bindClickListeners attaches to it. Every onResume
 * and every AdRefreshEvent reads VipManager again through refreshUserInfo and refreshAd, so the
 * tab follows membership changes made on other screens.
 */
package com.welveno.drivingtest.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.FragmentMineBinding
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.extension.toDate
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.CarTypeEnum
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.MineToolBean
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.StatisticsResult
import com.welveno.drivingtest.repository.bean.ToolTypeEnum
import com.welveno.drivingtest.ui.home.activity.AnswerActivity
import com.welveno.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.welveno.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.welveno.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.welveno.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.welveno.drivingtest.ui.login.activity.LoginActivity
import com.welveno.drivingtest.ui.main.MainViewModel
import com.welveno.drivingtest.ui.mine.activity.AboutActivity
import com.welveno.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.welveno.drivingtest.ui.mine.activity.CompensateActivity
import com.welveno.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.welveno.drivingtest.ui.mine.activity.FeedbackActivity
import com.welveno.drivingtest.ui.mine.activity.PersonActivity
import com.welveno.drivingtest.ui.mine.activity.SetActivity
import com.welveno.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.welveno.drivingtest.ui.mine.activity.TranscriptsActivity
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import com.welveno.drivingtest.ui.mine.adapter.MineToolsAdapter
import com.welveno.drivingtest.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.drivingtest.view.decoration.GridDividerItemDecoration
import com.welveno.tools.fragment.DataCountFragment
import com.welveno.tools.fragment.TodayHistoryFragment
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdRefreshEvent
import unnamed.DialogUtil
import unnamed.VipManager
import unnamed.applySelectedStyle
import unnamed.applyUnselectedStyle
import unnamed.buildSpan
import unnamed.dp2px
import unnamed.gone
import unnamed.onClickNoRepeat
import unnamed.parseColor
import unnamed.styledText
import unnamed.text
import unnamed.visible

class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>() {
    /**
     * Created in initView and null until then; setList calls and the item click wiring that run
     * earlier are skipped by the safe calls.
     */
    private var toolsAdapter: MineToolsAdapter? = null

    /**
     * Scoped to the host activity rather than this fragment, so its stage is the activity-wide
     * value. It is lazy because requireActivity() only works once the fragment is attached.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Opts in to event registration; adRefreshEvent below can only receive AdRefreshEvent while
     * the fragment is registered with EventBus.
     */
    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_mine

    /**
     * Every observer uses the fragment as lifecycle owner, so updates arrive only while the
     * fragment is at least started.
     */
    override fun initDataObserver() {
        // Replaces the grid contents with each new list. In lazyLoadData the study flavor skips
        // getTools.
        mViewModel.toolList.observe(this) {
            toolsAdapter?.setList(it)
        }
        // true makes tvSbj1 the active tab and false makes tvSbj4 active. Each flavor branch
        // restyles both tabs, then redraws the statistics that belong to the chosen tab.
        mViewModel.stageSelected.observe(this) {
            mDataBinding.apply {
                if (it) {
                    // The SanLi flavor marks the active tab with text style and the iv_bg_1 or
                    // iv_bg_2 underlay. INVISIBLE keeps the hidden underlay's space, so the layout
                    // does not shift when tabs swap.
                    if (AdConfig.isSanLiFlavor()) {
                        tvSbj1.setTextColor(parseColor("#000000"))
                        tvSbj1.applySelectedStyle()
                        tvSbj4.setTextColor(parseColor("#999999"))
                        tvSbj4.applyUnselectedStyle()
                        root.findViewById<View>(R.id.iv_bg_1).visibility = View.VISIBLE
                        root.findViewById<View>(R.id.iv_bg_2).visibility = View.INVISIBLE
                    } else if (AdConfig.isDataCountFlavor()) {
                        tvSbj1.setTextColor(parseColor("#2C77EF"))
                        tvSbj4.setTextColor(parseColor("#A9B7CE"))
                    } else if (AdConfig.isGoldFlavor()) {
                        // Shape-based flavors repaint both tabs through shapeBuilder. Because of
                        // the safe calls, a tab without a shape builder keeps its old background
                        // but still gets the new text color.
                        tvSbj1.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#b38f20"))
                            ?.setShapeGradientEndColor(parseColor("#b38f20"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#ffffffff"))
                        tvSbj4.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#DBDBDB"))
                            ?.setShapeGradientEndColor(parseColor("#DBDBDB"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#666666"))
                    } else if (AdConfig.isToolCardFlavor()) {
                        tvSbj1.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#00A5E5"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#ffffffff"))
                        tvSbj4.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#ffffff"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#999999"))
                    } else if (AdConfig.isStudyFlavor()) {
                        tvSbj1.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#0256FF"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#FFFFFF"))
                        tvSbj4.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#FFFFFF"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#999999"))
                    } else {
                        tvSbj1.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#06BAFF"))
                            ?.setShapeGradientEndColor(parseColor("#2A7AF7"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#ffffffff"))
                        tvSbj4.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#F7F7F7"))
                            ?.setShapeGradientEndColor(parseColor("#F7F7F7"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#999999"))
                    }
                    // Redraws from the answerStatistics value that is already loaded, so switching
                    // tabs shows data at once. If nothing is loaded yet, the answerStatistics
                    // observer draws it when it arrives.
                    mViewModel.answerStatistics.value?.run {
                        updateStatisticsViews(this)
                    }
                } else {
                    // Mirror of the branch above, with tvSbj4 styled as active and tvSbj1 as
                    // inactive in every flavor.
                    if (AdConfig.isDataCountFlavor()) {
                        tvSbj1.setTextColor(parseColor("#A9B7CE"))
                        tvSbj4.setTextColor(parseColor("#2C77EF"))
                    } else if (AdConfig.isSanLiFlavor()) {
                        tvSbj4.setTextColor(parseColor("#000000"))
                        tvSbj4.applySelectedStyle()
                        tvSbj1.setTextColor(parseColor("#999999"))
                        tvSbj1.applyUnselectedStyle()
                        root.findViewById<View>(R.id.iv_bg_2).visibility = View.VISIBLE
                        root.findViewById<View>(R.id.iv_bg_1).visibility = View.INVISIBLE
                    } else if (AdConfig.isGoldFlavor()) {
                        tvSbj1.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#DBDBDB"))
                            ?.setShapeGradientEndColor(parseColor("#DBDBDB"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#666666"))
                        tvSbj4.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#b38f20"))
                            ?.setShapeGradientEndColor(parseColor("#b38f20"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#ffffffff"))
                    } else if (AdConfig.isToolCardFlavor()) {
                        tvSbj1.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#ffffff"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#999999"))
                        tvSbj4.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#00A5E5"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#ffffffff"))
                    } else if (AdConfig.isStudyFlavor()) {
                        tvSbj1.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#FFFFFF"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#999999"))
                        tvSbj4.shapeBuilder
                            ?.setShapeSolidColor(parseColor("#0256FF"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#FFFFFF"))
                    } else {
                        tvSbj4.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#06BAFF"))
                            ?.setShapeGradientEndColor(parseColor("#2A7AF7"))
                            ?.into(tvSbj4)
                        tvSbj4.setTextColor(parseColor("#ffffffff"))
                        tvSbj1.shapeBuilder
                            ?.setShapeGradientStartColor(parseColor("#F7F7F7"))
                            ?.setShapeGradientEndColor(parseColor("#F7F7F7"))
                            ?.into(tvSbj1)
                        tvSbj1.setTextColor(parseColor("#999999"))
                    }
                    // Same as the true branch, but draws from the stored examStatistics value.
                    mViewModel.examStatistics.value?.run {
                        updateStatisticsViews(this)
                    }
                }
            }
        }
        // Draws only while tvSbj1 is the active tab. For example, with stageSelected false a new
        // answerStatistics value stays in the LiveData and is drawn later, when the user switches
        // back.
        mViewModel.answerStatistics.observe(this) {
            mDataBinding.apply {
                if (mViewModel.stageSelected.value == true) {
                    updateStatisticsViews(it)
                }
            }
        }
        // The != true test also lets examStatistics draw while stageSelected is still null, so
        // exam data is what shows before any tab is chosen.
        mViewModel.examStatistics.observe(this) {
            mDataBinding.apply {
                if (mViewModel.stageSelected.value != true) {
                    updateStatisticsViews(it)
                }
            }
        }
    }

    /**
     * Fills both count labels and both rate labels from one StatisticsResult. The rates are built
     * as spans so that only the percentage part can be colored.
     */
    private fun updateStatisticsViews(result: StatisticsResult) {
        mDataBinding.apply {
            tvIntroduceAnswer.text = result.answer_num.toString()
            // Example: answer_true_rate 85 gives the label prefix followed by "85%", and only
            // "85%" is tinted by the flavor's span. The study flavor drops the prefix, and the
            // default flavor leaves the percentage uncolored.
            tvTrueRate.text = buildSpan {
                result.run {
                    if (!AdConfig.isStudyFlavor()) text("正确率")
                    if (AdConfig.isGoldFlavor()) {
                        styledText("${answer_true_rate}%", RedRateSpanA)
                    } else if (AdConfig.isSanLiFlavor()) {
                        styledText("${answer_true_rate}%", RedRateSpanB)
                    } else if (AdConfig.isToolCardFlavor()) {
                        styledText("${answer_true_rate}%", PinkRateSpanA)
                    } else if (AdConfig.isStudyFlavor()) {
                        styledText("${answer_true_rate}%", PinkRateSpanB)
                    } else {
                        text("${answer_true_rate}%")
                    }
                }
            }
            tvIntroduceExam.text = result.exam_num.toString()
            // Same pattern for exam_pass_rate. Each flavor uses its own pass-rate span, which
            // differs from its answer-rate span.
            tvPassRate.text = buildSpan {
                result.run {
                    if (!AdConfig.isStudyFlavor()) text("及格率")
                    if (AdConfig.isGoldFlavor()) {
                        styledText("${exam_pass_rate}%", GoldRateSpanA)
                    } else if (AdConfig.isSanLiFlavor()) {
                        styledText("${exam_pass_rate}%", GreenRateSpanA)
                    } else if (AdConfig.isToolCardFlavor()) {
                        styledText("${exam_pass_rate}%", GreenRateSpanB)
                    } else if (AdConfig.isStudyFlavor()) {
                        styledText("${exam_pass_rate}%", DarkGreenRateSpan)
                    } else {
                        text("${exam_pass_rate}%")
                    }
                }
            }
        }
    }


    /**
     * The adapter is built here, before bindClickListeners runs at the end. The item click
     * listener is attached through the nullable toolsAdapter and would be skipped if the adapter
     * were still null.
     */
    override fun initView() {
        // Makes the status bar transparent with light icons and hands viewStatusBar to
        // ImmersionBar as its status bar view.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
            .statusBarView(mDataBinding.viewStatusBar).init()
        mDataBinding.apply {
            rvTools.apply {
                // Four columns. The divider decoration gets the same span count, with 9dp and 10dp
                // spacing, so its gaps line up with the grid.
                layoutManager = GridLayoutManager(requireContext(), 4)
                addItemDecoration(
                    GridDividerItemDecoration(
                        4,
                        dp2px(9),
                        dp2px(10)
                    )
                )
                toolsAdapter = MineToolsAdapter()
                adapter = toolsAdapter
            }
            // Login gate: a signed-out user goes to LoginActivity and a signed-in user to
            // PersonActivity.
            clUserInfo.setOnClickListener {
                if (!VipManager.isLoggedIn()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                }
            }
            // The tips text and the avatar forward to clUserInfo, so the login check lives in one
            // listener.
            tvVipTips.setOnClickListener {
                clUserInfo.performClick()
            }
            ivAvatar.setOnClickListener {
                clUserInfo.performClick()
            }
            // Always opens the membership page for STAGE1, whichever tab is selected.
            tvOpenVip.setOnClickListener {
                VipActivity.startActivity(requireContext(), StageEnum.STAGE1)
            }
        }
        // Only the SanLi and DataCount flavors put a child fragment into fl_container. replace()
        // swaps out any fragment already there instead of stacking a second one.
        if (AdConfig.isSanLiFlavor()) {
            //加载今日/历史答题
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container, TodayHistoryFragment.newInstance(1, null)
                ).commit()
        } else if (AdConfig.isDataCountFlavor()) {
            //加载数据卡片
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container,
                    DataCountFragment.newInstance(com.welveno.base.R.layout.fragment_data_count)
                ).commit()
        }
        bindClickListeners()
        // Requested for STAGE1 each time the view is set up, independent of the selected tab.
        mViewModel.getIds(StageEnum.STAGE1)
    }

    /**
     * The SanLi flavor fetches its question data here. Every flavor except study loads the tool
     * grid; the study flavor wires fixed rl_tool views in bindClickListeners instead.
     */
    override fun lazyLoadData() {
        if (AdConfig.isSanLiFlavor()) {
            mViewModel.querySanLi()
        }
        if (!AdConfig.isStudyFlavor()) {
            mViewModel.getTools()
        }
    }

    /**
     * Wires the clicks shared by all layouts first, then the current flavor's views found by id,
     * and last the grid's item clicks. Where a lookup uses ?., a layout without that view simply
     * gets no listener.
     */
    private fun bindClickListeners() {
        mDataBinding.apply {
            ivSetting.setOnClickListener {
                startActivity(Intent(requireContext(), SetActivity::class.java))
            }
            // The true and false passed to switchStage match the branches of the stageSelected
            // observer for tvSbj1 and tvSbj4.
            tvSbj1.setOnClickListener {
                mViewModel.switchStage(true)
            }
            tvSbj4.setOnClickListener {
                mViewModel.switchStage(false)
            }
            llSwitchConfig.setOnClickListener {
                val intent = Intent(requireContext(), ConfigurationSelectionActivity::class.java)
                // Passes FROM_SELECT=true so ConfigurationSelectionActivity can tell that it was
                // opened from this entry point.
                intent.putExtra("FROM_SELECT", true)
                startActivity(intent)
            }
            if (AdConfig.isDataCountFlavor()) {
                root.findViewById<View>(R.id.ll_config)?.setOnClickListener {
                    llSwitchConfig.performClick()
                }
            } else if (AdConfig.isSanLiFlavor()) {
                // The boolean picks the WrongAndCollectActivity list. true pairs with ERROR_SBJ
                // and false with FAVORITE in the grid handler below.
                root.findViewById<View>(R.id.fl_mistake)?.setOnClickListener {
                    WrongAndCollectActivity.startActivity(requireContext(), true, mainViewModel.stage)
                }
                root.findViewById<View>(R.id.fl_info)?.setOnClickListener {
                    startActivity(Intent(requireContext(), AnswerInfoActivity::class.java))
                }
                root.findViewById<View>(R.id.fl_collection)?.setOnClickListener {
                    WrongAndCollectActivity.startActivity(requireContext(), false, mainViewModel.stage)
                }
                // Reads the stored bank id JSON with a "[]" default, so a missing key parses to an
                // empty list. stageSelected true targets STAGE1, and any other value, including
                // null, targets STAGE4. Members of that stage start practice and everyone else
                // goes to the membership page. Any exception, such as malformed stored JSON, is
                // only logged, so the click then does nothing.
                root.findViewById<View>(R.id.iv_mine_banner)?.setOnClickListener {//练习
                    try {
                        val json = MMKVUtil.get("type_bankId_list", "[]")
                        // A TypeToken subclass keeps the generic ArrayList<Int> type at runtime; a
                        // plain class literal would lose it to erasure.
                        val type = BankIdListTypeTokenA().type
                        val bankIds = Gson().fromJson<ArrayList<Int>>(json, type)
                        if (mViewModel.stageSelected.value == true) {
                            if (VipManager.isStageVip(StageEnum.STAGE1)) {
                                AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, MMKVUtil.get("type_bankId", ""), bankIds, StageEnum.STAGE1)
                            } else {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE1)
                            }
                        } else {
                            if (VipManager.isStageVip(StageEnum.STAGE4)) {
                                AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, MMKVUtil.get("type_bankId", ""), bankIds, StageEnum.STAGE4)
                            } else {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE4)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.d("hzt", e.message.toString())
                    }
                }
                root.findViewById<View>(R.id.ll_sanli_total)?.setOnClickListener {
                    startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
                }
                // Practice uses every loaded question id in list order. If questionBankList has no
                // value yet, the click does nothing.
                root.findViewById<View>(R.id.ll_sanli_practice)?.setOnClickListener {//练习
                    val questions = mViewModel.questionBankList.value
                    questions?.run {
                        val res = arrayListOf<Int>()
                        this.forEachIndexed { index, it ->
                            res.add(it.qid)
                        }
                        SanLiLianXiAnswerActivity.startActivity(requireContext(), ExamTypeEnum.SAN_LI_LIAN_XI, "9_9_9_9_0", res, StageEnum.STAGE1)
                    }
                }
                // For example, 35 loaded questions give a random 20, and 12 give all 12 in random
                // order, because take() returns fewer when the list is short. As with practice,
                // nothing happens before the list loads.
                root.findViewById<View>(R.id.ll_sanli_imitate)?.setOnClickListener {//模拟考试
                    val questions = mViewModel.questionBankList.value
                    questions?.run {
                        val res = arrayListOf<Int>()
                        questions.shuffled().take(20).forEachIndexed { index, it ->//随机打乱，取20道
                            res.add(it.qid)
                        }
                        SanLiKaoShiAnswerActivity.startActivity(requireContext(), ExamTypeEnum.SAN_LI_KAO_SHI, "9_9_9_9_1", res, StageEnum.STAGE1)
                    }
                }
            } else if (AdConfig.isToolCardFlavor()) {
                // These lookups have no safe call, so the ToolCard layout must contain rl_tool1 to
                // rl_tool4, or binding the listeners throws.
                root.findViewById<View>(R.id.rl_tool1).onClickNoRepeat {
                    startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool2).onClickNoRepeat {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool3).onClickNoRepeat {
                    startActivity(Intent(requireContext(), CompensateActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool4).onClickNoRepeat {
                    startActivity(Intent(requireContext(), CustomerServiceActivity::class.java))
                }
            } else if (AdConfig.isStudyFlavor()) {
                // Same flow as the SanLi banner, including the STAGE4 fallback for any non-true
                // stageSelected and the log-only error path, but using BankIdListTypeTokenB.
                root.findViewById<View>(R.id.must_selected_any)?.onClickNoRepeat {//开始学习
                    try {
                        val json = MMKVUtil.get("type_bankId_list", "[]")
                        val type = BankIdListTypeTokenB().type
                        val bankIds = Gson().fromJson<ArrayList<Int>>(json, type)
                        if (mViewModel.stageSelected.value == true) {
                            if (VipManager.isStageVip(StageEnum.STAGE1)) {
                                AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, MMKVUtil.get("type_bankId", ""), bankIds, StageEnum.STAGE1)
                            } else {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE1)
                            }
                        } else {
                            if (VipManager.isStageVip(StageEnum.STAGE4)) {
                                AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, MMKVUtil.get("type_bankId", ""), bankIds, StageEnum.STAGE4)
                            } else {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE4)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.d("hzt", e.message.toString())
                    }
                }
                root.findViewById<View>(R.id.rl_tool1)?.onClickNoRepeat {//错题
                    WrongAndCollectActivity.startActivity(requireContext(), true, mainViewModel.stage)
                }
                root.findViewById<View>(R.id.rl_tool2)?.onClickNoRepeat {
                    startActivity(Intent(requireContext(), AnswerInfoActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool3)?.onClickNoRepeat {
                    TranscriptsActivity.startActivity(requireContext(), mainViewModel.stage)
                }
                root.findViewById<View>(R.id.rl_tool4)?.onClickNoRepeat {
                    startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool5)?.onClickNoRepeat {//关于我们
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool6)?.onClickNoRepeat {//意见反馈
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool7)?.onClickNoRepeat {
                    startActivity(Intent(requireContext(), CompensateActivity::class.java))
                }
                root.findViewById<View>(R.id.rl_tool8)?.onClickNoRepeat {
                    // Opens the QR code dialog with SaveQrCodeAction as its save handler; the
                    // handler receives this fragment so it can reach the activity.
                    DialogUtil.showQrCodeDialog(requireActivity(), SaveQrCodeAction(this@MineFragment))
                }
            }
        }

        // Maps each grid item's tool type to its screen. The cast assumes every adapter item is a
        // MineToolBean, and tool types not listed do nothing.
        toolsAdapter?.setOnItemClickListener { _, _, position ->
            val item = toolsAdapter?.data?.get(position) as MineToolBean
            when (item.type) {
                ToolTypeEnum.KF -> (startActivity(Intent(requireContext(), CustomerServiceActivity::class.java)))
                ToolTypeEnum.FEEDBACK -> (startActivity(Intent(requireContext(), FeedbackActivity::class.java)))
                ToolTypeEnum.COMPENSATE -> (startActivity(Intent(requireContext(), CompensateActivity::class.java)))
                ToolTypeEnum.ACHIEVEMENT -> (TranscriptsActivity.startActivity(requireContext(), mainViewModel.stage))
                ToolTypeEnum.ERROR_SBJ -> (WrongAndCollectActivity.startActivity(requireContext(), true, mainViewModel.stage))
                ToolTypeEnum.FAVORITE -> (WrongAndCollectActivity.startActivity(requireContext(), false, mainViewModel.stage))
                ToolTypeEnum.INFO -> (startActivity(Intent(requireContext(), AnswerInfoActivity::class.java)))
                ToolTypeEnum.TEST -> (startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java)))
                ToolTypeEnum.SETTING -> (startActivity(Intent(requireContext(), SetActivity::class.java)))
                else -> {}
            }
        }
    }

    /**
     * Runs on every resume, so returning from the login, profile or membership screens shows
     * current data. The study flavor applies its light status bar icons again here.
     */
    override fun onResume() {
        super.onResume()
        if (AdConfig.isStudyFlavor()) ImmersionBar.with(this).statusBarDarkFont(false).init()
        refreshUserInfo()
        mViewModel.answerAndExamCounts()
        refreshAd()
    }

    /**
     * 刷新用户信息,vip状态
     */
    private fun refreshUserInfo() {
        // Reads everything from VipManager on each call and resets the badge state it controls, so
        // it can safely run again on resume and on AdRefreshEvent.
        mDataBinding.apply {
            // Shows the app logo both while the avatar loads and if loading fails.
            Glide.with(ivAvatar).load(VipManager.getAvatar()).centerCrop()
                .error(R.drawable.icon_app_logo).placeholder(
                    R.drawable.icon_app_logo
                ).into(ivAvatar)
            tvNickname.text = VipManager.getNickname()
            val categoryBean = VipManager.getCarType()
            // Only the TROLLEY category counts as a car; badges 2 and 3 depend on it.
            val isCar = categoryBean.categoryId == CarTypeEnum.TROLLEY.categoryId
            // The SanLi flavor uses its own title wording and picks the banner image by category,
            // with one image for MOTORCYCLE and another for every other category.
            if (AdConfig.isSanLiFlavor()) {
                tvTitle.text = "当前会员权益(${categoryBean.title})"
                if (categoryBean.categoryId == CarTypeEnum.MOTORCYCLE.categoryId) {
                    root.findViewById<ImageView>(R.id.iv_mine_banner).setImageResource(R.drawable.icon_sbj_banner_100)
                } else {
                    root.findViewById<ImageView>(R.id.iv_mine_banner).setImageResource(R.drawable.icon_sbj_banner_500)
                }
            } else {
                tvTitle.text = "我的会员权益(${categoryBean.title})"
            }
            val cityBean = VipManager.getCity()
            // The study flavor leaves out the city name and shows only the category title before
            // the label.
            tv1.text =
                if (AdConfig.isStudyFlavor()) "${categoryBean.title}题库" else "${cityBean.name}${categoryBean.title}题库"
            if (!AdConfig.isSanLiFlavor()) {
                // Study flavor spacers: non-car users get ivVip2 and ivVip3 hidden with spacers 1
                // and 5 shown; car users get the reverse.
                if (AdConfig.isStudyFlavor()) {
                    val vip1: View? = root.findViewById(R.id.space_vip1)
                    val vip2: View? = root.findViewById(R.id.space_vip2)
                    val vip4: View? = root.findViewById(R.id.space_vip4)
                    val vip5: View? = root.findViewById(R.id.space_vip5)
                    if (!isCar) {
                        ivVip2.gone()
                        ivVip3.gone()
                        vip1?.visible()
                        vip5?.visible()
                        vip2?.gone()
                        vip4?.gone()
                    } else {
                        ivVip2.visible()
                        ivVip3.visible()
                        vip1?.gone()
                        vip5?.gone()
                        vip2?.visible()
                        vip4?.visible()
                    }
                } else {
                    // Other non-SanLi flavors hide all four badges first, so only the badges shown
                    // again below appear and none are left over from an earlier call.
                    ivVip1.gone()
                    ivVip2.gone()
                    ivVip3.gone()
                    ivVip4.gone()
                }
            }
            // Only a user who is both logged in and VIP takes the member path; a VIP flag without
            // a login falls into the non-member branch.
            if (VipManager.isLoggedIn() && VipManager.isVip()) {
                // The day count is whole days since registration plus one. Registered 36 hours ago
                // gives 129,600,000 ms / 86,400,000 = 1, shown as day 2; registered an hour ago
                // gives day 1.
                val diffTime =
                    System.currentTimeMillis() - (VipManager.getRegisterTime().toDate()).time
                tvVipTips.text =
                    if (!AdConfig.isStudyFlavor()) "陪伴您学车的第${(diffTime / (1000 * 60 * 60 * 24)) + 1}天" else "精准驾考学习，助您轻松通关"
                if (!AdConfig.isSanLiFlavor() && !AdConfig.isStudyFlavor()) {
                    ivVip1.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    ivVip2.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    ivVip3.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    ivVip4.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                }
                // A member sees a badge only for each stage held. STAGE2 and STAGE3 also need a
                // car category, matching the spacer layout above.
                if (VipManager.isStageVip(StageEnum.STAGE1)) {
                    ivVip1.visible()
                    if (AdConfig.isStudyFlavor()) ivVip1.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    updateStageVip(StageEnum.STAGE1, true)
                }
                if (VipManager.isStageVip(StageEnum.STAGE2) && isCar) {
                    ivVip2.visible()
                    if (AdConfig.isStudyFlavor()) ivVip2.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    updateStageVip(StageEnum.STAGE2, true)
                }
                if (VipManager.isStageVip(StageEnum.STAGE3) && isCar) {
                    ivVip3.visible()
                    if (AdConfig.isStudyFlavor()) ivVip3.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    updateStageVip(StageEnum.STAGE3, true)
                }
                if (VipManager.isStageVip(StageEnum.STAGE4)) {
                    ivVip4.visible()
                    if (AdConfig.isStudyFlavor()) ivVip4.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                    updateStageVip(StageEnum.STAGE4, true)
                }
                // The VipState flavor shows this marker for members and hides it in the non-member
                // branch.
                if (AdConfig.isVipStateFlavor()) {
                    val view: View = root.findViewById(R.id.iv_vip_state)
                    view.visible()
                }

                if (AdConfig.isToolCardFlavor()) {
                    ivVip1.setTextColor(parseColor("#503D18"))
                    ivVip2.setTextColor(parseColor("#503D18"))
                    ivVip3.setTextColor(parseColor("#503D18"))
                    ivVip4.setTextColor(parseColor("#503D18"))
                } else if (AdConfig.isGoldFlavor()) {
                    ivVip1.setTextColor(parseColor("#2E2E2E"))
                    ivVip2.setTextColor(parseColor("#2E2E2E"))
                    ivVip3.setTextColor(parseColor("#2E2E2E"))
                    ivVip4.setTextColor(parseColor("#2E2E2E"))
                }
            } else { //非会员
                // Non-members see every badge that applies to their vehicle, greyed: badges 1 and
                // 4 always, and 2 and 3 only for cars. Members, in contrast, see only the stages
                // they hold.
                tvVipTips.text = if (!AdConfig.isStudyFlavor()) "提高正确率,同步答题数据" else "精准驾考学习，助您轻松通关"
                if (!AdConfig.isSanLiFlavor()) {
                    ivVip1.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                    ivVip2.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                    ivVip3.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                    ivVip4.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                }
                ivVip1.visible()
                ivVip4.visible()
                if (isCar) {
                    ivVip2.visible()
                    ivVip3.visible()
                }
                if (AdConfig.isVipStateFlavor()) {
                    val view: View = root.findViewById(R.id.iv_vip_state)
                    view.gone()
                }
                if (AdConfig.isGoldFlavor()) {
                    ivVip1.setTextColor(parseColor("#ffffff"))
                    ivVip2.setTextColor(parseColor("#ffffff"))
                    ivVip3.setTextColor(parseColor("#ffffff"))
                    ivVip4.setTextColor(parseColor("#ffffff"))
                }
                if (AdConfig.isSanLiFlavor()) {
                    updateStageVip(StageEnum.STAGE1)
                    updateStageVip(StageEnum.STAGE2)
                    updateStageVip(StageEnum.STAGE3)
                    updateStageVip(StageEnum.STAGE4)
                }
            }
            // Permanent members get no purchase button. Other members see the renewal label, and
            // non-members the join label, with a trailing arrow in the ToolCard flavor.
            if (VipManager.isPermanentVip()) {
                tvOpenVip.gone()
            } else {
                if (VipManager.isVip()) {
                    tvOpenVip.text = "会员续费"
                } else {
                    tvOpenVip.text = if (AdConfig.isToolCardFlavor()) "开通会员 >" else "开通会员"
                }
                tvOpenVip.visible()
            }
        }
    }

    // Intentionally empty.
    private fun updateStageVip(stage: StageEnum, valid: Boolean = false) {
    }

    /**
     * Members get the ad container hidden. For everyone else the feed ad is requested only when
     * the container is empty, no request has been made yet and the fragment is visible; otherwise
     * a later resume or AdRefreshEvent tries again.
     */
    private fun refreshAd() {
        if (VipManager.isVip()) {
            mDataBinding.flAd.gone()
        } else {
            mDataBinding.flAd.visible()
            if (mDataBinding.flAd.childCount == 0 && !adRequested) {
                if (isFragmentVisible()) {
                    // Set before the request, so repeated resumes cannot send a second one.
                    // Nothing in this class clears it, so each fragment instance makes at most one
                    // request.
                    adRequested = true
                    // Requires the host activity to be an AdBaseActivity; the cast throws
                    // otherwise.
                    val activity = requireContext() as AdBaseActivity<*, *>
                    activity.adStartFeed(mDataBinding.flAd)
                }
            }
        }
    }

    /**
     * Guards refreshAd against duplicate feed requests.
     */
    private var adRequested = false

    /**
     * Delivered on the main thread because both refresh calls change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        LogUtil.d("kdl", "会员信息发生变化，刷新我的界面")
        refreshAd()
        refreshUserInfo()
    }
}
