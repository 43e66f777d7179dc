package com.welveno.tools.wallpaper

/**
 * One image handed to the previewer.
 */
data class PreviewImageModel(
    val id: Int,
    val type: Int,
    val url: String
)
