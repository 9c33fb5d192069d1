package com.lj250.zhaozhi.syshortvideo.upload

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.lj250.zhaozhi.glideutils.ImageEngineProvider
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.ugcupload.videoupload.TXUGCPublish
import com.tencent.ugcupload.videoupload.TXUGCPublishTypeDef
import java.io.File

/**
 * 视频上传助手：从资料相册选图 / 选视频，并把视频上传到腾讯云点播（VOD）。
 */
object ShortVideoUploadHelper {

    /** 时间轴缩略帧尺寸：宽 180、高 240（约 3:4 竖版）。 */
    private const val THUMB_WIDTH = 180
    private const val THUMB_HEIGHT = 240

    /** 取封面的默认时间点（毫秒，0 为片头）。 */
    const val START_TIME_MS = 0
    /** 视频时长上限（秒）。 */
    const val MAX_VIDEO_SECONDS = 30

    /** 从资料相册选图（支持 content://），返回已按 EXIF 摆正方向的 Bitmap。 */
    fun pickImage(activity: SyBaseActivity, onResult: (Bitmap?) -> Unit) {
        activity.getPickImagePermission { granted ->
            if (!granted) {
                // When permission is denied, onResult gets null rather than never being called.
                onResult(null)
            } else {
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineProvider.createImageEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // An empty result or an item with no path returns early without
                            // calling onResult, so the caller gets no answer in that case.
                            val item = result.firstOrNull() ?: return
                            // availablePath is preferred, and path is the fallback.
                            val path = item.availablePath ?: item.path ?: return
                            onResult(decodeRotatedBitmap(activity, path))
                        }

                        override fun onCancel() {
                            onResult(null)
                        }
                    })
            }
        }
    }

    /** 从资料相册选视频，返回路径 / Uri / 时长及首帧封面。 */
    fun pickVideo(activity: SyBaseActivity, onResult: (SelectedVideo?) -> Unit) {
        activity.getPickImagePermission { granted ->
            if (!granted) {
                onResult(null)
            } else {
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(ImageEngineProvider.createImageEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            val item = result.firstOrNull() ?: return
                            val path = item.availablePath ?: item.path ?: return
                            // The Uri comes from item.path when it is non-blank and from the
                            // chosen path otherwise, so uri and path can point at different
                            // strings.
                            val uri = Uri.parse(item.path?.takeIf { it.isNotBlank() } ?: path)
                            val durationMs = item.duration
                            // The cover is the frame at START_TIME_MS, taken from the same path
                            // string that getFrameAtTime parses as a Uri.
                            val cover = getFirstFrame(activity, path)
                            onResult(SelectedVideo(path, uri, durationMs, cover))
                        }

                        override fun onCancel() {
                            onResult(null)
                        }
                    })
            }
        }
    }

    /**
     * 把视频上传到腾讯云 VOD。
     *
     * @param signature VOD 上传签名。
     * @param videoPath 本地视频路径。
     * @param coverPath 封面本地路径，可为 null。
     */
    fun uploadVideo(
        context: Context,
        signature: String,
        videoPath: String,
        coverPath: String?,
        onProgress: (Float) -> Unit,
        onComplete: (UploadResult) -> Unit,
        onError: (code: Int, message: String) -> Unit
    ) {
        // A new publisher is created on each call, and it is given the application context rather
        // than the activity.
        val publisher = TXUGCPublish(context.applicationContext, "sy_shortvideo")
        publisher.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
            override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                // The check guards against dividing by zero. For example, 512 of 1024 bytes gives
                // 0.5, and coerceIn keeps the value within 0 to 1.
                if (totalBytes > 0) {
                    onProgress((uploadBytes.toFloat() / totalBytes).coerceIn(0f, 1f))
                }
            }

            override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult) {
                val code = result.retCode
                // A retCode of 0 means success, and any missing id or URL is passed on as an empty
                // string.
                if (code == 0) {
                    onComplete(
                        UploadResult(
                            videoId = result.videoId ?: "",
                            videoUrl = result.videoURL ?: "",
                            coverUrl = result.coverURL ?: ""
                        )
                    )
                } else {
                    // A generic message is used when the SDK gives no description.
                    onError(code, result.descMsg ?: "上传失败")
                }
            }
        })

        val param = TXUGCPublishTypeDef.TXPublishParam().apply {
            this.signature = signature
            this.videoPath = videoPath
            this.coverPath = coverPath
            this.enableResume = true
            this.enablePreparePublish = true
        }

        // A nonzero return means the upload never started, so no listener callback will follow and
        // onError is the only report.
        val code = publisher.publishVideo(param)
        if (code != 0) {
            onError(code, "发起上传失败")
        }
    }

    /** 取视频首帧。uri 支持本地路径与 content://。 */
    fun getFirstFrame(context: Context, uri: String): Bitmap? =
        getFrameAtTime(context, uri, START_TIME_MS.toLong())

    /**
     * 取视频指定毫秒处的一帧（原分辨率）。
     *
     * @param timeMs 指定帧时间（毫秒，0 为片头）。
     */
    fun getFrameAtTime(context: Context, uri: String, timeMs: Long): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.parse(uri))
            // MediaMetadataRetriever takes microseconds, so 1500 ms becomes 1,500,000 µs.
            retriever.getFrameAtTime(timeMs * 1_000L)
        } catch (_: Exception) {
            // Any failure, such as an unreadable source, yields null instead of throwing.
            null
        } finally {
            // Release has its own catch, so a failure while releasing cannot replace the frame
            // being returned.
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }

    // ---------- 视频帧提取 ----------

    /**
     * 等间隔逐帧提取 [count] 张缩略帧，供时间轴展示。
     *
     * @return 与取样时间戳一一对应的缩略帧，失败位置为 null。
     */
    fun extractThumbnails(context: Context, uri: String, durationMs: Long, count: Int): List<Bitmap?> {
        // With no timestamps, the method returns before the retriever is ever created.
        val times = computeFrameTimes(durationMs, count)
        if (times.isEmpty()) return emptyList()

        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.parse(uri))
            // Each timestamp is fetched on its own, and a failed frame becomes null at its index,
            // so the list stays aligned with times.
            times.map { t ->
                try {
                    // OPTION_CLOSEST_SYNC returns the nearest sync frame, which may be off from t,
                    // scaled to fit within 180 by 240 with its aspect ratio kept.
                    retriever.getScaledFrameAtTime(
                        t,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        THUMB_WIDTH,
                        THUMB_HEIGHT
                    )
                } catch (_: Exception) {
                    null
                }
            }
        } catch (_: Exception) {
            // If the source cannot be opened, the whole result is empty instead of count nulls.
            emptyList()
        } finally {
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }

    /** 把 [0, durationMs] 等分为 count 个时间戳（微秒，但等分步长取毫秒整除）。 */
    fun computeFrameTimes(durationMs: Long, count: Int): List<Long> {
        if (count <= 0 || durationMs <= 0L) return emptyList()
        // Integer division happens in milliseconds before the conversion. For example, 10,001 ms
        // with count 3 gives a step of 3333 ms, or 3,333,000 µs, and times of 0, 3,333,000 and
        // 6,666,000. If durationMs is less than count, the step is 0 and every time is 0.
        val stepUs = (durationMs / count.toLong()) * 1_000L
        return (0 until count).map { index -> index * stepUs }
    }

    /**
     * 把媒体路径解析成可上传的本地文件绝对路径。
     * 已是文件路径直接返回；content:// 则复制到缓存目录后返回路径；失败返回 null。
     */
    fun resolveToLocalPath(context: Context, uriOrPath: String): String? {
        if (!uriOrPath.startsWith("content://")) return uriOrPath
        return try {
            val uri = Uri.parse(uriOrPath)
            val resolver = context.contentResolver
            // A failed mkdirs is not checked here; it surfaces as an exception when writing, and
            // that exception makes the method return null.
            val dir = File(context.cacheDir, "sv_upload").apply { if (!exists()) mkdirs() }
            // The extension comes from the resolver's MIME type and falls back to mp4, even when
            // the content is an image copied for decodeRotatedBitmap.
            val ext = getFileExtension(resolver, uri) ?: "mp4"
            val file = File(dir, "video_${System.currentTimeMillis()}.$ext")
            // A null input stream returns null before any output stream is opened, so no empty
            // file is created.
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    /** 把封面 Bitmap 保存到缓存目录，返回路径；失败返回 null。 */
    fun saveCover(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return try {
            val dir = File(context.cacheDir, "sv_cover").apply { if (!exists()) mkdirs() }
            val file = File(dir, "cover_${System.currentTimeMillis()}.jpg")
            file.outputStream().use {
                // Covers are written as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            file.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns null when the resolver reports no type or MimeTypeMap has no extension for it.
     */
    private fun getFileExtension(resolver: ContentResolver, uri: Uri): String? =
        resolver.getType(uri)?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }

    /**
     * 读取图片文件并按 EXIF Orientation 把方向摆正。
     * content:// 先被复制到本地再解码。失败返回 null。
     */
    private fun decodeRotatedBitmap(context: Context, uriOrPath: String): Bitmap? {
        val path = if (uriOrPath.startsWith("content://")) {
            resolveToLocalPath(context, uriOrPath) ?: return null
        } else {
            uriOrPath
        }
        return try {
            val source = BitmapFactory.decodeFile(path) ?: return null
            // A missing orientation tag defaults to NORMAL, which leads to an angle of 0.
            val orientation = ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations are handled; flipped or transposed orientations fall
            // through to 0 and are left as they are.
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (angle == 0f) {
                source
            } else {
                val matrix = Matrix().apply { postRotate(angle) }
                // A 90° rotation swaps the dimensions, so 4000×3000 becomes 3000×4000.
                // createBitmap may return the same instance, so the source is recycled only when a
                // new bitmap was made.
                Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                    .also { if (it != source) source.recycle() }
            }
        } catch (_: Exception) {
            null
        }
    }
}
