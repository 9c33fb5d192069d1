/*
 * Encodes a bitmap to PNG bytes in memory and can optionally free the bitmap afterwards.
 */
package com.lj250.zhaozhi.sybase.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {

    fun toPngBytes(bitmap: Bitmap, recycle: Boolean = false): ByteArray {

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        // Recycling happens only after compress has read the pixels, and a caller passing true
        // must not use the bitmap again.
        if (recycle && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        val imageInByte = byteArrayOutputStream.toByteArray()
        return imageInByte
    }
}
