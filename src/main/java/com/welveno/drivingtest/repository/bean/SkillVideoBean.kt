package com.welveno.drivingtest.repository.bean

/** 技巧视频（接口数据） */
data class SkillVideoBean(
    val id: Int? = null,
    val surface: String? = null,
    val title: String? = null,
    val info: String? = null,
    val video_url: String? = null
)
