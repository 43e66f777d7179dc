package unnamed

object WebUrlBuilder {
    private const val baseUrl = "http://web.example"

    public fun buildUrl(enum: KnowledgeTopic): String {
        "点击的web页面地址 -> $baseUrl${enum.url}"
        return baseUrl + enum.url
    }
}
