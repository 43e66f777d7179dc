package unnamed

import android.content.Context
import com.welveno.base.config.AppInfo
import java.io.File

/**
 * Downloads the wallpapers and names the folders they are kept in.
 */
class ViewportHelper private constructor() {

    private var context: Context? = null

    /** Keeps the application context of [context] for the downloads. */
    fun attach(context: Context) {
        this.context = context.applicationContext
        ImageDownloader.getInstance().register(context)
    }

    /** The wallpaper download manager, this helper itself. */
    fun manager(): ViewportHelper = this

    /** Downloads [url] to [fileName] in [rootDir]. */
    fun download(url: String, fileName: String, listener: DownloadListener) {
        ImageDownloader.getInstance().download(context ?: AppInfo.context, url, fileName, listener)
    }

    /** The folder downloads go to. */
    fun rootDir(): String = CacheManager.getInstance().getDownloadDir().absolutePath

    /** The folder the wallpapers set on the device are kept in. */
    fun wallpaperDir(): String = File(rootDir(), "wallpaper").apply { mkdirs() }.absolutePath

    companion object {
        @JvmField
        val holder = ViewportHelper()

        fun getInstance(): ViewportHelper = holder
    }
}
