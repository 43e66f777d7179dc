/*
 * Lets the user pick the car type for the question bank. VipManager supplies the current type's
 * title for the header, and a list of every CarTypeEnum title follows.
 */
package com.welveno.drivingtest.ui.home.activity

import android.view.View
import android.widget.ArrayAdapter
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.CarTypeEnum
import unnamed.VipManager

/**
 * The question-bank configuration: shows the car type now chosen and lists the car types to
 * choose from.
 */
class ConfigurationSelectionActivity : AdBaseActivity<BaseViewModel<*>, ActivityConfigurationSelectionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_configuration_selection
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "切换题库"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // This is read once in initView; picking a type finishes the screen rather than updating
        // this text.
        mDataBinding.tvInfo.text = "当前车型：${VipManager.getCarType().title}"
        // 车型列表：点选即保存并返回
        val carTypes = CarTypeEnum.values()
        // Titles are mapped in values() order, so a list position indexes straight back into
        // carTypes.
        mDataBinding.lvCarType.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, carTypes.map { it.title })
        mDataBinding.lvCarType.setOnItemClickListener { _, _, position, _ ->
            VipManager.saveCarType(carTypes[position])
            finish()
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
