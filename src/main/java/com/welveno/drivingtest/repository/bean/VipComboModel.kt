package com.welveno.drivingtest.repository.bean

/** 会员套餐；id -10001 为看视频开通的高级服务占位 */
data class VipComboModel(
    val id: Int? = null,
    val title: String? = null,
    val price: String? = null,
    val fake_price: String? = null,
    val refund_rights: String? = null,
    val is_forever: String? = null,
    val months_number: String? = null,
    val subject_one: Int = 0,
    val subject_four: Int = 0,
    var intro: List<IntroBean>? = null
)
