package unnamed

/**
 * One card of a wallpaper or video list; id -1 with an empty url is a placeholder.
 */
data class PreviewCard(
    val title: String,
    val id: Int,
    val groupId: String,
    val url: String,
    val web: String,
    val ref: String,
    val seqNo: Int = 0
)
