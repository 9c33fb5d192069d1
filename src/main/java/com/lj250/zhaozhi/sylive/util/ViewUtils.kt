/*
 * Copies what is on screen into bitmaps, either by drawing views onto a Canvas or by PixelCopy
 * from the window, and shows the results in ImageViews. Canvas drawing leaves TextureView content
 * out, so one capture draws the TextureView's current frame over the drawn root view at its window
 * offset.
 */
package com.lj250.zhaozhi.sylive.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.TextureView
import android.view.View
import android.widget.ImageView

object ViewUtils {
    @JvmStatic
    fun showBitmap(bitmap: Bitmap?, targetView: ImageView, alpha: Float = 1.0f) {
        // A null bitmap leaves the target's image and alpha unchanged.
        bitmap ?: return
        targetView.alpha = alpha
        targetView.setImageBitmap(bitmap)
    }

    /**
     * 捕获 View 的内容并显示到目标 ImageView，透明度设为 0.5
     *
     * @param srcView 要捕获的 View
     * @param targetView 显示捕获图像的 ImageView
     * @return 捕获的图像，如果 View 的宽或高为 0 则返回 null
     */
    fun captureView(srcView: View, targetView: ImageView): Bitmap? {
        // A zero-size view would make Bitmap.createBitmap throw, so null is returned first.
        if (srcView.width == 0 || srcView.height == 0) return null

        val bitmap = Bitmap.createBitmap(srcView.width, srcView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        srcView.draw(canvas)
        targetView.setImageBitmap(bitmap)
        targetView.alpha = 0.5f

        return bitmap
    }

    /**
     * rootView needs a nonzero width and height, or createBitmap throws; without a TextureView
     * frame, the result holds only the drawn root view.
     */
    fun captureWithTexture(rootView: View, textureView: TextureView): Bitmap {
        // 1. 创建和根视图一样大的 Bitmap
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 2. 绘制根视图内容
        rootView.draw(canvas)

        // 3. 获取 TextureView 当前帧的 Bitmap
        val textureBitmap = textureView.getBitmap()

        if (textureBitmap != null) {
            // 4. 计算 TextureView 在根视图坐标系中的位置
            val textureViewLocation = IntArray(2)
            textureView.getLocationInWindow(textureViewLocation)

            val rootViewLocation = IntArray(2)
            rootView.getLocationInWindow(rootViewLocation)

            // Example: a TextureView at window (0, 300) with the root at (0, 100) is drawn at top
            // 200.
            val left = (textureViewLocation[0] - rootViewLocation[0]).toFloat()
            val top = (textureViewLocation[1] - rootViewLocation[1]).toFloat()

            // 5. 将 TextureView 的内容绘制到 Canvas 的正确位置
            canvas.drawBitmap(textureBitmap, left, top, null)
        }

        return bitmap
    }

    fun captureWindow(activity: Activity, rootView: View, targetImageView: ImageView): Bitmap? {
        // 检查 Activity 窗口是否有效
        if (activity.window == null) {
            return null
        }

        // 创建 Bitmap
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)

        // 获取 View 在窗口中的位置
        val location = IntArray(2)
        // The rect is in window coordinates: a 300×200 root at (20, 40) copies Rect(20, 40, 320,
        // 240).
        rootView.getLocationInWindow(location)
        val rect =
            Rect(location[0], location[1], location[0] + rootView.width, location[1] + rootView.height)

        // 使用 PixelCopy 获取内容
        PixelCopy.request(activity.window, rect, bitmap, { result: Int ->
            if (result == PixelCopy.SUCCESS) {
                targetImageView.setImageBitmap(bitmap)
            }
        }, Handler(Looper.getMainLooper()))

        // Returned right away; its pixels fill when PixelCopy calls back on the main looper, and
        // the image view is set only on SUCCESS.
        return bitmap
    }
}
