package unnamed

/**
 * 所有地方，壁纸的基类对象
 */
data class BaseWallpaperModel(
    val url: String,
    /**
     * 是否为组
     */
    val isGroup: String = "",
    /**
     * 如果为组
     * 组的名字
     */
    val name: String = "",

    /**
     * 是固定分类，还是从数据中获取的分类 ？ Int / String /默认（空）
     */
    private val isClassify: String = "",
    /**
     * 如果从数据中获取的分类，就会在分类名称转为英语字符串
     */
    var english: String = "",
    /**
     * 分类名称可以跳出到可以刷选的页面
     */
    val classifyImage: Int = -1,
    /**
     * 配置壁纸加载后，是否需要调整下大小
     */
    val isResetSize: Boolean = false,
    /**
     * 是否是视频
     */
    val isVideo: Boolean = false,

    val groupId: String = "",

    val id: String,

    val seqNo: String = "",

    val web: String = "",

    val ref: String = ""
)
