package com.welveno.drivingtest.repository.bean

/** 分类练习 */
data class ClassifyPracticeBean(
    val id: Int? = null,
    val title: String? = null,
    val num: Int = 0
)
