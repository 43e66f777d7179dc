package com.welveno.drivingtest.repository.bean

/** 某科目的会员信息 */
data class MemberInfo(
    val subject: Int = 0,
    val expire_time: String? = null
)
