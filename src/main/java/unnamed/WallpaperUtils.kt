/*
 * Downloads an image from a URL, keeps a copy of it in a wallpaper folder, and applies it as the
 * home-screen wallpaper, the lock-screen wallpaper or both. setDesktopImage is the entry point: it
 * names the download by the MD5 of the URL and waits for the download listener. It then copies the
 * file once per target, decodes it with Glide on the IO dispatcher and hands the bitmap to
 * applyWallpaper. applyWallpaper stretches the bitmap to the screen size and either calls
 * WallpaperManager or, on MIUI for the lock and combined targets, opens the system theme manager
 * with a content URI. The result comes back as an Int code that becomes a message for the caller's
 * callback on the main thread, and the MD5 of the last copied URL for each target is kept in Prefs
 * under SAVE_DESKTOP_MD5 and SAVE_LOCK_MD5.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import kotlin.Unit

/**
 *  壁纸设置
 */
object WallpaperUtils {

    /**
     * 图片适配屏幕大小
     */
    private fun scaleBitmapToScreen(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        // Stretches to the exact screen size without keeping the aspect ratio, so a 1000x500 image
        // on a 1080x2340 screen comes out 1080 wide and 2340 tall; the last argument turns on
        // bilinear filtering.
        val scaleHeight = metrics.heightPixels // 单位像素，和手机有关
        val scaleWidth = metrics.widthPixels
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true)
    }

    /**
     * 设置壁纸
     * return 0 失败
     * return 1 成功
     * return 2 部分成功（部分失败）
     */
    @SuppressLint("MissingPermission")
    private fun applyWallpaper(
        activity: AppCompatActivity,
        bitmap: Bitmap,
        file: File,
        type: WallpaperType
    ): Int {
        // The target size comes from ScreenSize rather than from the activity's display, and only
        // width and height are filled because scaleBitmapToScreen reads nothing else.
        val metrics = DisplayMetrics()
        metrics.widthPixels = ScreenSize.width()
        metrics.heightPixels = ScreenSize.height()
        val bmp = scaleBitmapToScreen(bitmap, metrics)
        val wallpaperManager = WallpaperManager.getInstance(activity)
        // Every branch yields 0, 1 or 2; the return statements inside the when leave the whole
        // function at once, while the trailing values become the result of the when.
        return when (type) {
            // 桌面壁纸
            WallpaperType.DesktopWallpaper -> {
                // FLAG_SYSTEM limits the change to the home screen, a null crop hint uses the
                // whole bitmap and true allows the system to back the wallpaper up; any exception
                // falls through to 0.
                try {
                    wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_SYSTEM)
                    return 1
                } catch (e: Exception) {
                }
                0
            }
            // 锁屏壁纸
            WallpaperType.LockWallpaper -> {
                // On MIUI the lock wallpaper is not set directly: the theme manager's detail
                // activity is started with the file, so 1 here only means that activity was
                // launched, not that the user applied the image.
                if (MiuiUtils.isMiui()) {
                    // MIUI 系统
                    try {
                        val componentName = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The authority "<package>.fileProvider" must match a FileProvider
                        // declared by the app with a root that covers the file;
                        // FLAG_GRANT_READ_URI_PERMISSION lets the theme manager read the URI.
                        val uri = FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.fileProvider",
                            file
                        )
                        intent.setDataAndType(uri, "image/*")
                        intent.putExtra("mimeType", "image/*")
                        intent.component = componentName
                        activity.startActivity(intent)
                        1
                    } catch (e: Exception) {
                        // Only a missing theme manager activity falls back to WallpaperManager
                        // with FLAG_LOCK; any other exception, such as one thrown by
                        // getUriForFile, gives 0.
                        if (e is ActivityNotFoundException) {
                            // 未找到壁纸设置界面
                            try {
                                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK)
                                1
                            } catch (e: Exception) {
                                0
                            }
                        } else {
                            0
                        }
                    }
                } else {
                    // 其他系统
                    try {
                        // 设置锁屏壁纸
                        wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK)
                        1
                    } catch (e: Exception) {
                        0
                    }
                }
            }
            // 都设置
            else -> {
                // Combined target: on MIUI the same theme manager screen is opened, and if it
                // cannot be found the two screens are set one after another below.
                if (MiuiUtils.isMiui()) {
                    // MIUI 系统
                    try {
                        val componentName = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val uri = FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.fileProvider",
                            file
                        )
                        intent.setDataAndType(uri, "image/*")
                        intent.putExtra("mimeType", "image/*")
                        intent.component = componentName
                        activity.startActivity(intent)
                        1
                    } catch (e: Exception) {
                        if (e is ActivityNotFoundException) {
                            // The home screen is set first; if that fails the function returns 0
                            // at once and the lock screen is never tried, and if the home screen
                            // succeeds but the lock screen fails, 2 reports the partial result.
                            try {
                                // 设置桌面壁纸 ，系统不支持一键设置
                                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_SYSTEM)
                            } catch (e: Exception) {
                                return 0
                            }
                            try {
                                // 设置锁屏壁纸
                                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK)
                                1
                            } catch (e: Exception) {
                                // 桌面壁纸已设置，锁屏壁纸设置失败
                                2
                            }
                        } else {
                            0
                        }
                    }
                } else {
                    // Same two-step order outside MIUI: home screen first, then lock screen,
                    // giving 0, 1 or 2 as above.
                    try {
                        // 设置桌面壁纸
                        wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_SYSTEM)
                    } catch (e: Exception) {
                        return 0
                    }
                    try {
                        // 设置锁屏壁纸
                        wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK)
                        1
                    } catch (e: Exception) {
                        // 桌面壁纸已设置，锁屏壁纸设置失败
                        2
                    }
                }
            }
        }
    }

    /**
     * 复制文件
     */
    fun copyFile(inFile: String, outFile: String): Boolean {
        // An empty path on either side returns false before the file system is touched.
        if (TextUtils.isEmpty(inFile) || TextUtils.isEmpty(outFile)) {
            return false
        }
        val inStr = File(inFile)
        // A missing source gives the same false as a failed copy, so callers cannot tell the two
        // apart.
        if (!inStr.exists()) {
            return false
        }
        val outStr = File(outFile)
        // copyTo without overwrite throws if the target exists, so an old target is deleted first.
        // If the delete fails, or the copy meets an I/O error, the result is false.
        if (outStr.exists()) {
            // 谨防踩踏删除
            outStr.delete()
        }
        // copyTo creates missing parent directories of the target and returns the target file.
        val result = try {
            inStr.copyTo(outStr)
        } catch (e: IOException) {
            return false
        }
        // The copy counts as done only if the target is present afterwards.
        return result.exists()
    }

    /**
     * Hashes the UTF-8 bytes of the string and returns 32 lowercase hex characters;
     * setDesktopImage uses it to give each URL a stable file name.
     */
    fun md5(content: String): String {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val digest: ByteArray = instance.digest(content.toByteArray())
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // For a negative byte toHexString sign-extends, so -1 gives "ffffffff" and only the
            // last two characters "ff" are kept; for 5 it gives "5", padded to "05". The padding
            // also runs for negative bytes but is cut off again by the substring.
            var hexString = Integer.toHexString(b.toInt())
            if (b < 16) {
                hexString = "0$hexString"
            }
            // 只取最后两位十六进制字符
            sb.append(hexString.substring(hexString.length - 2))
        }
        return sb.toString()
    }

    /**
     * Reports each outcome through backResult as a message string, at most once per call; an empty
     * string means the wallpaper was applied or, on MIUI, the theme manager was opened. A type
     * that matches none of the three handled values reaches the empty branch and the callback is
     * not called at all.
     */
    @SuppressLint("MissingPermission")
    fun setDesktopImage(
        context: AppCompatActivity,
        url: String,
        type: WallpaperType,
        backResult: (String) -> Unit,
    ) {
        // An empty URL is reported at once, without starting a download.
        if (TextUtils.isEmpty(url)) {
            backResult("壁纸URL为空")
            return
        }
        // For a path such as "/img/a.png", lastIndexOf finds the dot and the suffix becomes
        // ".png"; with no dot, substring(-1) throws and is caught, as is a malformed URL, so
        // ".jpg" stays.
        var suffix = ".jpg"
        try {
            val path = URL(url).path
            val start = path.lastIndexOf(".")
            suffix = path.substring(start)
        } catch (e: Exception) {

        }
        // The MD5 of the whole URL, query included, names both the download and the wallpaper
        // copies, so the same URL always maps to the same files.
        val md5 = md5(url)
        val filename = "${md5}${suffix}"
        // The download is saved under filename, and the code below reads it from
        // rootDir()/filename, so the two must agree.
        ViewportHelper.holder
            .manager().download(url, filename, object : DownloadListener {
                // Download progress is ignored.
                override fun onProgress(current: Int, total: Long) {
                }

                override fun onDownloadComplete(success: Boolean) {
                    // Whatever thread reports completion, the work below runs in a new scope on
                    // the main dispatcher, so backResult is called on the main thread while file
                    // work and decoding move to Dispatchers.IO through async.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!success) {
                            backResult("下载失败！")
                            return@launch
                        }
                        val inFile4Str =
                            "${ViewportHelper.holder.manager().rootDir()}${File.separator}${filename}"
                        // Each branch keeps the same order: copy into wallpaperDir if needed,
                        // record the hash, decode, apply, report.
                        when (type) {
                            WallpaperType.DesktopWallpaper -> {
                                // Desktop copies are named "<md5>_desktop<suffix>", so each URL
                                // has one home-screen file.
                                val outFile4Str =
                                    "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${md5}_desktop${suffix}"
                                val outFile = File(outFile4Str)
                                val oldMD5 = Prefs.getString("SAVE_DESKTOP_MD5", "") as String
                                // The copy is redone when the file is missing or the stored hash
                                // belongs to another URL; when both match, the earlier copy is
                                // reused.
                                if (!outFile.exists() || oldMD5 != md5) {
                                    val copyResult = async(Dispatchers.IO) {
                                        // The previous wallpaper file is looked up by the stored
                                        // hash joined with this request's suffix and removed
                                        // before the new copy is written.
                                        val oldFile = File(
                                            "${
                                                ViewportHelper.holder.manager().wallpaperDir()
                                            }${File.separator}${oldMD5}_desktop${suffix}"
                                        )
                                        if (oldFile.exists()) {
                                            // 删除原有壁纸
                                            oldFile.delete()
                                        }
                                        copyFile(inFile4Str, outFile4Str)
                                    }
                                    if (!copyResult.await()) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    // The hash is stored only after a successful copy, so a failed
                                    // copy leaves the old value and the next call tries again.
                                    Prefs.putString("SAVE_DESKTOP_MD5", md5)
                                }
                                // submit().get() blocks until Glide has decoded the file, which is
                                // why it runs on the IO dispatcher; any failure is printed and
                                // turns into null.
                                val bitmap = async(Dispatchers.IO) {
                                    try {
                                        return@async Glide.with(context)
                                            .asBitmap()
                                            .load(outFile4Str)
                                            .submit()
                                            .get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    null
                                }.await()
                                if (bitmap == null) {
                                    backResult("桌面壁纸获取失败")
                                } else {
                                    // applyWallpaper runs on IO because the scaling and setBitmap
                                    // are blocking calls; the code is mapped to a message back on
                                    // Main, with 1 becoming an empty string.
                                    async(Dispatchers.IO) {
                                        // 设置壁纸
                                        val setResult = applyWallpaper(context, bitmap, outFile, type)
                                        withContext(Dispatchers.Main) {
                                            val message = when (setResult) {
                                                0 -> {
                                                    "桌面壁纸设置失败！"
                                                }
                                                2 -> {
                                                    "桌面壁纸部分设置成功"
                                                }
                                                else -> ""
                                            }
                                            backResult(message)
                                        }
                                    }
                                }
                            }
                            // The lock branch mirrors the desktop one with the "_lock" file name
                            // and the SAVE_LOCK_MD5 key.
                            WallpaperType.LockWallpaper -> {
                                val outFile4Str =
                                    "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${md5}_lock${suffix}"
                                val outFile = File(outFile4Str)
                                val oldMD5 = Prefs.getString("SAVE_LOCK_MD5", "") as String
                                if (!outFile.exists() || oldMD5 != md5) {
                                    val copyResult = async(Dispatchers.IO) {
                                        val oldFile = File(
                                            "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${oldMD5}_lock${suffix}"
                                        )
                                        if (oldFile.exists()) {
                                            // 删除原有壁纸
                                            oldFile.delete()
                                        }
                                        copyFile(inFile4Str, outFile4Str)
                                    }
                                    if (!copyResult.await()) {
                                        backResult("文件操作失败！")
                                        return@launch

                                    }
                                    Prefs.putString("SAVE_LOCK_MD5", md5)
                                }
                                // Decoded from the lock copy, so the bitmap matches the file that
                                // the MIUI path hands to the theme manager.
                                val bitmap = async(Dispatchers.IO) {

                                    try {
                                        return@async Glide.with(context)
                                            .asBitmap()
                                            .load(outFile4Str)
                                            .submit()
                                            .get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    null
                                }.await()
                                if (bitmap == null) {
                                    backResult("锁屏壁纸获取失败")
                                } else {
                                    async(Dispatchers.IO) {
                                        // 设置壁纸
                                        val setResult = applyWallpaper(context, bitmap, outFile, type)
                                        withContext(Dispatchers.Main) {
                                            val message = when (setResult) {
                                                0 -> {
                                                    "锁屏壁纸设置失败！"
                                                }
                                                2 -> {
                                                    "锁屏壁纸部分设置成功"
                                                }
                                                else -> ""
                                            }
                                            backResult(message)
                                        }
                                    }
                                }
                            }
                            // Both copies come from the same download and each has its own hash
                            // check, so one can be refreshed while the other is reused.
                            WallpaperType.DesktopAndLockWallpaper -> {
                                val outFile4DesktopStr =
                                    "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${md5}_desktop${suffix}"
                                val outFile4LockStr =
                                    "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${md5}_lock${suffix}"
                                val outFile4Desktop = File(outFile4DesktopStr)
                                val oldDesktopMD5 =
                                    Prefs.getString("SAVE_DESKTOP_MD5", "") as String
                                if (!outFile4Desktop.exists() || oldDesktopMD5 != md5) {
                                    val copyResult = async(Dispatchers.IO) {
                                        val oldFile = File(
                                            "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${oldDesktopMD5}_desktop${suffix}"
                                        )
                                        if (oldFile.exists()) {
                                            // 删除原有壁纸
                                            oldFile.delete()
                                        }
                                        copyFile(inFile4Str, outFile4DesktopStr)
                                    }
                                    // If the desktop copy fails, the function stops before the
                                    // lock copy, and SAVE_LOCK_MD5 stays unchanged.
                                    if (!copyResult.await()) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    Prefs.putString("SAVE_DESKTOP_MD5", md5)
                                }
                                val outFile4Lock = File(outFile4LockStr)
                                val oldLockMD5 = Prefs.getString("SAVE_LOCK_MD5", "") as String
                                if (!outFile4Lock.exists() || oldLockMD5 != md5) {
                                    val copyResult = async(Dispatchers.IO) {
                                        val oldFile = File(
                                            "${ViewportHelper.holder.manager().wallpaperDir()}${File.separator}${oldLockMD5}_lock${suffix}"
                                        )
                                        if (oldFile.exists()) {
                                            // 删除原有壁纸
                                            oldFile.delete()
                                        }
                                        copyFile(inFile4Str, outFile4LockStr)
                                    }
                                    if (!copyResult.await()) {
                                        backResult("文件操作失败！")
                                        return@launch
                                    }
                                    Prefs.putString("SAVE_LOCK_MD5", md5)
                                }
                                // Only the desktop copy is decoded, and that one bitmap is applied
                                // to both screens; outFile4Desktop is also the file passed on for
                                // the MIUI theme manager.
                                val bitmap = async(Dispatchers.IO) {
                                    try {
                                        return@async Glide.with(context)
                                            .asBitmap()
                                            .load(outFile4DesktopStr)
                                            .submit()
                                            .get()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    null
                                }.await()
                                if (bitmap == null) {
                                    backResult("壁纸获取失败")
                                } else {
                                    async(Dispatchers.IO) {
                                        // 设置壁纸
                                        val setResult =
                                            applyWallpaper(context, bitmap, outFile4Desktop, type)
                                        withContext(Dispatchers.Main) {
                                            // Code 2 here means the home screen was set but the
                                            // lock screen was not.
                                            val message = when (setResult) {
                                                0 -> {
                                                    "壁纸设置失败！"
                                                }
                                                2 -> {
                                                    "壁纸部分设置成功"
                                                }
                                                else -> ""
                                            }
                                            backResult(message)
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            })
    }
}
