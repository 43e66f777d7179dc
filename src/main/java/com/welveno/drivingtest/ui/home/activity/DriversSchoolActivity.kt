/*
 * Shows one driver school. loadData sends the same id map to four view-model requests, and each
 * LiveData observer fills its own text view, so details, classes, coaches and rooms appear
 * independently as their replies arrive.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolDetailsBinding
import com.welveno.base.base.AdBaseActivity
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.home.viewmodel.DriversSchoolModel

/**
 * One driver school, given by its id: details, classes, coaches and exam rooms.
 */
class DriversSchoolActivity : AdBaseActivity<DriversSchoolModel, ActivityDriversSchoolDetailsBinding>() {

    companion object {
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, DriversSchoolActivity::class.java).putExtra("id", id))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_drivers_school_details

    override fun initView() {}

    override fun initDataObserver() {
        mViewModel.detailsLiveData.observe(this) {
            mDataBinding.tvName.text = it.name
            // listOfNotNull drops missing fields, so an absent address or phone leaves no blank
            // line.
            mDataBinding.tvDetails.text = listOfNotNull(it.address, it.phone, it.info).joinToString("\n")
        }
        // The section heading is the joinToString prefix; an empty list shows only the heading.
        mViewModel.classLiveData.observe(this) { bean ->
            mDataBinding.tvClass.text = bean.list.joinToString("\n", "班型\n") { "${it.name}  ${it.price}  ${it.info}" }
        }
        mViewModel.coachLiveData.observe(this) { bean ->
            mDataBinding.tvCoach.text = bean.list.joinToString("\n", "教练\n") { "${it.name}  ${it.info}" }
        }
        mViewModel.roomLiveData.observe(this) { bean ->
            mDataBinding.tvRoom.text = bean.list.joinToString("\n", "考场\n") { "${it.name}  ${it.address}" }
        }
    }

    override fun loadData() {
        // A missing id extra gives 0, which is still sent to all four requests.
        val params = hashMapOf<String, Any>("id" to intent.getIntExtra("id", 0))
        mViewModel.getDriverSchoolInfo(params)
        mViewModel.getSchoolClassTypeList(params)
        mViewModel.getCoachList(params)
        mViewModel.getDriverSchoolRoomList(params)
    }
}
