package com.welveno.drivingtest.repository.bean

/** 发送短信验证码的返回 */
class CenterInfoBean
