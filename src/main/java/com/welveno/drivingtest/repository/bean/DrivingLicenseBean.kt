package com.welveno.drivingtest.repository.bean

/** 驾照类型 */
data class DrivingLicenseBean(
    val id: Int? = null,
    val title: String? = null,
    val info: String? = null
)
