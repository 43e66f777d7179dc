package com.welveno.drivingtest.repository.bean

/** 会员学习计划 */
data class VipStudyPlanBean(
    val title: String? = null,
    val list: List<Step> = emptyList()
) {
    /** 计划中的一步 */
    data class Step(val title: String? = null, val info: String? = null)
}
