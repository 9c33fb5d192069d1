package com.lj250.zhaozhi.sybase.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.lang.ref.WeakReference

/**
 * 高斯模糊截屏工具：截取当前界面，缩小后用 RenderScript 做模糊（用于 UI 背景虚化）。
 */
object BlurUtils {

    /**
     * 异步截屏并做高斯模糊，回调在主线程。
     * API ≤ 27 时直接回调 null。
     * 后台线程使用 WeakReference 检查 Activity 是否已销毁，已销毁则跳过耗时操作。
     *
     * @param activity 源 Activity
     * @param radius 模糊半径，1-25
     * @param scale 缩放系数（默认 6，即 1/6 屏幕尺寸），越大内存越小
     * @param onResult 结果回调
     */
    fun blurScreenAsync(
        activity: Activity,
        radius: Float = 20f,
        scale: Int = 6,
        onResult: (Bitmap?) -> Unit,
    ) {
        // The RenderScript path runs only above API 27 (O_MR1); older versions get null at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            onResult(null)
            return
        }
        val ref = WeakReference(activity)
        Thread {
            val a = ref.get()
            if (a == null) {
                activity.runOnUiThread { onResult(null) }
                return@Thread
            }
            if (a.isDestroyed || a.isFinishing) {
                a.runOnUiThread { onResult(null) }
                return@Thread
            }
            val result = try {
                // 使用 applicationContext 创建 RenderScript
                captureAndBlur(a, a.applicationContext, radius, scale)
            } catch (_: Exception) {
                null
            }
            // The result is delivered on the UI thread, and it is dropped if the Activity was
            // destroyed or began finishing during the blur.
            a.runOnUiThread {
                if (!a.isDestroyed && !a.isFinishing) {
                    onResult(result)
                }
            }
        }.start()
    }

    /**
     * 模糊一张现有 Bitmap 并回收原图。
     * 返回模糊后的新 Bitmap，失败时回收原图并返回 null。
     */
    private fun blurBitmap(bitmap: Bitmap, context: Context, radius: Float): Bitmap? {
        return try {
            // The copy is a mutable ARGB_8888 bitmap for the allocations. The input is recycled
            // right after, so callers must not use it again.
            val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (!bitmap.isRecycled) bitmap.recycle()

            val rs = RenderScript.create(context)
            // The input wraps the bitmap and the output is a separate allocation of the same type;
            // the blurred pixels are copied back into the bitmap at the end.
            val inAlloc = Allocation.createFromBitmap(rs, output)
            val outAlloc = Allocation.createTyped(rs, inAlloc.type)
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur takes radii up to 25, so the value is clamped: 30 becomes 25 and
            // 0 becomes 1.
            blur.setRadius(radius.coerceIn(1f, 25f))
            blur.setInput(inAlloc)
            blur.forEach(outAlloc)
            outAlloc.copyTo(output)
            rs.destroy(); inAlloc.destroy(); outAlloc.destroy(); blur.destroy()
            output
        } catch (_: Exception) {
            if (!bitmap.isRecycled) bitmap.recycle()
            null
        }
    }

    /**
     * 截屏并按 scale 缩小（节省内存），再用 RenderScript 做高斯模糊，返回缩小后的模糊图。
     * API ≤ 27 时直接返回 null。
     *
     * @param activity 源 Activity
     * @param radius   模糊半径，1-25，越大越模糊
     * @param scale    缩放因子，10 表示缩小到 1/10 尺寸（默认 6）
     * @return 模糊后的 Bitmap，失败返回 null
     */
    fun blurScreen(activity: Activity, radius: Float = 20f, scale: Int = 6): Bitmap? {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) return null

        return try {
            // 使用 applicationContext 创建 RenderScript
            captureAndBlur(activity, activity.applicationContext, radius, scale)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 从 Activity 的 DecorView 截屏，按 scale 缩小，然后调用 blurBitmap 做模糊。
     * 内部管理所有资源的释放，调用方只负责拿到返回值。
     */
    private fun captureAndBlur(activity: Activity, context: Context, radius: Float, scale: Int): Bitmap? {
        val decorView = activity.window.decorView
        val width = decorView.width
        val height = decorView.height
        // A view that has not been laid out has zero size, so there is nothing to capture.
        if (width <= 0 || height <= 0) return null

        // Integer division: 1080x2340 with scale 6 gives 180x390. The result is kept at 1 pixel or
        // more, and a scale of 0 throws, which callers turn into null.
        val scaledW = (width / scale).coerceAtLeast(1)
        val scaledH = (height / scale).coerceAtLeast(1)
        val small = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888)
        // 按 1/scale 缩小绘制
        val canvas = Canvas(small)
        val s = 1f / scale
        // Scaling the canvas by 1/scale lets the full-size decor view fit the small bitmap.
        canvas.scale(s, s)
        decorView.draw(canvas)
        return blurBitmap(small, context, radius)
    }
}
