package unnamed

/**
 * One page of wallpapers of a class.
 */
data class WallpaperListModel(
    val items: List<Item> = emptyList()
) {
    data class Item(
        val id: Int = 0,
        val url: String = "",
        val title: String = "",
        val groupId: Int = 0,
        val name: String = ""
    )
}

/** One page of videos of a class, each a card of the video list. */
data class VideoListModel(val items: List<PreviewCard> = emptyList())
