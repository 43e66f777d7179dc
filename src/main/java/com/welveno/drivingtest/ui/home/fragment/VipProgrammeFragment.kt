/*
 * Shows the study plan for stage 1 or 4 and starts practice from it. STAGE1 selects the
 * subject-one view model and every other stage selects the subject-four one, for loading,
 * observing and the start button alike. lazyLoadData asks the chosen model for both ids and plan.
 * The start button reads whatever ids the model holds when it is clicked.
 */
package com.welveno.drivingtest.ui.home.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1Binding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.VipStudyPlanBean
import com.welveno.drivingtest.ui.home.activity.AnswerActivity
import com.welveno.drivingtest.ui.home.viewmodel.VipProgrammeSbjFourFragmentViewModel
import com.welveno.drivingtest.ui.home.viewmodel.VipProgrammeSbjOneFragmentViewModel
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import unnamed.BankIdCalculator
import unnamed.VipManager

/**
 * The VIP study plan of subject 1 or 4 (VipProgrammeSbjOne/FourFragmentViewModel) and its
 * practice: the plan's ids in AnswerActivity for a member of the stage, the VIP page otherwise.
 */
class VipProgrammeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentVipProgramme1Binding>() {

    /**
     * getSerializable returns null when the key is missing, and the non-null cast then fails. The
     * fragment must therefore be created through newInstance.
     */
    private val stage by lazy { requireArguments().getSerializable(KEY_STAGE) as StageEnum }

    private val sbjOne by lazy { ViewModelProvider(this)[VipProgrammeSbjOneFragmentViewModel::class.java] }

    private val sbjFour by lazy { ViewModelProvider(this)[VipProgrammeSbjFourFragmentViewModel::class.java] }

    companion object {
        private const val KEY_STAGE = "stage"

        fun newInstance(stage: StageEnum) = VipProgrammeFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_STAGE, stage) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_vip_programme1

    override fun initView() {
        mDataBinding.tvStart.setOnClickListener {
            // A user without VIP for this stage is sent to VipActivity with that stage, and
            // practice does not start.
            if (!VipManager.isStageVip(stage)) {
                VipActivity.startActivity(requireContext(), stage)
                return@setOnClickListener
            }
            val ids = if (stage == StageEnum.STAGE1) sbjOne.ids else sbjFour.ids
            // The bank id is built from the stage's subject and the current car category. The
            // first two arguments are fixed.
            val bankId = BankIdCalculator.calculate(2, 0, stage.subject, VipManager.carType().categoryId)
            AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, bankId, ArrayList(ids), stage)
        }
    }

    override fun initDataObserver() {
        val plan = if (stage == StageEnum.STAGE1) sbjOne.studyPlan else sbjFour.studyPlan
        plan.observe(viewLifecycleOwner) { showPlan(it) }
    }

    override fun lazyLoadData() {
        if (stage == StageEnum.STAGE1) {
            sbjOne.loadIds()
            sbjOne.loadStudyPlan()
        } else {
            sbjFour.loadIds()
            sbjFour.loadStudyPlan()
        }
    }

    private fun showPlan(plan: VipStudyPlanBean) {
        mDataBinding.tvPlanTitle.text = plan.title
        // Earlier rows are removed first, so a second plan emission replaces the step list instead
        // of appending to it.
        mDataBinding.llSteps.removeAllViews()
        plan.list.forEach { step ->
            mDataBinding.llSteps.addView(TextView(requireContext()).apply {
                text = "${step.title}：${step.info}"
                // These padding values are raw pixels, not dp.
                setPadding(24, 12, 24, 12)
            })
        }
    }
}
