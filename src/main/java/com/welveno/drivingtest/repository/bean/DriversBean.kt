package com.welveno.drivingtest.repository.bean

/** 驾照类型列表 */
data class DriversBean(val list: List<DrivingLicenseBean> = emptyList())
