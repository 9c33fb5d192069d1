/*
 * Downloads sticker bundles by URL, adds them to the FaceUnity prop container, and removes them
 * after a number of seconds or keeps them until cleared. Each request gets its own map entry and
 * main-thread coroutine. The map's insertion order lets the oldest entry be evicted first. After
 * release, the scope is cancelled, so later loads never run.
 */
package com.lj250.zhaozhi.sylive.util

import android.util.Log
import com.faceunity.core.entity.FUVisibleBundleData
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.prop.PropContainer
import com.faceunity.core.model.prop.sticker.Sticker
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.http.DownloadCallback
import com.lj250.zhaozhi.sybase.http.FileCacheUtil
import com.lj250.zhaozhi.sybase.utils.AppConf
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StickerUtil {
    private val tag = "StickerUtil"

    /**
     * Each key is the URL plus a nanoTime suffix. Each value holds the loading job and a sticker
     * that stays null until loading finishes, so pending downloads count toward maxStickers.
     */
    private val stickers = LinkedHashMap<String, Pair<Job, Sticker?>>()
    private val propContainer: PropContainer by lazy {
        FURenderKit.getInstance().propContainer
    }
    /**
     * SupervisorJob keeps one failed load from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val maxStickers = 2

    /**
     * Cancelling the job stops a pending load or timer, and the prop is removed only if it was
     * already added. An unknown key does nothing.
     */
    private fun removeStickerInternal(stickerUrl: String) {
        stickers[stickerUrl]?.let { (job, sticker) ->
            job.cancel()
            sticker?.let { propContainer.removeProp(it) }
        }
        stickers.remove(stickerUrl)
    }

    /**
     * Turns the callback download into a suspend call that resumes with the file or with null. The
     * isActive check skips resuming after cancellation.
     */
    private suspend fun downloadFile(url: String): File? = suspendCancellableCoroutine { cont ->
        FileCacheUtil.downloadWithOkHttp(url, object : DownloadCallback {
            override fun progress(p: Int) {}
            override fun onStart() {}
            override fun onSuccess(file: File) {
                if (cont.isActive) {
                    cont.resume(file) { }
                }
            }

            override fun onFailure() {
                if (cont.isActive) {
                    cont.resume(null) { }
                }
            }
        })
    }

    fun release() {
        Log.i(tag, "StickerUtil release")
        scope.cancel()
        removeAllStickers()
    }

    fun removeAllStickers(){
        Log.d(tag, "调用 removeAllStickers")
        stickers.values.forEach { it.first.cancel() }
        stickers.clear()
        propContainer.removeAllProp()
        clearPermanentStickers()
    }

    fun removeSticker(url: String) = removeStickerInternal(url)

    fun replaceSticker(loadUrl: String?, timeInSecond: Int) {
        // Because && binds tighter than ||, a null or empty URL or a duration like -1 clears
        // everything. A duration of 0 loads the sticker and then removes it at once.
        if (loadUrl.isNullOrEmpty() || timeInSecond < 0 && timeInSecond != PERMANENT_DURATION) {
            Log.d(tag, "参数无效，清空所有贴纸")
            removeAllStickers()
            return
        }

        // 记录永久贴纸 URL
        if (timeInSecond == PERMANENT_DURATION) {
            permanentStickers.add(loadUrl)
        }

        // 使用纳秒保证唯一性，防止重复 URL 覆盖 key
        val stickerKey = "$loadUrl".plus("_${System.nanoTime()}")

        // 如果超过最大贴纸数量，移除最早的一个
        if (stickers.size >= maxStickers) {
            val firstKey = stickers.keys.firstOrNull()
            firstKey?.let {
                Log.d(tag, "达到上限 $maxStickers，移除最早的贴纸: $it")
                removeStickerInternal(it)
            }
        }

        // 异步加载贴纸
        val job = scope.launch {
            val startTime = System.currentTimeMillis()
            try {
                val file = downloadFile(loadUrl) ?: return@launch
                val sticker = withContext(Dispatchers.IO) {
                    Sticker(FUVisibleBundleData(file.absolutePath))
                }
                propContainer.addProp(sticker)
                // Replaces the null placeholder, so a later removal can also take the prop out of
                // the container.
                stickers[stickerKey] = coroutineContext[Job]!! to sticker
                Log.i(tag, "贴纸已加载: $loadUrl | 总耗时: ${System.currentTimeMillis() - startTime}ms")

                if (timeInSecond == PERMANENT_DURATION) {
                    Log.d(tag, "永久贴纸: $stickerKey")
                    return@launch
                }

                // 延时自动移除
                delay(timeInSecond * 1000L)
                Log.d(tag, "贴纸计时结束，自动移除: $stickerKey")
                removeSticker(stickerKey)

            } catch (e: CancellationException) {
                Log.w(tag, "任务被取消: $loadUrl")
            } catch (e: Exception) {
                Log.e(tag, "加载异常: ${e.message}")
                ToastUtils.showShortFormattedMessage(AppConf.rootApp, "贴纸加载失败")
                stickers.remove(stickerKey)
            }
        }

        // Reserves the slot once launch returns, before the download finishes.
        stickers[stickerKey] = job to null
    }

    companion object {
        const val PERMANENT_DURATION: Int = -999

        // 用于存储永久贴纸的 URL，方便清理
        val permanentStickers by lazy { mutableListOf<String>() }

        fun clearPermanentStickers() {
            permanentStickers.clear()
        }
    }
}
