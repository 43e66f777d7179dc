package com.welveno.startover_lib.taskchain

/** The tasks of the start-up chain (TaskChainManager). */
enum class TaskType {
    INTERSTITIAL_1,
    INTERSTITIAL_2,
    INTERSTITIAL_3,
    PRIVACY,
    CUSTOM_1
}
