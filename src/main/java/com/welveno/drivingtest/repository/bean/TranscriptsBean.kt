/*
 * Exam score records plus the best score; each item holds score, time used and subject.
 */
package com.welveno.drivingtest.repository.bean

/** 成绩单 */
data class TranscriptsBean(val list: List<Item> = emptyList(), val maxScore: Int = 0) {
    data class Item(val score: Int = 0, val useTime: Int = 0, val subject: Int = 0, val create_time: String? = null)
}
