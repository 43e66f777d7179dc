/*
 * Binds the top row of a subject's home list: subject two when `type` is 2, subject three for any
 * other value. `convert` wires the VIP and plan buttons, then picks link groups from `AdConfig`:
 * the two tabs under `showPlanEntry` or the four exam-guide texts under `showExamGuide`. Each
 * group also shows or hides the feed ad slot. Every link ends in `openPage`, which opens the URL
 * in `WebViewActivity`. The `adStarted` flag is shared across all bindings, so a feed ad is
 * requested at most once per provider.
 */
package com.welveno.drivingtest.ui.home.provider

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.obsadex.drivingtest.databinding.ItemSubjectTwoTopBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import com.welveno.drivingtest.ui.web.WebViewActivity
import unnamed.AdConfig
import unnamed.AdViewVisibility
import unnamed.ItemProvider
import unnamed.KnowledgeTopic
import unnamed.VipManager
import unnamed.WebUrlBuilder
import unnamed.throttleClick

/**
 * `type` only chooses which subject's pages open. For example, 3 (or any value other than 2) opens
 * the `SubThree` pages.
 */
class SubjectTwoTopProvider(val type: Int = 2) :
    ItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Set on the first feed ad request and never cleared here. Later binds, even of a recycled row
     * whose slot is empty, do not request another ad.
     */
    private var adStarted = false

    override fun getItemViewType(): Int {
        // Fixed at 2 whatever `type` is, so this provider answers for view type 2 for both
        // subjects.
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.item_subject_two_top
    }

    inner class ViewHolder(viewDataBinding: ItemSubjectTwoTopBinding) :
        BaseViewHolder(viewDataBinding.root) {
        val binding: ItemSubjectTwoTopBinding = viewDataBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = ItemSubjectTwoTopBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeSubjectAdapterTypeModel
    ) {
        // Holders not built by `onCreateViewHolder` are skipped, since everything below goes
        // through the generated binding.
        if (helper !is ViewHolder || helper.binding == null) return

        // 开通会员
        helper.binding.btnVip.setOnClickListener { onVipClick(it) }

        // 方案页或开通会员
        helper.binding.btnPlan.setOnClickListener { onPlanClick(it) }
        // Each group of links shows only in the flavour that wires it below.
        helper.binding.llTab3.isVisible = AdConfig.showPlanEntry()
        helper.binding.llTab4.isVisible = AdConfig.showPlanEntry()
        listOf(helper.binding.tvExamStandard, helper.binding.tvExamRule, helper.binding.tvExamFlow, helper.binding.tvExamSecret)
            .forEach { it.isVisible = AdConfig.showExamGuide() }
        // When both flags are true, this block and the next both run. The second one finds
        // `adStarted` already true and does not start a second ad.
        if (AdConfig.showPlanEntry()) {
            // ad
            val flAd = helper.getView<FrameLayout>(com.welveno.base.R.id.fl_ad)
            if (VipManager.isAdFree()) {
                AdViewVisibility.hide(flAd)
            } else {
                AdViewVisibility.show(flAd)
                // An ad is started only into an empty slot and only once. The first bind for a
                // user who is not ad-free sets `adStarted` and calls `adStartFeed`; every later
                // bind only toggles visibility.
                if (flAd.childCount == 0 && !adStarted) {
                    // The host context must be an `AdBaseActivity`; any other context fails the
                    // cast below with a ClassCastException.
                    adStarted = true
                    (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                }
            }

            // 考试规则
            helper.binding.root.findViewById<View>(R.id.ll_tab3)?.let {
                it.throttleClick {
                    // `throttleClick` wraps the handler instead of a plain listener. The URL comes
                    // from `WebUrlBuilder` for the topic, not from a fixed address.
                    if (type == 2) {
                        openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubTwoRule))
                    } else {
                        openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubThreeRule))
                    }
                }
            }

            // 流程解析
            helper.binding.root.findViewById<View>(R.id.ll_tab4)?.let {
                it.throttleClick {
                    if (type == 2) {
                        openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubTwoFlow))
                    } else {
                        openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubThreeFlow))
                    }
                }
            }

        }

        if (AdConfig.showExamGuide()) {
            // ad
            val flAd = helper.getView<FrameLayout>(com.welveno.base.R.id.fl_ad)
            if (VipManager.isAdFree()) {
                AdViewVisibility.hide(flAd)
            } else {
                AdViewVisibility.show(flAd)
                if (flAd.childCount == 0 && !adStarted) {
                    adStarted = true
                    (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                }
            }

            // 考试标准、规则、流程、口诀
            if (type == 2) {
                // These four pages use fixed addresses rather than `WebUrlBuilder`. Subject three
                // uses the matching `subThree` set below.
                helper.getView<View>(R.id.tv_exam_standard).setOnClickListener { onSubTwoStandClick(it) }
                helper.getView<View>(R.id.tv_exam_rule).setOnClickListener { onSubTwoRuleClick(it) }
                helper.getView<View>(R.id.tv_exam_flow).setOnClickListener { onSubTwoFlowClick(it) }
                helper.getView<View>(R.id.tv_exam_secret).setOnClickListener { onSubTwoSecretClick(it) }
            } else {
                helper.getView<View>(R.id.tv_exam_standard).setOnClickListener { onSubThreeStandClick(it) }
                helper.getView<View>(R.id.tv_exam_rule).setOnClickListener { onSubThreeRuleClick(it) }
                helper.getView<View>(R.id.tv_exam_flow).setOnClickListener { onSubThreeFlowClick(it) }
                helper.getView<View>(R.id.tv_exam_secret).setOnClickListener { onSubThreeSecretClick(it) }
            }
        }
    }

    /**
     * Every link funnels through here. It passes the URL plus the `isBlackHead` and
     * `isAdInterstitial` extras, which are always true from this provider.
     */
    private fun openPage(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("isBlackHead", true)
        intent.putExtra("isAdInterstitial", true)
        context.startActivity(intent)
    }

    /**
     * 开通会员
     */
    private fun onVipClick(view: View) {
        // Permanent members get a toast and nothing opens. Everyone else goes to the VIP page with
        // `STAGE2`.
        if (VipManager.isPermanentVip()) {
            ToastUtil.showShort("您已经是永久会员")
            return
        }
        VipActivity.startActivity(context, StageEnum.STAGE2)
    }

    /**
     * 方案页或开通会员
     */
    private fun onPlanClick(view: View) {
        // When the plan entry is off, this button becomes a second VIP entry. That path opens the
        // VIP page with `STAGE1`, while `onVipClick` passes `STAGE2`.
        if (AdConfig.showPlanEntry()) {
            if (type == 2){
                openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubTwoPlan))
            }else{
                openPage(WebUrlBuilder.buildUrl(KnowledgeTopic.SubThreePlan))
            }
        } else {
            if (VipManager.isPermanentVip()) {
                ToastUtil.showShort("您已经是永久会员")
                return
            }
            VipActivity.startActivity(context, StageEnum.STAGE1)
        }
    }

    /**
     * 科目二考试标准
     */
    private fun onSubTwoStandClick(view: View) {
        val url = "https://common-h5.app.example/subTwoStand"
        openPage(url)
    }

    /**
     * 科目二考试规则
     */
    private fun onSubTwoRuleClick(view: View) {
        val url = "https://common-h5.app.example/subTwoRule"
        openPage(url)
    }

    /**
     * 科目二考试流程
     */
    private fun onSubTwoFlowClick(view: View) {
        val url = "https://common-h5.app.example/subTwoFlow"
        openPage(url)
    }

    /**
     * 科目二考试口诀
     */
    private fun onSubTwoSecretClick(view: View) {
        val url = "https://common-h5.app.example/subTwoSecret"
        openPage(url)
    }


    /**
     * 科目三考试标准
     */
    private fun onSubThreeStandClick(view: View) {
        val url = "https://common-h5.app.example/subThreeStand"
        openPage(url)
    }

    /**
     * 科目三考试规则
     */
    private fun onSubThreeRuleClick(view: View) {
        val url = "https://common-h5.app.example/subThreeRule"
        openPage(url)
    }

    /**
     * 科目三考试流程
     */
    private fun onSubThreeFlowClick(view: View) {
        val url = "https://common-h5.app.example/subThreeFlow"
        openPage(url)
    }

    /**
     * 科目三考试口诀
     */
    private fun onSubThreeSecretClick(view: View) {
        val url = "https://common-h5.app.example/subThreeSecret"
        openPage(url)
    }
}
