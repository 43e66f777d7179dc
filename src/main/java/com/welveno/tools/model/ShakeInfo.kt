package com.welveno.tools.model

/**
 * Reply of getRedPacketInfo. status: 0 shake, 1 watch a video for more tries, 2 used up;
 * videoStatus 0 offers the video button; count is the tries left, videoCount the video tries left.
 */
data class ShakeInfo(
    val status: Int = 0,
    val videoStatus: Int = 0,
    val count: Int = 0,
    val videoCount: Int = 0
)
