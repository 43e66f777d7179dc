package com.welveno.tools.model

/**
 * Reply of getSleepSing: coins got for the sleep sign-in and the secret that claims them doubled.
 */
data class SleepRewardBean(
    val receivePoint: Int = 0,
    val doublePointSecret: String = ""
)
