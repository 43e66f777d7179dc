package com.welveno.tools.model

/**
 * Reply of getEatList: the meal slots of the day.
 */
class LunchBeans : ArrayList<LunchBean>()

/**
 * One slot: type 1-4, status 0 make-up claim, 1 claimed, 2 claim, other waiting; point its coins.
 */
data class LunchBean(
    val type: Int = 0,
    val status: Int = 0,
    val point: Int = 0
)
