package com.welveno.drivingtest.repository.bean

/** 套餐权益说明的一行 */
data class IntroBean(val content: String = "")
