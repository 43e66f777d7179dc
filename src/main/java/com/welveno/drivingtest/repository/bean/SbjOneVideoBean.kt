package com.welveno.drivingtest.repository.bean

/** 首页技巧视频 */
data class SbjOneVideoBean(
    val id: String,
    val surface: String,
    val title: String,
    val info: String,
    val videoUrl: String
)
