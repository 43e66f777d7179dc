package com.welveno.tools.model

/**
 * Reply of birthPersonality: the personality of one birthday, a title and its text.
 */
data class BirthPersonalData(
    val title: String = "",
    val content: String = ""
)
