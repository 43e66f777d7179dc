/*
 * Downloads a URL to a named file in the download folder on a new thread and streams the body in 8
 * KB chunks. Byte and percent progress are reported as the chunks arrive, then completion once.
 * The single instance shares one HTTP client across all downloads.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * Downloads files into the download folder ([CacheManager.getDownloadDir]) on a background
 * thread; the listener is told there.
 */
class ImageDownloader private constructor() {

    /**
     * Created once with the singleton and shared by every download.
     */
    private val client = OkHttpClient()
    private var context: Context? = null

    /** Keeps the application context of [context] for the downloads that follow. */
    fun register(context: Context) {
        // Only the application context is kept, so the long-lived singleton holds no activity.
        this.context = context.applicationContext
    }

    /**
     * Downloads [url] to [fileName] in the download folder; a failed download leaves no file.
     */
    fun download(context: Context, url: String, fileName: String, listener: DownloadListener) {
        // Everything below runs on this new thread, so every listener call arrives off the main
        // thread; UI updates must be posted back.
        thread {
            val file = File(CacheManager.getInstance().getDownloadDir(), fileName)
            val success = try {
                // execute() blocks this thread until headers arrive; use closes the response on
                // every path.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    // A non-2xx status or a missing body counts as failure before any file is
                    // opened.
                    if (!response.isSuccessful || body == null) return@use false
                    // contentLength is -1 when the server sends no length.
                    val total = body.contentLength()
                    var current = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                current += read
                                listener.onProgress(current, total)
                                // Percent is skipped for an unknown or zero length. With 4096 of
                                // 8192 bytes, 4096 * 100L / 8192 = 50. The Long multiply keeps
                                // current * 100 from overflowing Int.
                                if (total > 0) listener.onDownloadProgress((current * 100L / total).toInt())
                            }
                        }
                    }
                    true
                }
            } catch (e: Exception) {
                // Any network or I/O exception ends the download as a failure, including one
                // thrown halfway through writing.
                false
            }
            // Removes a partly written file, so on failure the listener finds no file.
            if (!success) file.delete()
            listener.onDownloadComplete(success)
        }
    }

    companion object {
        /**
         * Created eagerly when the companion loads.
         */
        private val instance = ImageDownloader()

        fun getInstance(): ImageDownloader = instance
    }
}
