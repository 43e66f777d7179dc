package com.welveno.drivingtest.repository.bean

/** 答题数、正确率(%)、考试数、及格率(%) */
data class StatisticsResult(
    val answer_num: Int = 0,
    val answer_true_rate: Int = 0,
    val exam_num: Int = 0,
    val exam_pass_rate: Int = 0
)
