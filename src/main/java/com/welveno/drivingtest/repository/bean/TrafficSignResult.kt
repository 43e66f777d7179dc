package com.welveno.drivingtest.repository.bean

/** 交通标志 */
data class TrafficSignResult(
    val id: Int? = null,
    val title: String? = null,
    val image: String? = null,
    val info: String? = null
)
