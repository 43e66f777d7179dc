package com.welveno.drivingtest.repository.bean

/** 登录信息：token 随每个请求发送 */
data class LoginInfoModel(
    val token: String? = null,
    val userId: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val mobile: String? = null,
    val create_time: String? = null,
    val member: List<MemberInfo>? = null,
    /** 1 for a tourist account (not logged in): what logout returns */
    val is_tourist: Int = 0
)
