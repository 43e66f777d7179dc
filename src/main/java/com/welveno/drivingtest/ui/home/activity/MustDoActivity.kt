/*
 * Sells and opens the must-do question sets of subject one or four. loadData requests the combos
 * for that subject and the ids of sets 4 and 5. The first combo is selected when the list arrives,
 * and tapping another one moves the selection. WeChat payment returns order fields through
 * payWechat, and they are copied into a PayReq; Alipay is left to the view model with this
 * activity. Practising needs membership of the stage.
 */
package com.welveno.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityMustDoBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.welveno.base.base.AdBaseActivity
import com.welveno.driveassistant.R
import com.welveno.drivingtest.repository.bean.ExamTypeEnum
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.ui.home.viewmodel.MustDoViewModel
import com.welveno.drivingtest.ui.mine.activity.VipActivity
import com.welveno.drivingtest.ui.mine.adapter.VipAdapter
import com.welveno.drivingtest.util.WXWrapper
import unnamed.BankIdCalculator
import unnamed.VipManager

/**
 * 必做题 of subject 1 (vipType 1) or 4: the combos that sell it, paid with WeChat or Alipay, and
 * its two question sets for members of the subject.
 */
class MustDoActivity : AdBaseActivity<MustDoViewModel, ActivityMustDoBinding>() {

    private val adapter = VipAdapter()

    /**
     * This is lazy because the intent is only read after creation; any vipType besides 1, such as
     * 4 or 0, gives STAGE4.
     */
    private val stage by lazy { if (intent.getIntExtra("vipType", 1) == 1) StageEnum.STAGE1 else StageEnum.STAGE4 }

    companion object {
        fun start(context: Context, vipType: Int) {
            context.startActivity(Intent(context, MustDoActivity::class.java).putExtra("vipType", vipType))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_must_do

    override fun initView() {
        mDataBinding.rvCombo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvCombo.adapter = adapter
        // notifyDataSetChanged redraws every item, so the earlier selection is cleared along with
        // the new one drawn.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectPosition(position)
            adapter.notifyDataSetChanged()
            mViewModel.setSelectedCombo(adapter.getItem(position))
        }
        mDataBinding.tvPayWechat.setOnClickListener { mViewModel.buyVipWechat() }
        mDataBinding.tvPayAli.setOnClickListener { mViewModel.buyVipAli(this) }
        // 4 and 5 are the set type codes; the same numbers go to fetchIds and, through practise,
        // to BankIdCalculator.
        mDataBinding.tvFirst.setOnClickListener { practise(4, mViewModel.firstIds) }
        mDataBinding.tvSecond.setOnClickListener { practise(5, mViewModel.secondIds) }
    }

    override fun initDataObserver() {
        mViewModel.comboList.observe(this) { list ->
            adapter.setList(list)
            // firstOrNull keeps an empty combo list from selecting anything.
            list.firstOrNull()?.let { mViewModel.setSelectedCombo(it) }
        }
        mViewModel.payWechat.observe(this) { bean ->
            val req = PayReq()
            req.appId = bean.appid
            req.nonceStr = bean.noncestr
            // getPackage reads the field named package, whose JVM getter is renamed to
            // packageValue.
            req.packageValue = bean.getPackage()
            req.partnerId = bean.partnerid
            req.prepayId = bean.prepayid
            req.sign = bean.sign
            req.timeStamp = bean.timestamp
            WXWrapper(this).pay(req)
        }
    }

    override fun loadData() {
        // vipType is rebuilt from stage, so the request always uses 1 or 4, whatever value was
        // passed.
        mViewModel.getVipList(if (stage == StageEnum.STAGE1) 1 else 4)
        mViewModel.fetchIds(4, stage.subject)
        mViewModel.fetchIds(5, stage.subject)
    }

    private fun practise(type: Int, ids: List<Int>) {
        // Non-members are sent to the VIP page for this stage, and no question set opens.
        if (!VipManager.isStageVip(stage)) {
            VipActivity.startActivity(this, stage)
            return
        }
        // The bank id is built from set type, 0, subject and car category; for example, the second
        // set of STAGE4 uses 5 and 4.
        val bankId = BankIdCalculator.calculate(type, 0, stage.subject, VipManager.currentCarType().categoryId)
        AnswerActivity.startActivity(this, ExamTypeEnum.LIAN_XI, bankId, ArrayList(ids), stage)
    }
}
