/*
 * Decodes a drawable resource into a bitmap, inserts a new entry into MediaStore's external images
 * and writes the bitmap into it as a PNG. A toast then reports whether the save worked.
 */
package com.welveno.drivingtest.util

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import com.welveno.base.util.ToastUtil

/**
 * Saves a drawable resource as a PNG into the device's picture album.
 */
class DrawableImageSaver(private val activity: Activity) {

    fun saveToAlbum(@DrawableRes resId: Int) {
        val bitmap = BitmapFactory.decodeResource(activity.resources, resId)
        // A resource that does not decode to a bitmap ends here with the failure toast, before
        // anything is inserted.
        if (bitmap == null) {
            ToastUtil.showShort("保存失败")
            return
        }
        val values = ContentValues().apply {
            // The name carries the current time in milliseconds, so each save gets its own file
            // name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // Counts as saved only if the insert returned a uri, the stream opened and compress
        // returned true. "== true" turns a null from a failed open into false.
        val saved = uri != null && resolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        } == true
        ToastUtil.showShort(if (saved) "已保存到相册" else "保存失败")
    }
}
