package com.welveno.tools.model

/**
 * Coins of one reward: receivePoint got now, point the balance, money its cash value.
 * accessDoublePoint 1 offers doubling, claimed with doublePointSecret.
 */
data class RedPacketCoinData(
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: String = "",
    val accessDoublePoint: Int = 0,
    val doublePointSecret: String = ""
)
