package com.welveno.drivingtest.repository.bean

/** 我的页面工具项 */
data class MineToolBean(val type: ToolTypeEnum, val iconRes: Int, val name: String)
