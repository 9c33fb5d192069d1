/*
 * Overlays fetched check info onto a short-video item. It returns a new copy in which each field
 * present in the check info replaces the item's own value.
 */
package app.shortvideo.model

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckInfo

/**
 * A null checkInfo returns this same instance. String fields count as present only when non-blank,
 * so "" keeps the old title. Numeric and boolean fields replace the old value on any non-null
 * value, including 0 or false.
 */
fun ShortVideoItem.mergeCheckInfo(checkInfo: VideoCheckInfo?): ShortVideoItem {
    val info = checkInfo ?: return this
    val nextTitle = info.title?.takeIf { it.isNotBlank() } ?: title
    // The author is copied field by field, so uid, nickname and avatarUrl each fall back on their
    // own. For example, info with only nickname "A" keeps the old uid and avatar.
    val nextAuthor = author.copy(
        uid = info.uid?.takeIf { it.isNotBlank() } ?: author.uid,
        nickname = info.nickname?.takeIf { it.isNotBlank() } ?: author.nickname,
        avatarUrl = info.avatarUrl?.takeIf { it.isNotBlank() } ?: author.avatarUrl
    )
    return copy(
        title = nextTitle,
        author = nextAuthor,
        likeCount = info.likeCount ?: likeCount,
        commentCount = info.commentCount ?: commentCount,
        favoriteCount = info.favoriteCount ?: favoriteCount,
        shareCount = info.shareCount ?: shareCount,
        durationSec = info.durationSec ?: durationSec,
        isLiked = info.isLiked ?: isLiked,
        isFavorited = info.isFavorited ?: isFavorited,
        liveUid = info.liveUid ?: "",
        dramaId = info.dramaId ?: dramaId,
        dramaTitle = info.dramaTitle?.takeIf { it.isNotBlank() } ?: dramaTitle,
        episodeNo = info.episodeNo ?: episodeNo,
        canWatch = info.canWatch ?: canWatch
    )
}
