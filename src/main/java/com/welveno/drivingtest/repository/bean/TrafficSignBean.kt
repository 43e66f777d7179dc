package com.welveno.drivingtest.repository.bean

/** 交通标志分类 */
data class TrafficSignBean(
    val id: Int? = null,
    val title: String? = null,
    val image: String? = null,
    val num: Int = 0
)
