package unnamed

import android.os.Environment
import java.io.File

/**
 * Where the app keeps the files it downloads.
 */
class CacheManager private constructor() {

    /**
     * The shared Download folder; created when missing.
     */
    fun getDownloadDir(): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        return dir
    }

    companion object {
        private val instance = CacheManager()

        fun getInstance(): CacheManager = instance
    }
}
