/*
 * Shows the driving-licence categories in a RecyclerView. lazyLoadData asks
 * DrivingLicenseViewModel for them, and every list it posts to licenseListLiveData replaces the
 * adapter's rows, each showing a bean's title and info.
 */
package com.welveno.drivingtest.ui.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.drivingtest.databinding.FragmentDrivingLicenseBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.DrivingLicenseBean
import com.welveno.drivingtest.ui.home.viewmodel.DrivingLicenseViewModel

/**
 * The driving-licence categories.
 */
class DrivingLicenseFragment : BaseLazyFragment<DrivingLicenseViewModel, FragmentDrivingLicenseBinding>() {

    /**
     * The adapter belongs to the fragment, not to the view. initView attaches it, and each row is
     * inflated from item_driving_license.
     */
    private val adapter = object : BaseQuickAdapter<DrivingLicenseBean, BaseViewHolder>(R.layout.item_driving_license) {
        override fun convert(holder: BaseViewHolder, item: DrivingLicenseBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_info, item.info)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_driving_license

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun initDataObserver() {
        // setList swaps in the whole list, so an empty list clears every row. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        mViewModel.licenseListLiveData.observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun lazyLoadData() {
        mViewModel.getDrivingLicense()
    }
}
