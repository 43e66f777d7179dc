/*
 * ViewModel for the "mine" screen: it loads per-stage statistics, caches question ids for the
 * selected stage, builds the tool grid for the current ad-config tier and loads a question bank
 * list. Each public method starts a coroutine in viewModelScope and publishes its result by
 * assigning a LiveData's value, so observers see changes only after that coroutine finishes.
 * switchStage calls getIds for the chosen stage and then updates stageSelected. getIds is the only
 * method that writes the shared MMKV keys.
 */
package com.welveno.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.MMKVUtil
import com.welveno.driveassistant.R
import com.welveno.drivingtest.db.table.QuestionBankEntity
import com.welveno.drivingtest.repository.bean.MineToolBean
import com.welveno.drivingtest.repository.bean.StageEnum
import com.welveno.drivingtest.repository.bean.StatisticsResult
import com.welveno.drivingtest.repository.bean.ToolTypeEnum
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.BankIdCalculator
import unnamed.CommonManager
import unnamed.MineRepository
import unnamed.QuestionBankRepository
import unnamed.VipManager
import unnamed.check
import unnamed.onSuccess

class MineFragmentViewModel : BaseViewModel<MineRepository>() {

    /**
     * Replaced as a whole list by getTools; it stays empty until getTools has run.
     */
    var toolList = MutableLiveData<List<MineToolBean>>()
        private set

    // true: 科目一， false: 科目四
    var stageSelected = MutableLiveData<Boolean>()
        private set

    /**
     * Filled with STAGE1 statistics by answerAndExamCounts, while examStatistics gets STAGE4
     * statistics.
     */
    val answerStatistics = MutableLiveData<StatisticsResult>()
    val examStatistics = MutableLiveData<StatisticsResult>()

    val questionBankList = MutableLiveData<List<QuestionBankEntity>>()

    init {
        // 默认科目一
        stageSelected.value = true
    }

    /**
     * 获取答题数和考试数
     */
    fun answerAndExamCounts() {
        // Both requests run one after the other in this single coroutine, and each one updates
        // only its own LiveData on success.
        viewModelScope.launch {
            // The car type is brought into scope so that its categoryId can be passed to both
            // requests.
            with(VipManager.carType()) {
                //科目一统计数量
                repository.getStatistics(StageEnum.STAGE1.subject, categoryId)
                    .onSuccess {
                        answerStatistics.value = it
                    }.check()

                //科目四统计数量
                repository.getStatistics(StageEnum.STAGE4.subject, categoryId)
                    .onSuccess {
                        examStatistics.value = it
                    }.check()
            }
        }
    }

    /**
     * 题目集上接口获取bankId
     */
    fun getIds(stage: StageEnum) {
        viewModelScope.launch {
            with(VipManager.carType()) {
                // The literals 2 and 0 must match the ones passed to BankIdCalculator below, so
                // the stored bankId describes the same request whose ids are cached.
                repository.getIds(2, 0, stage.subject, categoryId)
                    .onSuccess {
                        // Only each item's qid is kept, in response order.
                        val list = it.list.map { item -> item.qid }
                        val bankId = BankIdCalculator.calculate(
                            2,
                            0,
                            stage.subject,
                            categoryId
                        )
                        // The bankId and the id list are saved together under two keys. On failure
                        // neither key is written, so earlier values stay in place.
                        MMKVUtil.save("type_bankId", bankId)
                        MMKVUtil.save("type_bankId_list", CommonManager.GSON.toJson(list))
                    }.check()
            }
        }
    }

    fun getTools() {
        viewModelScope.launch {
            val toolList = arrayListOf<MineToolBean>()
            // The tiers are checked in order (full, then basic, then standard), and the first
            // match wins. The basic tier gives four tools starting with SETTING, the standard tier
            // gives four, and full gives eight. Any other tier falls through to the default
            // eight-item list, whose order differs from the full list.
            if (AdConfig.isFull()) {
                toolList.add(MineToolBean(ToolTypeEnum.ERROR_SBJ, R.drawable.icon_mine_tool1, "我的错题"))
                toolList.add(MineToolBean(ToolTypeEnum.FAVORITE, R.drawable.icon_mine_tool2, "我的收藏题"))
                toolList.add(MineToolBean(ToolTypeEnum.ACHIEVEMENT, R.drawable.icon_mine_tool4, "成绩单"))
                toolList.add(MineToolBean(ToolTypeEnum.TEST, R.drawable.icon_mine_tool5, "三力测试"))
                toolList.add(MineToolBean(ToolTypeEnum.INFO, R.drawable.icon_mine_tool3, "答题信息"))
                toolList.add(MineToolBean(ToolTypeEnum.COMPENSATE, R.drawable.icon_mine_tool7, "补偿申请"))
                toolList.add(MineToolBean(ToolTypeEnum.FEEDBACK, R.drawable.icon_mine_tool6, "意见反馈"))
                toolList.add(MineToolBean(ToolTypeEnum.KF, R.drawable.icon_mine_tool8, "联系客服"))
            } else if (AdConfig.isBasic()) {
                toolList.add(MineToolBean(ToolTypeEnum.SETTING, R.drawable.icon_mine_tool9, "设置"))
                // FEEDBACK and COMPENSATE keep their types in this tier, but they carry different
                // labels.
                toolList.add(MineToolBean(ToolTypeEnum.FEEDBACK, R.drawable.icon_mine_tool6, "用户反馈"))
                toolList.add(MineToolBean(ToolTypeEnum.COMPENSATE, R.drawable.icon_mine_tool7, "退款申请"))
                toolList.add(MineToolBean(ToolTypeEnum.KF, R.drawable.icon_mine_tool8, "联系客服"))
            } else if (AdConfig.isStandard()) {
                toolList.add(MineToolBean(ToolTypeEnum.ERROR_SBJ, R.drawable.icon_mine_tool1, "错题集"))
                toolList.add(MineToolBean(ToolTypeEnum.FAVORITE, R.drawable.icon_mine_tool2, "收藏"))
                toolList.add(MineToolBean(ToolTypeEnum.INFO, R.drawable.icon_mine_tool3, "答题信息"))
                toolList.add(MineToolBean(ToolTypeEnum.ACHIEVEMENT, R.drawable.icon_mine_tool4, "成绩单"))
            } else {
                // 默认展示全功能
                toolList.add(MineToolBean(ToolTypeEnum.ERROR_SBJ, R.drawable.icon_mine_tool1, "我的错题"))
                toolList.add(MineToolBean(ToolTypeEnum.FAVORITE, R.drawable.icon_mine_tool2, "我的收藏题"))
                toolList.add(MineToolBean(ToolTypeEnum.INFO, R.drawable.icon_mine_tool3, "答题信息"))
                toolList.add(MineToolBean(ToolTypeEnum.ACHIEVEMENT, R.drawable.icon_mine_tool4, "成绩单"))
                toolList.add(MineToolBean(ToolTypeEnum.TEST, R.drawable.icon_mine_tool5, "三力测试"))
                toolList.add(MineToolBean(ToolTypeEnum.FEEDBACK, R.drawable.icon_mine_tool6, "意见反馈"))
                toolList.add(MineToolBean(ToolTypeEnum.COMPENSATE, R.drawable.icon_mine_tool7, "补偿申请"))
                toolList.add(MineToolBean(ToolTypeEnum.KF, R.drawable.icon_mine_tool8, "联系客服"))
            }
            // The qualified this is required because the local toolList shadows the property.
            this@MineFragmentViewModel.toolList.value = toolList
        }
    }

    fun querySanLi() {
        viewModelScope.launch {
            // The result replaces the previous list completely.
            questionBankList.value = QuestionBankRepository.querySanLi()
        }
    }

    fun switchStage(stageOne: Boolean) {
        if (stageOne) {
            getIds(StageEnum.STAGE1)
        } else {
            getIds(StageEnum.STAGE4)
        }
        // This value is set at once, while the getIds call above finishes later, so observers see
        // the new stage before its ids are saved.
        stageSelected.value = stageOne
    }
}
