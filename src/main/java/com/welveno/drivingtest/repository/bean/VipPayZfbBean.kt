package com.welveno.drivingtest.repository.bean

/** 支付宝下单：支付串 */
data class VipPayZfbBean(val applyPayStr: String? = null)
