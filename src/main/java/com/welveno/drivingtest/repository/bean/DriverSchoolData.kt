package com.welveno.drivingtest.repository.bean

/** 驾校列表 */
data class DriverSchoolData(val list: List<DriverSchoolDetailsBean> = emptyList())
