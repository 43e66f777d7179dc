package unnamed

/**
 * Told how a download goes. Progress comes both as a percentage and as bytes of a total; a
 * listener overrides the form it wants.
 */
interface DownloadListener {

    /** The download ended: [success] is false when it failed. */
    fun onDownloadComplete(success: Boolean)

    /** [progress] percent downloaded. */
    fun onDownloadProgress(progress: Int) {}

    /** [current] bytes of [total] downloaded; total is -1 when unknown. */
    fun onProgress(current: Int, total: Long) {}
}
