/*
 * Implements ShortVideoApi2 as a singleton that builds a request body for each call, sends it
 * through one lazily created ShortVideoApi service, and maps the ApiResponse envelope into app
 * models. Calls that need the data field go through unwrap, and calls that only need a status go
 * through ensureSuccess; both pass code, msg and a callback to HttpResultMapper.handleResult.
 * Drama list and episode endpoints share toDramaCollections and toDramaEpisodePage, which drop
 * entries without a positive id and log a short summary. Each method decides hasMore its own way:
 * some compare the size with the page size, some with a fixed 20, and some only check for a
 * non-empty list.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.bt.http.ApiClient
import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import com.lj250.zhaozhi.sylive.util.LogUtil
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgKind
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgPage
import com.lj250.zhaozhi.syshortvideo.model.InteractionUnread
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.PublishRequest
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoPage
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult
import com.lj250.zhaozhi.syshortvideo.model.VideoConfig

object ShortVideoApiRepository : ShortVideoApi2 {

    /**
     * The service is built on first use and then reused by every method in this object.
     */
    private val api: ShortVideoApi by lazy { ApiClient.getInstance().createService(ShortVideoApi::class.java) }

    override suspend fun getVideoConfig(): VideoConfig {
        val config = unwrap(api.getVideoConfig(VideoConfigBody()))
        // A missing or unparsable timeLimit gives a null maxDurationSec, blank tips or url become
        // null, and a missing dramaCreatorPermission defaults to true.
        return VideoConfig(
            maxDurationSec = config.timeLimit.toLongValue(),
            tips = config.tips?.takeIf { it.isNotBlank() },
            agreementUrl = config.url?.takeIf { it.isNotBlank() },
            dramaCreatorPermission = config.dramaCreatorPermission ?: true,
        )
    }

    /**
     * dramaId is sent as given, null included, and the returned data string is the sign itself.
     */
    override suspend fun getUploadSign(dramaId: Long?): String =
        unwrap(api.getUploadSign(UploadSignBody(dramaId = dramaId)))

    override suspend fun publish(req: PublishRequest) =
        ensureSuccess(
            api.publishVideo(
                PublishBody(
                    videoId = req.videoId,
                    videoUrl = req.videoUrl,
                    videoTime = req.videoTime,
                    visible = req.visible,
                    title = req.title,
                    cover = req.cover,
                    dramaId = req.dramaId,
                    episodeNo = req.episodeNo,
                    chargeType = req.chargeType,
                ),
            ),
        )

    override suspend fun getFeed(page: Int): ShortVideoPage {
        // hasMore is true whenever the page returned anything, so the caller stops only after an
        // empty page. The log counts items with dramaId above 0 and lists each bizId->dramaId
        // pair.
        val list = unwrap(api.getVideoList(PageBody(page = page))).map { it.toShortVideoItem() }
        val withDrama = list.count { it.dramaId > 0L }
        LogUtil.logDebug("Drama", "getFeed p$page size=${list.size} withDrama=$withDrama map=${list.joinToString(" ") { "${it.bizId}->${it.dramaId}" }}")
        return ShortVideoPage(list, list.isNotEmpty())
    }

    override suspend fun getVideoCenter(type: Int, page: Int, pageSize: Int): ShortVideoPage {
        val list = unwrap(api.getVideoCenter(VideoCenterBody(page = page, pageSize = pageSize, type = type)))
            .map { it.toShortVideoItem() }
        // A full page reports more data: 10 items with pageSize 10 keeps paging, and 9 items ends
        // it.
        return ShortVideoPage(list, list.size >= pageSize)
    }

    override suspend fun getMyDramas(page: Int, pageSize: Int): DramaCollectionPage {
        val tag = "getMyDrama p$page"
        val list = toDramaCollections(tag, api.getMyDramas(DramaListPageBody(page, pageSize)))
        return DramaCollectionPage(list, list.size >= pageSize)
    }

    override suspend fun getUserVideos(toUid: String, page: Int): ShortVideoPage {
        val list = unwrap(api.getUserVideos(UserVideosBody(toUid, page))).map { it.toShortVideoItem() }
        // No page size is sent, so a fixed 20 decides hasMore: 20 items keeps paging, and 19
        // stops.
        return ShortVideoPage(list, list.size >= 20)
    }

    override suspend fun checkVisible(bizId: Long): VideoCheckResult {
        // A thrown request becomes a null response, and isDenied treats null as not denied, so a
        // network failure yields Visible(null) rather than Denied.
        val response = runCatching { api.getVideo(CheckVisibleBody(bizId)) }.getOrNull()
        if (response.isDenied()) return VideoCheckResult.Denied
        return VideoCheckResult.Visible(response?.data?.toVideoCheckInfo())
    }

    override suspend fun getMoreActions(bizId: Long): List<MoreAction> {
        // If the request throws, an empty list comes back before the mapper is called.
        val response = runCatching { api.getMoreActions(BizIdBody(bizId)) }.getOrNull() ?: return emptyList()
        // 业务失败时保持空列表
        val actions = kotlin.jvm.internal.Ref.ObjectRef<List<MoreAction>?>()
        // The holder goes to GetMoreActionsCallback, and whatever ends up in element is returned.
        // If nothing is stored, or handleResult throws and runCatching swallows it, the result is
        // an empty list.
        runCatching { HttpResultMapper.handleResult(response.code.toInt(), response.msg, null, GetMoreActionsCallback(response, actions)) }
        return actions.element.orEmpty()
    }

    override suspend fun share(id: Long) =
        ensureSuccess(api.shareVideo(BizIdBody(id)))

    override suspend fun like(id: Long, liked: Boolean) =
        ensureSuccess(api.likeVideo(LikeBody(id, if (liked) 1 else 0)))

    override suspend fun deleteVideo(bizId: Long) =
        ensureSuccess(api.deleteVideo(BizIdBody(bizId)))

    override suspend fun getUserDramas(toUid: String, page: Int, perPage: Int): DramaCollectionPage {
        val tag = "getUserDrama p$page"
        val list = toDramaCollections(
            tag = tag,
            response = api.getUserDramas(UserDramaBody(toUid = toUid, page = page, perPage = perPage)),
        )
        return DramaCollectionPage(list, list.size >= perPage)
    }

    override suspend fun getInteractMsgs(page: Int, kind: InteractMsgKind): InteractMsgPage {
        // The kind is sent as its wireType, and each DTO is mapped to an interaction message. A
        // fixed 20 decides hasMore, as in getUserVideos.
        val list = unwrap(api.reportVideoEvent(VideoEventBody(page = page, type = kind.wireType))).map { it.toInteractionMsg() }
        LogUtil.logDebug("InteractMsg", "videoEvent kind=${kind.name} type=${kind.wireType} page=$page size=${list.size}")
        return InteractMsgPage(list, list.size >= 20)
    }

    /** 一键已读互动消息。 */
    override suspend fun oneClickRedMsg(type: Int?) {
        ensureSuccess(api.readAllRedMsg(OneClickRedMsgBody(type = type)))
        LogUtil.logDebug("InteractMsg", "oneClickRedMsg type=$type")
    }

    /** 互动未读数；data 缺省时返回 null。 */
    override suspend fun getAllInteractionNotRead(): InteractionUnread? {
        // The status is checked before data is read.
        val response = api.getUnreadInteractionCount(InteractionEmptyBody())
        ensureSuccess(response)
        // 缺分量按 0 算，负数归 0。
        val dto = response.data ?: return null
        // Each count is clamped separately: ordinaryNum null and visitorNum -3 both become 0.
        return InteractionUnread(
            ordinaryNum = (dto.ordinaryNum ?: 0L).coerceAtLeast(0L),
            visitorNum = (dto.visitorNum ?: 0L).coerceAtLeast(0L),
        )
    }

    /** 标记互动消息已读。 */
    override suspend fun setInteractionMsgRead(id: Long) =
        ensureSuccess(api.markInteractionMsgRead(InteractionReadBody(id = id)))

    /** 创建短剧合集。 */
    override suspend fun createDrama(title: String, cover: String, description: String) {
        ensureSuccess(api.createDrama(DramaCreateBody(title = title, cover = cover, description = description)))
        // Only the presence of a cover and the description length are logged, not their contents.
        LogUtil.logDebug("Drama", "createdDrama ok title=$title cover=${cover.isNotBlank()} desc=${description.length}字")
    }

    /** 变更视频可见性。 */
    override suspend fun setVisible(bizId: Long, visible: String) =
        ensureSuccess(api.setVideoVisible(SetVisibleBody(bizId, visible)))

    override suspend fun getDramaEpisodes(dramaId: Long, page: Int): DramaEpisodePage {
        val response = api.getMyDramaEpisodes(DramaEpisodeBody(dramaId, page))
        // The page number here only feeds the log; hasMore comes from the shared helper.
        return toDramaEpisodePage("getMyDramaEpisode", dramaId, page, response)
    }

    override suspend fun getPurchasedDramaEpisodes(dramaId: Long, page: Int): DramaEpisodePage {
        val response = api.getPurchasedDramaEpisodes(DramaEpisodeBody(dramaId, page))
        return toDramaEpisodePage("getPurchaseDramaEpisode", dramaId, page, response)
    }

    /** 编辑短剧合集。 */
    override suspend fun updateDrama(id: Long, title: String, cover: String, description: String) {
        ensureSuccess(api.updateDrama(DramaUpdateBody(id = id, title = title, cover = cover, description = description)))
        LogUtil.logDebug("Drama", "updateDrama ok id=$id title=$title cover=${cover.isNotBlank()} desc=${description.length}字")
    }

    override suspend fun collect(id: Long, collected: Boolean) =
        ensureSuccess(api.collectVideo(CollectBody(id, if (collected) 1 else 0)))

    override suspend fun buyDrama(dramaId: Long): Boolean {
        // The order number and amount fields are only logged; the caller receives just the
        // unlocked flag.
        val data = unwrap(api.buyDrama(DramaBuyBody(dramaId)))
        LogUtil.logDebug(
            "Drama",
            "buyDrama dramaId=$dramaId orderNo=${data.orderNo} pay=${data.payAmount} " +
                "author=${data.authorAmount} platform=${data.platformAmount} unlocked=${data.unlocked}",
        )
        // Only an explicit true counts, so false or a missing flag returns false even though the
        // call itself succeeded.
        return data.unlocked == true
    }

    /** 更新短剧分集收费类型。 */
    override suspend fun updateEpisodeChargeType(episodeId: Long?, chargeType: ChargeType) {
        // The enum's code is what is sent, and a null episodeId is passed through unchanged.
        ensureSuccess(api.updateChargeType(UpdateChargeTypeBody(episodeId, chargeType.code)))
        LogUtil.logDebug("Drama", "updateChargeType ok episodeId=$episodeId chargeType=${chargeType.code}")
    }

    /** 删除一条短剧分集。 */
    override suspend fun deleteDramaEpisode(episodeId: Long?) {
        ensureSuccess(api.deleteDramaEpisode(DramaEpisodeIdBody(episodeId)))
        LogUtil.logDebug("Drama", "delDramaEpisode ok episodeId=$episodeId")
    }

    /** 删除一个短剧合集。 */
    override suspend fun deleteDrama(id: Long) {
        ensureSuccess(api.deleteDrama(DramaIdBody(id)))
        LogUtil.logDebug("Drama", "delDrama ok id=$id")
    }

    /** 管理员下架视频。 */
    override suspend fun adminTakeDown(bizId: Long, reason: String) =
        ensureSuccess(api.adminDeleteVideo(AdminDelBody(bizId, reason)))

    override suspend fun getDramas(): List<DramaCollection> =
        toDramaCollections("getDrama", api.getDrama(DramaListBody()))

    override suspend fun getMyWorks(page: Int, pageSize: Int): ShortVideoPage {
        val list = unwrap(api.getMyList(MyListBody(page, pageSize))).map { it.toShortVideoItem() }
        // hasMore follows the same full-page rule as getVideoCenter.
        return ShortVideoPage(list, list.size >= pageSize)
    }

    override suspend fun getPurchasedDramas(page: Int, pageSize: Int): DramaCollectionPage {
        val tag = "myPurchasedDrama p$page"
        val list = toDramaCollections(tag, api.getMyPurchasedDramas(DramaListPageBody(page, pageSize)))
        return DramaCollectionPage(list, list.size >= pageSize)
    }

    override suspend fun getUserDramaEpisodes(uid: String, dramaId: Long, page: Int, perPage: Int): DramaEpisodePage {
        val response = api.getUserDramaEpisodes(UserDramaEpisodeBody(uid, dramaId, page, perPage))
        return toDramaEpisodePage("getUserDramaEpisode", dramaId, page, response)
    }

    /** 获取视频评论列表。 */
    override suspend fun getComments(videoBizId: Long, page: Int): List<CommentItem> {
        val response = api.getComments(CommentsListBody(id = videoBizId, page = page))
        ensureSuccess(response)
        // A successful response without data gives an empty list.
        return response.data.orEmpty().map { it.toCommentItem() }
    }

    /** 发评论/回复。 */
    override suspend fun addComment(videoBizId: Long, content: String, parentId: Long?): Boolean {
        // true is returned once ensureSuccess returns, so this method never produces false.
        ensureSuccess(api.addComment(CommentAddBody(id = videoBizId, comment = content, parentId = parentId)))
        return true
    }

    /** 删除评论。 */
    override suspend fun deleteComment(commentBizId: Long, videoBizId: Long): Boolean {
        ensureSuccess(api.deleteComment(CommentDeleteBody(commentBizId, videoBizId)))
        return true
    }

    /** 拉一部合集下的全部分集。 */
    override suspend fun getDramaEpisode(dramaId: Long): DramaEpisodePage {
        // DramaBuyBody carries the drama id here. The page is logged as 1, and hasMore is forced
        // to false because the result is treated as the whole list.
        val response = api.getDramaEpisodes(DramaBuyBody(dramaId))
        return toDramaEpisodePage("getDramaEpisode", dramaId, 1, response).copy(hasMore = false)
    }

    /** 单条视频详情；请求失败或 code 非 200 时返回 null。 */
    override suspend fun getVideoDetail(bizId: Long): ShortVideoItem? {
        val response = runCatching { api.getVideo(CheckVisibleBody(bizId)) }.getOrNull()
        // Unlike checkVisible, a thrown request, a code other than 200 or a missing data field all
        // give null here.
        val ok = response?.takeIf { it.code == 200L }
        return ok?.data?.toShortVideoItem()
    }

    /**
     * Only a response that actually arrived can be denied: null is not denied, while a non-200
     * code or a 200 without data is.
     */
    private fun ApiResponse<CheckVisibleDto>?.isDenied(): Boolean =
        this != null && (code != 200L || data == null)

    /** 把服务端数值（Number/String 等）转成 Long?，缺失或无法解析返回 null。 */
    private fun Any?.toLongValue(): Long? = when (this) {
        // Numbers are truncated, so 1.5 becomes 1, while strings must parse exactly, so "1.5"
        // gives null. Other types are parsed from toString.
        null -> null
        is Number -> toLong()
        is String -> toLongOrNull()
        else -> toString().toLongOrNull()
    }

    /** 按后端 code/msg 抛业务异常。 */
    internal fun throwError(code: Long, msg: String?): Nothing =
        throw ApiBizException(code.toInt(), msg ?: "")

    /**
     * Widens the code so both overloads build the exception through the Long form.
     */
    internal fun throwError(code: Int, msg: String?): Nothing = throwError(code.toLong(), msg)

    /** 处理需要 data 的后端业务包；成功返回 data，失败按 code/msg 抛异常。 */
    private fun <T> unwrap(response: ApiResponse<T>): T =
        // RequireDataCallback throws on every outcome but a success with data.
        HttpResultMapper.handleResult(response.code.toInt(), response.msg, response.data, RequireDataCallback(response)).let { data ->
            @Suppress("UNCHECKED_CAST")
            data as T
        }

    /** 只校验业务 code；失败按 code/msg 抛异常。 */
    private fun ensureSuccess(response: ApiResponse<*>) {
        // Passes null as data, so only the code and msg decide the outcome.
        HttpResultMapper.handleResult(response.code.toInt(), response.msg, null, ApiResponseCallback(response))
    }

    private fun toDramaCollections(tag: String, response: ApiResponse<List<DramaDto>>): List<DramaCollection> {
        ensureSuccess(response)
        val rawDramas = response.data.orEmpty()
        // Entries whose id is null or not positive are dropped before mapping. For ids [5, null,
        // 0], only 5 is kept.
        val list = rawDramas.filter { (it.id ?: 0L) > 0L }.map { it.toDramaInfo() }
        // 只记条数与首条关键字段。
        val first0 = list.firstOrNull()
        // first0 is the first kept collection while raw0 is the first raw entry, so when filtering
        // drops the head they describe different dramas.
        val raw0 = rawDramas.firstOrNull()
        val cover = raw0?.cover
        // The log tells a missing cover field apart from an empty string.
        val coverState = if (cover == null) "缺字段" else if (cover.isEmpty()) "空串" else "有值"
        val descLen = raw0?.description?.length?.let { "${it}字" } ?: "缺字段"
        LogUtil.logDebug(
            "Drama",
            "$tag size=${list.size} first=[id=${first0?.collectionId} title=${first0?.title} " +
                "ep=${first0?.remoteEpisodeCount} status=${raw0?.status ?: "缺字段"} cover=$coverState desc=$descLen]",
        )
        return list
    }

    private fun toDramaEpisodePage(
        tag: String,
        dramaId: Long,
        page: Int,
        response: ApiResponse<List<ShortVideoDto>>,
    ): DramaEpisodePage {
        ensureSuccess(response)
        val rawVideos = response.data.orEmpty()
        // Filtering happens before both mappings, so episodes and playables hold the same entries.
        val list = rawVideos.filter { (it.id ?: 0L) > 0L }
        val episodes = list.map { it.toDramaEpisode(dramaId.toString()) }
            .sortedWith(compareBy({ it.episodeNo }, { it.bizId }))
        val playables = list.map { it.toShortVideoItem() }
        LogUtil.logDebug(
            "Drama",
            "$tag dramaId=$dramaId page=$page got=${list.size} " +
                "nos=${episodes.map { it.episodeNo }} backendNos=${list.map { it.episodeNo }} " +
                "chargeType=${list.map { it.chargeType }} canWatch=${list.map { it.canWatch }} " +
                "title=${list.firstOrNull()?.dramaTitle}",
        )
        // hasMore is true for any non-empty filtered page, so a page whose ids are all invalid
        // ends paging just like an empty one.
        return DramaEpisodePage(episodes, playables, hasMore = list.isNotEmpty())
    }
}
