package com.welveno.drivingtest.repository.bean

/** 答题信息 */
data class AnswerInfoBean(
    val total: Int = 0,
    val answer_num: Int = 0,
    val right_num: Int = 0,
    val error_num: Int = 0
)
