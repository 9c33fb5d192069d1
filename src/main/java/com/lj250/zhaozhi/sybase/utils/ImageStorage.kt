/*
 * Saves a bitmap as a full-quality PNG in the shared Pictures collection via MediaStore, and shows
 * a toast only on success. The row is inserted first, the bytes are streamed into its URI, and
 * then the row is finalized: on API 29+ by clearing the pending flag, below that by writing the
 * file path again. An IOException is logged, deletes the row on API 29+, and ends the call without
 * a toast.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.lj250.bt.utils.ToastUtils
import java.io.File
import java.io.IOException

object ImageStorage {
    /**
     * 将 Bitmap 保存到公共图片目录（兼容多版本）。
     *
     * - Android 10（API 29）及以上：通过 RELATIVE_PATH 与 IS_PENDING 写入 MediaStore。
     * - Android 9（API 28）及以下：通过 DATA 字段指定 DIRECTORY_PICTURES 下的文件路径。
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, filename: String) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // On API 29+ the row starts as pending, so other apps do not see the image until
            // IS_PENDING is set back to 0 after the bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.DATA, File(dir, filename).absolutePath)
            }
        }

        val resolver = context.contentResolver
        var uri: android.net.Uri? = null
        try {
            // A null insert result becomes an IOException, so it takes the same logging path as a
            // failed stream.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("MediaStore insert returned null")
            uri?.let { out ->
                resolver.openOutputStream(out)?.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                } ?: throw IOException("Unable to open output stream")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared so the update sends only IS_PENDING, not the name,
                    // MIME type and path set earlier.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(out, values, null, null)
                } else {
                    // Android 9 及以下写回文件路径
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val file = File(dir, filename)
                    ContentValues().apply {
                        put(MediaStore.Images.Media.DATA, file.absolutePath)
                    }.also { resolver.update(out, it, null, null) }
                }
            }
        } catch (e: IOException) {
            Log.e("ImageStorage", "Failed to save image to shared storage", e)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri?.let { resolver.delete(it, null, null) }
            return
        }
        ToastUtils.showShortFormattedMessage(context, "保存成功")
    }
}
