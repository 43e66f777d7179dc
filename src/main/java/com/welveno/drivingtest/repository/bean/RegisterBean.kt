package com.welveno.drivingtest.repository.bean

/** 手机号是否已注册："0" 为未注册 */
data class RegisterBean(val isRegister: String? = null)
