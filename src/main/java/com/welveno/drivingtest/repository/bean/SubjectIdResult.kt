package com.welveno.drivingtest.repository.bean

/** 分类下的题目 id */
data class SubjectIdResult(val list: List<IdsResult.Item> = emptyList())
