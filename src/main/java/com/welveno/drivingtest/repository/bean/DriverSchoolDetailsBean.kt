package com.welveno.drivingtest.repository.bean

/** 驾校详情 */
data class DriverSchoolDetailsBean(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val info: String? = null
)
