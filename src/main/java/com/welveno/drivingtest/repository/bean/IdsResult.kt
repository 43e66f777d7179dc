/*
 * Question ids of a set; SubjectIdResult reuses this Item type.
 */
package com.welveno.drivingtest.repository.bean

/** 题目集的题目 id */
data class IdsResult(val list: List<Item> = emptyList()) {
    data class Item(val qid: Int = 0)
}
