package unnamed

/**
 * Receives the page address of a tapped knowledge topic. KnowledgeAdapter calls it as
 * ItemClickListener.onItemClick, which hands the address to onUrlClick.
 */
interface UrlClickListener {
    fun onUrlClick(url: String)

    fun onItemClick(url: String) = onUrlClick(url)
}
