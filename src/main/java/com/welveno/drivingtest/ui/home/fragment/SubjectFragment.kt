/*
 * Shows a subject's home list. The subject number comes from the arguments that newInstance
 * writes. A value of 2 selects SubjectTwoFragmentViewModel and any other value selects
 * SubjectThreeFragmentViewModel, both for loading and for observing. Each load is keyed by the car
 * category that VipManager reports at that moment.
 */
package com.welveno.drivingtest.ui.home.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.welveno.drivingtest.ui.home.adapter.HomeSubjectAdapter
import com.welveno.drivingtest.ui.home.adapter.SubjectVideoProvider
import com.welveno.drivingtest.ui.home.provider.SubjectTwoTopProvider
import com.welveno.drivingtest.ui.home.provider.ToolsDrivingSeccretProvider
import com.welveno.drivingtest.ui.home.viewmodel.SubjectThreeFragmentViewModel
import com.welveno.drivingtest.ui.home.viewmodel.SubjectTwoFragmentViewModel
import unnamed.VipManager

/**
 * The subject 2 or 3 home list that SubjectTwoFragmentViewModel or SubjectThreeFragmentViewModel
 * builds, followed by the tools card.
 */
class SubjectFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSubjectBinding>() {

    /**
     * Read lazily because arguments are available only after creation. requireArguments throws if
     * the fragment was built without arguments, and a missing key gives 0, which selects the
     * subject-three model.
     */
    private val subject by lazy { requireArguments().getInt(KEY_SUBJECT) }

    /**
     * Both view models are scoped to this fragment and are created on first access. The one the
     * subject does not use is therefore never built.
     */
    private val subjectTwo by lazy { ViewModelProvider(this)[SubjectTwoFragmentViewModel::class.java] }

    private val subjectThree by lazy { ViewModelProvider(this)[SubjectThreeFragmentViewModel::class.java] }

    private val adapter by lazy {
        HomeSubjectAdapter(
            SubjectTwoTopProvider(subject),
            SubjectVideoProvider(3),
            SubjectVideoProvider(5),
            ToolsDrivingSeccretProvider(this)
        )
    }

    companion object {
        private const val KEY_SUBJECT = "subject"

        fun newInstance(subject: Int) = SubjectFragment().apply {
            arguments = Bundle().apply { putInt(KEY_SUBJECT, subject) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_subject

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun initDataObserver() {
        val items = if (subject == 2) subjectTwo.subjectItems else subjectThree.subjectItems
        // Every posted list gets HomeSubjectAdapterTypeModel(6, "") appended. For example, a list
        // of 4 items yields 5 rows, and the appended item is always last.
        items.observe(viewLifecycleOwner) { adapter.items = it + HomeSubjectAdapterTypeModel(6, "") }
    }

    override fun lazyLoadData() {
        val carId = VipManager.carType().categoryId
        if (subject == 2) subjectTwo.getData(carId, subject) else subjectThree.getData(carId, subject)
    }
}
