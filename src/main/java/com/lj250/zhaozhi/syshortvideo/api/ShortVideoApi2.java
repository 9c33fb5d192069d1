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

import g9.k_2;
import g9.l_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a Kotlin suspend call. The trailing Continuation receives the result, and the
 * returned Object is either that result or the coroutine suspension marker.
 */
public interface ShortVideoApi2 {

    @l_2
    Object searchVideos(@k_2 String query, int i, @k_2 Continuation<? super ShortVideoPage> continuation);

    @l_2
    Object clearWatchHistory(@l_2 Long l, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object getFollowingFeed(int page, @k_2 Continuation<? super ShortVideoPage> continuation);

    @l_2
    Object getChannelFeed(int channelId, int page, @k_2 Continuation<? super DramaCollectionPage> continuation);

    @l_2
    Object loadFeed(@k_2 String sort, int page, int pageSize, @k_2 Continuation<? super DramaCollectionPage> continuation);

    @l_2
    Object getRecommendedVideos(int page, int pageSize, int collectionNum, @k_2 Continuation<? super ShortVideoPage> continuation);

    @l_2
    Object getVideoPage(int page, int pageSize, @k_2 Continuation<? super ShortVideoPage> continuation);

    @l_2
    Object getDramas(@k_2 Continuation<? super List<DramaCollection>> continuation);

    @l_2
    Object getVideoDetail(long videoId, @k_2 Continuation<? super ShortVideoItem> continuation);

    @l_2
    Object getVideoStats(long videoId, @k_2 Continuation<? super DramaEpisodePage> continuation);

    @l_2
    Object checkVideo(long videoId, @k_2 Continuation<? super VideoCheckResult> continuation);

    @l_2
    Object editVideoInfo(long videoId, @k_2 String title, @k_2 String description, @k_2 String hashtagJson, @k_2 Continuation<? super Unit> continuation);

    /**
     * videoId is a nullable Long here, although most other methods take a primitive long.
     */
    @l_2
    Object updateChargeType(@l_2 Long videoId, @k_2 ChargeType chargeType, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object updateTitle(long videoId, @k_2 String title, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object updateCaption(long videoId, @k_2 String caption, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object getShareUrl(@l_2 Long videoId, @k_2 Continuation<? super String> continuation);

    @l_2
    Object getConfig(@k_2 Continuation<? super VideoConfig> continuation);

    @l_2
    Object getUnreadCounts(@k_2 Continuation<? super InteractionUnread> continuation);

    @l_2
    Object getMoreActions(long videoId, @k_2 Continuation<? super List<MoreAction>> continuation);

    @l_2
    Object markMessagesRead(@l_2 Integer messageType, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object fetchRelated(long videoId, int page, @k_2 Continuation<? super DramaEpisodePage> continuation);

    @l_2
    Object fetchHistory(long videoId, int page, @k_2 Continuation<? super DramaEpisodePage> continuation);

    @l_2
    Object getNotifications(int page, int pageSize, @k_2 Continuation<? super DramaCollectionPage> continuation);

    @l_2
    Object setVisibility(long videoId, boolean isPublic, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object deleteVideo(long videoId, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object getInteractMessages(int page, @k_2 InteractMsgKind kind, @k_2 Continuation<? super InteractMsgPage> continuation);

    @l_2
    Object hasLiked(long videoId, @k_2 Continuation<? super Boolean> continuation);

    @l_2
    Object uploadChunk(@k_2 String fileName, long fileSize, int totalChunks, int chunkIndex, @k_2 Continuation<? super DramaEpisodePage> continuation);

    @l_2
    Object publishVideo(@k_2 PublishRequest request, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object likeVideo(long videoId, @k_2 Continuation<? super Unit> continuation);

    /**
     * Takes both the video id and a handle, and resumes with a Boolean result rather than Unit.
     */
    @l_2
    Object toggleLike(long videoId, long handle, @k_2 Continuation<? super Boolean> continuation);

    @l_2
    Object setFollowed(long handle, boolean isFollow, @k_2 Continuation<? super Unit> continuation);

    /**
     * replyId may be null. Callers that leave it out go through addComment$default, which passes
     * null.
     */
    @l_2
    Object addComment(long videoId, @k_2 String content, @l_2 Long replyId,
                      @k_2 Continuation<? super Boolean> continuation);

    @l_2
    Object deleteComment(long videoId, @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object followUser(long handle, @k_2 Continuation<? super Unit> continuation);

    /**
     * Unlike the other calls, the ids here are Strings, so callers must convert a numeric videoId
     * before calling.
     */
    @l_2
    Object reportVideo(@k_2 String videoId, @k_2 String reasonId, @k_2 String desc,
                       @k_2 Continuation<? super Unit> continuation);

    @l_2
    Object getComments(long videoId, int pageSize, @k_2 Continuation<? super List<CommentItem>> continuation);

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
