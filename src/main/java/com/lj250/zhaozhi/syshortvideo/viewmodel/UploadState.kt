/*
 * Holds a short-video post draft as Compose state and runs its upload and publish. Picking a video
 * checks its duration, stores its path, duration and thumbnail, and saves a cover file whose path
 * is later handed to the uploader. Choosing a collection sets an insertion index, which becomes
 * the episode number. startPublish loads the backend video config if needed, checks the duration
 * again, then calls uploadAndPublish: it resolves a local file, gets an upload signature, uploads
 * through a callback wrapped in a coroutine, and publishes. Results reach the page only through
 * onSuccess, onDurationExceeded and onPublishError, and nothing is reported while those are unset.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import com.lj250.zhaozhi.syshortvideo.model.PublishRequest
import com.lj250.zhaozhi.syshortvideo.model.VideoConfig
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption
import com.lj250.zhaozhi.syshortvideo.upload.SelectedVideo
import com.lj250.zhaozhi.syshortvideo.upload.UploadResult
import com.lj250.zhaozhi.syshortvideo.upload.ShortVideoUploadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 发布（上传 + 发布）业务：草稿（已选视频/标题/可见性）、上传进度、合集归属。
 *
 * 发布流程（对应 `uploadAndPublish`）：
 * 1. 拿上传签名 → 上传视频+封面 → 调发布接口；
 * 2. 上传/发布失败且 ret=1001 或 ret=1020 →
 *    **仅自动重试 1 次**（重新拿上传签名再传）；再失败才提示用户。
 * 3. 1008（视频文件不可访问）→ 直接失败。
 *
 * Context 经构造注入。
 */
class UploadState(
    private val context: Context,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi()
) : ShortVideoViewModel() {

    // ========== 上传/发布进度 ==========

    /** 已选视频路径。 */
    val path = mutableStateOf<String?>(null)

    /** 已选视频的 uri。 */
    val uri = mutableStateOf<Uri?>(null)

    /** 本地视频时长（秒）。 */
    val durationSec = mutableStateOf(0L)

    /** 系统抽取的封面缩略图。 */
    val thumbnail = mutableStateOf<Bitmap?>(null)

    /** 当前封面位图。 */
    val coverBitmap = mutableStateOf<Bitmap?>(null)

    /** 标题。 */
    val title = mutableStateOf("")

    /** 可见性。 */
    val visibility = mutableStateOf(VisibilityOption.PUBLIC)

    /** 正在发布。 */
    val publishing = mutableStateOf(false)

    /** 上传进度 0f~1f。 */
    val uploadProgress = mutableStateOf(0f)

    /** 当前合集 id。 */
    val collectionId = mutableStateOf<String?>(null)

    /** 本次剧集在合集剧集列表中的插入位置。 */
    val insertIndex = mutableStateOf<Int?>(null)

    /** true=免费，false=收费。 */
    val isFree = mutableStateOf(true)

    /** 视频配置是否已拉取成功。 */
    private var configLoaded = false

    /**
     * 单条视频最长时长（秒）；null = 后台未配上限不校验（只卡 ≥1s）。
     * 来自 videoConfig。
     */
    val maxDurationSec = mutableStateOf<Long?>(null)

    /** 后台配置的投稿须知提示文案（`VideoConfig.tips`）。 */
    val tips = mutableStateOf<String?>(null)

    /** 后台配置的用户协议 URL（`VideoConfig.agreementUrl`）。 */
    val agreementUrl = mutableStateOf<String?>(null)

    /** 后台开关：剧集创作权限（`VideoConfig.dramaCreatorPermission`）。 */
    val dramaCreatorPermission = mutableStateOf(true)

    /** 视频时长经后台配置校验失败（超上限，页面注册提示）。 */
    var onDurationExceeded: (() -> Unit)? = null

    /** 发布失败提示（页面注册展示，toast/snackbar）。 */
    var onPublishError: ((String) -> Unit)? = null

    /** 视频时长（毫秒）是否在后台配置的合法区间内（≥1s 且 ≤ maxDurationSec；上限未配则不卡上限）。 */
    fun isDurationValid(durationMs: Long): Boolean {
        // Integer division truncates the milliseconds. 999 ms gives 0 s and fails the lower bound.
        // With a max of 60, 60,900 ms gives 60 s and passes, while 61,000 ms gives 61 s and fails.
        val sec = durationMs / 1000
        // The max stays null until a config load succeeds with a limit, so until then only the
        // 1-second minimum applies.
        val max = maxDurationSec.value
        return sec >= 1 && (max == null || sec <= max)
    }

    /**
     * 确认发布：发起上传 + 发布。仅在未在发布中、已选视频且标题非空时触发；
     * 超 [maxDurationSec] 的本地视频不上传，经 [onDurationExceeded] 提示用户。
     *
     * @param onSuccess 发布成功后回调。
     */
    fun startPublish(onSuccess: () -> Unit) {
        val currentPath = path.value
        // The path is captured here. Title, visibility, collection and cover path are read later,
        // inside the coroutine. Setting publishing right after this guard makes repeat taps return
        // early until the coroutine clears the flag.
        if (publishing.value || currentPath == null) return
        if (title.value.isBlank()) return
        publishing.value = true
        uploadProgress.value = 0f
        launchInScope {
            // If fetchConfig failed earlier, this loads the config once more so a newly known
            // maximum is applied before uploading.
            ensureConfig()
            // A video picked before the config arrived can exceed the limit loaded just now. It is
            // rejected here, and nothing is uploaded.
            if (!isDurationValid(durationSec.value * 1000L)) {
                publishing.value = false
                onDurationExceeded?.invoke()
                return@launchInScope
            }
            // runCatching turns any exception into a failed result. This covers signature or
            // publish errors, the 1008 failure and a retry that still fails.
            val r = runCatching { uploadAndPublish(currentPath, coverFilePath) }
            // The flag is cleared on both outcomes, so a new publish can start.
            publishing.value = false
            if (r.getOrNull() != null) {
                // This runs outside the runCatching, so an exception from refreshEpisodes means
                // onSuccess is not called.
                refreshEpisodes()
                onSuccess()
            } else {
                // If onPublishError is unset, the failure is dropped without any message.
                r.exceptionOrNull()?.let {
                    onPublishError?.invoke(it.getErrorMessage("发布失败，请重试"))
                }
            }
        }
    }

    /**
     * 设置合集选择，并以该合集现有剧集数作为插入位置。
     *
     * @param keep 为 true 且选了合集时，清空视频后保留所选合集。
     */
    fun setCollection(id: String?, keep: Boolean = false) {
        collectionId.value = id
        // The index equals the episode count DramaStore holds for this collection, so the new
        // episode goes at the end. For example, 5 episodes give insertIndex 5, and episode 6 once
        // the list is complete.
        insertIndex.value = if (id != null) DramaStore.getEpisodes(id).size else null
        isFree.value = true
        // The keep flag can only become true for a real id. clearCollection or a call with keep =
        // false turns it off.
        keepCollection = keep && id != null
    }

    /** 设置剧集插入位置 */
    fun setInsertIndex(index: Int?) {
        // The index is not bounds-checked, and resolveEpisodeNo adds 1 to whatever is stored.
        insertIndex.value = index
    }

    /** 选择视频后更新状态（含时长校验）。
     *
     * @return true=校验通过已写入状态；false=时长不合规，不写入。
     */
    fun selectVideo(video: SelectedVideo): Boolean {
        // A rejected video leaves the previous selection and its cover file path unchanged.
        if (!isDurationValid(video.durationMs)) return false
        path.value = video.path
        uri.value = video.uri
        // Stored in whole seconds. This is the value published and re-checked by startPublish.
        durationSec.value = video.durationMs / 1000
        thumbnail.value = video.thumbnail
        // The cover starts as the thumbnail until setCoverBitmap replaces it.
        coverBitmap.value = video.thumbnail
        coverFilePath = ShortVideoUploadHelper.saveCover(context, video.thumbnail)
        // A new video drops the chosen collection unless it was set with keep = true.
        if (!keepCollection) clearCollection()
        return true
    }

    /** 设置封面图 */
    fun setCoverBitmap(bitmap: Bitmap?) {
        coverBitmap.value = bitmap
        // The bitmap and the saved file path change together. Only the path reaches
        // uploadAndPublish.
        coverFilePath = ShortVideoUploadHelper.saveCover(context, bitmap)
    }

    companion object {
        const val CODE_100 = 100
        const val RETRYABLE_CODE_1001 = 1001
        const val RETRYABLE_CODE_1020 = 1020
        const val RET_FILE_UNAVAILABLE_1008 = 1008
    }

    /**
     * 上传并发布；失败码为 1001/1020 时仅自动重试一次（重拿上传签名）。
     *
     * @param cover 封面文件路径。
     */
    private suspend fun uploadAndPublish(path: String, cover: String?): UploadResult {
        // A null result fails with 1008 before any signature is requested, and this failure is
        // never retried.
        val localPath = withContext(Dispatchers.IO) {
            ShortVideoUploadHelper.resolveToLocalPath(context, path)
        } ?: throw UploadFailure(RET_FILE_UNAVAILABLE_1008, "视频文件不可访问")

        // A missing or invalid id is passed to getUploadSign as null, and publish then sends 0L.
        val dramaId = resolveCollectionId()
        var signature = repo.getUploadSign(dramaId)
        var lastFailure: UploadFailure? = null
        var attempt = 1
        // Only attempts 1 and 2 run. If attempt 1 fails with 1001 or 1020, a fresh signature is
        // fetched and attempt 2 follows. Any other code, or any failure on attempt 2, is rethrown.
        while (attempt < 3) {
            try {
                val result = uploadVideo(localPath, cover, signature)
                // Publish uses the videoId, videoUrl and coverUrl from the upload. An exception
                // here that is not an UploadFailure leaves the loop without a retry, even though
                // the upload already succeeded.
                repo.publish(
                    PublishRequest(
                        title.value.trim(),
                        visibility.value.code,
                        result.videoId,
                        result.videoUrl,
                        durationSec.value,
                        result.coverUrl,
                        dramaId ?: 0L,
                        resolveEpisodeNo(),
                        (if (isFree.value) ChargeType.FREE else ChargeType.CHARGE).code
                    )
                )
                return result
            } catch (e: UploadFailure) {
                lastFailure = e
                val expired = e.retCode == RETRYABLE_CODE_1001 || e.retCode == RETRYABLE_CODE_1020
                if (!expired || attempt != 1) throw e
                // 1001/1020：重置进度，重拿上传签名后再上传一次（总共只重试 1 次）。
                uploadProgress.value = 0f
                // Progress is reset first so the second upload starts from 0. If getUploadSign
                // throws here, that exception replaces the UploadFailure.
                signature = repo.getUploadSign(dramaId)
            }
            attempt++
        }
        throw lastFailure ?: IllegalStateException("上传失败")
    }

    /** 包一层 ShortVideoUploadHelper.upload 的回调协程。 */
    private suspend fun uploadVideo(localPath: String, cover: String?, signature: String): UploadResult =
        suspendCancellableCoroutine { cont ->
            ShortVideoUploadHelper.uploadVideo(
                context,
                signature,
                localPath,
                cover,
                { uploadProgress.value = it },
                { result ->
                    if (cont.isActive) cont.resume(result)
                },
                { code, msg ->
                    if (cont.isActive) cont.resumeWithException(UploadFailure(code, msg))
                }
            )
        }

    /** 未选合集返回 0；选了合集且剧集已拉全时集号为插入位置 +1，否则回落 0。 */
    private fun resolveEpisodeNo(): Int? {
        // Every path returns a number, never null. No collection or no index gives 0.
        val id = collectionId.value ?: return 0
        val index = insertIndex.value ?: return 0
        // Unlike resolveCollectionId, a zero or negative id is not rejected here.
        val dramaId = id.toLongOrNull()
        // Index plus one is used only when DramaEpisodeLoader reports this collection's list
        // complete. Otherwise 0 is sent, which the log describes as queueing at the end.
        if (dramaId != null && DramaEpisodeLoader.isComplete(dramaId)) {
            val episodeNo = index + 1
            Log.w(
                "UploadState",
                "发布集号：collectionId=$id insertIndex=$index → episodeNo=$episodeNo（现有 ${DramaStore.getEpisodes(id).size} 集）"
            )
            return episodeNo
        }
        Log.w("UploadState", "合集 $id 的剧集未拉全，episodeNo 回落「排队尾」（insertIndex=$index）")
        return 0
    }

    /** 按已选 collectionId 刷新该合集剧集列表。 */
    private suspend fun refreshEpisodes() {
        // Non-numeric ids are skipped without loading anything.
        val id = collectionId.value ?: return
        id.toLongOrNull()?.let { DramaEpisodeLoader.load(it) }
    }

    /** 已选合集 id 转为正的 Long；未选或非法时返回 null。 */
    private fun resolveCollectionId(): Long? {
        val id = collectionId.value ?: return null
        val parsed = id.toLongOrNull()
        // "12" gives 12, while "0", "-3" or "abc" give null. The post is then published outside
        // any collection, though collectionId still holds the string.
        if (parsed != null && parsed > 0L) return parsed
        Log.w("UploadState", "合集 id 非法（$id），本次按「未加入合集」处理")
        return null
    }

    /** 为 true 时清空视频后保留所选合集。 */
    private var keepCollection = false

    /** 清空本次选择的视频（缩略图等）；未要求保留合集时顺带清合集。 */
    fun clearVideo() {
        path.value = null
        uri.value = null
        durationSec.value = 0L
        thumbnail.value = null
        coverBitmap.value = null
        coverFilePath = null
        uploadProgress.value = 0f
        // With keepCollection set, the collection and its insertIndex survive, so the next video
        // joins the same collection.
        if (!keepCollection) clearCollection()
    }

    /** 清除合集选择与集号预览。 */
    fun clearCollection() {
        collectionId.value = null
        insertIndex.value = null
        isFree.value = true
        // Keep lasts across any number of video changes until this runs or setCollection is called
        // with keep = false.
        keepCollection = false
    }

    /** 完全清空：清视频 + 清合集 + 重置标题与可见性。 */
    fun reset() {
        clearVideo()
        // Called directly because clearVideo skips it when keep is set, so reset always drops the
        // collection.
        clearCollection()
        title.value = ""
        visibility.value = VisibilityOption.PUBLIC
    }

    /** 封面图本地文件路径。 */
    private var coverFilePath: String? = null

    /** 拉取视频后台配置。 */
    fun fetchConfig() {
        // Failures are only logged, and configLoaded stays false so ensureConfig tries again at
        // publish time.
        launchInScope {
            runCatching { repo.getVideoConfig() }
                .onSuccess {
                    configLoaded = true
                    // A null limit from the backend removes the upper bound.
                    maxDurationSec.value = it.maxDurationSec
                    tips.value = it.tips
                    agreementUrl.value = it.agreementUrl
                    dramaCreatorPermission.value = it.dramaCreatorPermission
                }
                .onFailure {
                    Log.w("UploadState", "videoConfig 拉取失败，沿用默认值（仅≥1s 校验，不显示 tips/协议）", it)
                }
        }
    }

    // region 内部工具

    /** 发布流程所需配置：已拉取过 → 返回 null；否则现场重试，失败不抛、返回 null。 */
    private suspend fun ensureConfig(): VideoConfig? {
        // Once a load has succeeded, this returns without calling the backend. startPublish
        // ignores the return value.
        if (configLoaded) return null
        // Writes the same fields as fetchConfig. A failure is logged but not thrown, so publishing
        // continues with only the 1-second minimum.
        val result = runCatching { repo.getVideoConfig() }
            .onSuccess {
                configLoaded = true
                maxDurationSec.value = it.maxDurationSec
                tips.value = it.tips
                agreementUrl.value = it.agreementUrl
                dramaCreatorPermission.value = it.dramaCreatorPermission
            }
        result.exceptionOrNull()?.let { Log.w("UploadState", "发布时兜底重试 videoConfig 仍失败，沿用默认值（仅≥1s）", it) }
        return result.getOrNull()
    }

    // endregion
}
