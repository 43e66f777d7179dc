package unnamed

/**
 * One page of wallpapers (or videos) of a class.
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
