/*
 * Hosts the four subject tabs and swaps matching content into fl_content. initView maps each tab
 * view to its StageEnum. A click writes that stage into the activity-scoped MainViewModel and then
 * calls selectTab, which marks one tab selected and replaces the child fragment. Calling selectTab
 * with mainViewModel.stage at the end of initView reopens the page on the stage chosen last while
 * the activity lives.
 */
package com.welveno.drivingtest.ui.home.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obsadex.drivingtest.databinding.FragmentHomeBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.main.MainViewModel

/**
 * The exam tab: the subject tabs 科目一 to 科目四. The selected subject is the activity's
 * MainViewModel.stage, which the mine tab reads as well.
 */
class HomeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHomeBinding>() {

    /**
     * Scoped to requireActivity(), so every fragment of the same activity shares this stage. It is
     * lazy because the activity exists only once the fragment is attached.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        mDataBinding.apply {
            val tabs = mapOf(
                tvSbj1 to StageEnum.STAGE1,
                tvSbj2 to StageEnum.STAGE2,
                tvSbj3 to StageEnum.STAGE3,
                tvSbj4 to StageEnum.STAGE4
            )
            tabs.forEach { (tab, stage) ->
                tab.setOnClickListener {
                    mainViewModel.stage = stage
                    selectTab(tabs, stage)
                }
            }
            selectTab(tabs, mainViewModel.stage)
        }
    }

    private fun selectTab(tabs: Map<TextView, StageEnum>, stage: StageEnum) {
        tabs.forEach { (tab, tabStage) -> tab.isSelected = tabStage == stage }
        // Subjects 2 and 3 show their home list, subjects 1 and 4 their VIP study plan.
        val content = when (stage) {
            StageEnum.STAGE2, StageEnum.STAGE3 -> SubjectFragment.newInstance(stage.subject)
            else -> VipProgrammeFragment.newInstance(stage)
        }
        // replace drops whatever child was in fl_content. Each click, even on the tab already
        // selected, therefore builds and shows a fresh child fragment.
        childFragmentManager.beginTransaction().replace(R.id.fl_content, content).commit()
    }

    override fun lazyLoadData() {}

    override fun initDataObserver() {}
}
