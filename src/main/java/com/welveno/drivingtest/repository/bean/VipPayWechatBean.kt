package com.welveno.drivingtest.repository.bean

/** 微信支付下单参数 */
data class VipPayWechatBean(
    val appid: String? = null,
    val noncestr: String? = null,
    @get:JvmName("packageValue")
    val `package`: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: String? = null
) {
    /** 同 `package` */
    fun getPackage(): String? = `package`
}
