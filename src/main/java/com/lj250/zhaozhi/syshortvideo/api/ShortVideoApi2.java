package com.lj250.zhaozhi.syshortvideo.api;

import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection;
import com.lj250.zhaozhi.syshortvideo.model.ChargeType;
import com.lj250.zhaozhi.syshortvideo.model.CommentItem;
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgKind;
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgPage;
import com.lj250.zhaozhi.syshortvideo.model.InteractionUnread;
import com.lj250.zhaozhi.syshortvideo.model.MoreAction;
import com.lj250.zhaozhi.syshortvideo.model.PublishRequest;
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoPage;
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult;
import com.lj250.zhaozhi.syshortvideo.model.VideoConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a Kotlin suspend call. The trailing Continuation receives the result, and the
 * returned Object is either that result or the coroutine suspension marker.
 */
public interface ShortVideoApi2 {

    @Nullable
    Object searchVideos(@NotNull String query, int i, @NotNull Continuation<? super ShortVideoPage> continuation);

    @Nullable
    Object clearWatchHistory(@Nullable Long l, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getFollowingFeed(int page, @NotNull Continuation<? super ShortVideoPage> continuation);

    @Nullable
    Object getChannelFeed(int channelId, int page, @NotNull Continuation<? super DramaCollectionPage> continuation);

    @Nullable
    Object loadFeed(@NotNull String sort, int page, int pageSize, @NotNull Continuation<? super DramaCollectionPage> continuation);

    @Nullable
    Object getRecommendedVideos(int page, int pageSize, int collectionNum, @NotNull Continuation<? super ShortVideoPage> continuation);

    @Nullable
    Object getVideoPage(int page, int pageSize, @NotNull Continuation<? super ShortVideoPage> continuation);

    @Nullable
    Object getDramas(@NotNull Continuation<? super List<DramaCollection>> continuation);

    @Nullable
    Object getVideoDetail(long videoId, @NotNull Continuation<? super ShortVideoItem> continuation);

    @Nullable
    Object getVideoStats(long videoId, @NotNull Continuation<? super DramaEpisodePage> continuation);

    @Nullable
    Object checkVideo(long videoId, @NotNull Continuation<? super VideoCheckResult> continuation);

    @Nullable
    Object editVideoInfo(long videoId, @NotNull String title, @NotNull String description, @NotNull String hashtagJson, @NotNull Continuation<? super Unit> continuation);

    /**
     * videoId is a nullable Long here, although most other methods take a primitive long.
     */
    @Nullable
    Object updateChargeType(@Nullable Long videoId, @NotNull ChargeType chargeType, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateTitle(long videoId, @NotNull String title, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateCaption(long videoId, @NotNull String caption, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getShareUrl(@Nullable Long videoId, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object getConfig(@NotNull Continuation<? super VideoConfig> continuation);

    @Nullable
    Object getUnreadCounts(@NotNull Continuation<? super InteractionUnread> continuation);

    @Nullable
    Object getMoreActions(long videoId, @NotNull Continuation<? super List<MoreAction>> continuation);

    @Nullable
    Object markMessagesRead(@Nullable Integer messageType, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchRelated(long videoId, int page, @NotNull Continuation<? super DramaEpisodePage> continuation);

    @Nullable
    Object fetchHistory(long videoId, int page, @NotNull Continuation<? super DramaEpisodePage> continuation);

    @Nullable
    Object getNotifications(int page, int pageSize, @NotNull Continuation<? super DramaCollectionPage> continuation);

    @Nullable
    Object setVisibility(long videoId, boolean isPublic, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteVideo(long videoId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getInteractMessages(int page, @NotNull InteractMsgKind kind, @NotNull Continuation<? super InteractMsgPage> continuation);

    @Nullable
    Object hasLiked(long videoId, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object uploadChunk(@NotNull String fileName, long fileSize, int totalChunks, int chunkIndex, @NotNull Continuation<? super DramaEpisodePage> continuation);

    @Nullable
    Object publishVideo(@NotNull PublishRequest request, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object likeVideo(long videoId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes both the video id and a handle, and resumes with a Boolean result rather than Unit.
     */
    @Nullable
    Object toggleLike(long videoId, long handle, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object setFollowed(long handle, boolean isFollow, @NotNull Continuation<? super Unit> continuation);

    /**
     * replyId may be null. Callers that leave it out go through addComment$default, which passes
     * null.
     */
    @Nullable
    Object addComment(long videoId, @NotNull String content, @Nullable Long replyId,
                      @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object deleteComment(long videoId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object followUser(long handle, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike the other calls, the ids here are Strings, so callers must convert a numeric videoId
     * before calling.
     */
    @Nullable
    Object reportVideo(@NotNull String videoId, @NotNull String reasonId, @NotNull String desc,
                       @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getComments(long videoId, int pageSize, @NotNull Continuation<? super List<CommentItem>> continuation);

    /** Default-argument bridge: when bit 4 of the mask is set, {@code replyId} defaults to {@code null}. */
    static Object addComment$default(ShortVideoApi2 shortVideoApi2, long j, String str, Long l,
                                     Continuation continuation, int i, Object obj) {
        // A non-null obj marks a super call with default arguments. This target cannot do that, so
        // it throws instead of ignoring the request.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComment");
        }
        // Mask value 4 selects replyId. No other bit is checked, so videoId and content are always
        // passed exactly as given.
        if ((i & 4) != 0) {
            l = null;
        }
        return shortVideoApi2.addComment(j, str, l, continuation);
    }

    /**
     * Only forwards to addComment$default, so both must keep the same parameter order and mask
     * meaning.
     */
    final class DefaultImpls {
        public static Object addComment(ShortVideoApi2 shortVideoApi2, long j, String str, Long l,
                                        Continuation continuation, int i, Object obj) {
            return ShortVideoApi2.addComment$default(shortVideoApi2, j, str, l, continuation, i, obj);
        }
    }
}
