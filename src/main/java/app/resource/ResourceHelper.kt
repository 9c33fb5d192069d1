/*
 * Converts a Drawable into a Bitmap, and turns a possibly relative path into a full URL using the
 * base URL from UserManager.
 */
package app.resource

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.graphics.createBitmap

import com.lj250.zhaozhi.sybase.utils.UserManager

/**
 * Returns null for a null drawable. Otherwise it draws the drawable at its intrinsic size, with
 * its bounds set to fill the whole canvas.
 */
fun drawableToBitmap(drawable: Drawable?): Bitmap? {
    if (drawable == null) return null
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    val bitmap = createBitmap(width, height)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

// 不以 http 开头的相对路径补齐前缀
fun resolveUrl(path: String?): String {
    if (path == null) return ""
    // Both "http" and "https" links pass through unchanged, and any other string gets the base URL
    // in front. For example, "/a.png" becomes the base URL followed by "/a.png".
    return if (!path.startsWith("http")) UserManager.getBaseUrl() + path else path
}
