package com.welveno.drivingtest.repository.bean

/** 错题或收藏题的题目 id */
data class QidsBean(val qids: List<Int> = emptyList())
