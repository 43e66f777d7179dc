package com.welveno.tools.model

/**
 * One event of 历史上的今天: its date and title.
 */
data class TodayInHistoryBean(
    val date: String = "",
    val title: String = ""
)
