package app.res

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.lj250.zhaozhi.sybase.utils.AppConf

/**
 * 将 Drawable 转换为 Bitmap
 * @param drawable 要转换的 Drawable
 * @return 转换后的 Bitmap，如果 drawable 为 null 则返回 null
 */
internal fun drawableToBitmap(drawable: Drawable?): Bitmap? {
    if (drawable == null) {
        return null
    }

    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must cover the canvas, or the drawable draws at its previous bounds.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

// 不以 "http" 开头的地址前面补上配置的前缀
fun String?.resolveImageUrl(): String {
    if (this == null) {
        return ""
    }
    // Also matches "https", which is returned unchanged.
    return if (!this.startsWith("http")) {
        (AppConf.fileHost + this)
    } else {
        this
    }
}
