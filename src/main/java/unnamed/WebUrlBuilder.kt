/*
 * Prefixes a KnowledgeTopic's path with a fixed base address by plain concatenation.
 */
package unnamed

object WebUrlBuilder {
    private const val baseUrl = "http://web.example"

    public fun buildUrl(topic: KnowledgeTopic): String {
        return baseUrl + topic.url
    }
}
