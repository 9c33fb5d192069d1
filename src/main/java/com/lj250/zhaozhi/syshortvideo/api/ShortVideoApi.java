/*
 * A Retrofit service declaring Kotlin suspend endpoints for short videos, comments, interaction
 * messages and dramas with their episodes. Because they are called from Java, each method takes a
 * trailing Continuation and returns Object: either the result or the coroutine-suspended marker.
 * Every call is a POST to a path under "shortVideo/" with a JSON request object as the body. The
 * result is an ApiResponse wrapping a list, a single DTO, a String or a plain Object. Callers must
 * run these calls from a coroutine, or supply a Continuation that handles resumption.
 */
package com.lj250.zhaozhi.syshortvideo.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 短视频服务端接口，均为 suspend 方法。
 */
public interface ShortVideoApi {

    /**
     * The paged feed, the video center, the caller's own list and another user's videos each
     * return a list of ShortVideoDto. Each takes its own body type.
     */
    @POST("shortVideo/list")
    Object getVideoList(@Body @NotNull PageBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    @POST("shortVideo/videoCenter")
    Object getVideoCenter(@Body @NotNull VideoCenterBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    @POST("shortVideo/myList")
    Object getMyList(@Body @NotNull MyListBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    @POST("shortVideo/userVideos")
    Object getUserVideos(@Body @NotNull UserVideosBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    /**
     * Returns a CheckVisibleDto instead of a video list, built from a CheckVisibleBody.
     */
    @POST("shortVideo/video")
    Object getVideo(@Body @NotNull CheckVisibleBody body, @NotNull Continuation<? super ApiResponse<CheckVisibleDto>> continuation);

    @POST("shortVideo/videoConfig")
    Object getVideoConfig(@Body @NotNull VideoConfigBody body, @NotNull Continuation<? super ApiResponse<VideoConfigDto>> continuation);

    /**
     * The upload signature comes back as a bare String inside ApiResponse, to be used before
     * publishVideo.
     */
    @POST("shortVideo/uploadSign")
    Object getUploadSign(@Body @NotNull UploadSignBody body, @NotNull Continuation<? super ApiResponse<String>> continuation);

    /**
     * Write actions such as publish, setVisible, delete and like return ApiResponse<Object>, so
     * callers can check only the status, not typed data.
     */
    @POST("shortVideo/publish")
    Object publishVideo(@Body @NotNull PublishBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/setVisible")
    Object setVideoVisible(@Body @NotNull SetVisibleBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * BizIdBody is shared by delete, share and getMore, so these three endpoints take the same
     * identifier body.
     */
    @POST("shortVideo/delete")
    Object deleteVideo(@Body @NotNull BizIdBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/like")
    Object likeVideo(@Body @NotNull LikeBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/comment")
    Object addComment(@Body @NotNull CommentAddBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Comment listing returns CommentDto items. Adding and deleting comments return untyped
     * responses.
     */
    @POST("shortVideo/getComments")
    Object getComments(@Body @NotNull CommentsListBody body, @NotNull Continuation<? super ApiResponse<List<CommentDto>>> continuation);

    @POST("shortVideo/deleteComment")
    Object deleteComment(@Body @NotNull CommentDeleteBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Marking messages as read takes separate bodies for a single message and for the one-click
     * read-all call.
     */
    @POST("shortVideo/setInteractionMsgRead")
    Object markInteractionMsgRead(@Body @NotNull InteractionReadBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/oneClickRedMsg")
    Object readAllRedMsg(@Body @NotNull OneClickRedMsgBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The unread counter sends an InteractionEmptyBody and gets back an InteractionUnreadDto.
     */
    @POST("shortVideo/getAllInteractionNotReadMsg")
    Object getUnreadInteractionCount(@Body @NotNull InteractionEmptyBody body,
                                     @NotNull Continuation<? super ApiResponse<InteractionUnreadDto>> continuation);

    @POST("shortVideo/collection")
    Object collectVideo(@Body @NotNull CollectBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/share")
    Object shareVideo(@Body @NotNull BizIdBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/getMore")
    Object getMoreActions(@Body @NotNull BizIdBody body, @NotNull Continuation<? super ApiResponse<List<MoreActionDto>>> continuation);

    /**
     * Drama listings (all, mine, another user's, purchased) return DramaDto lists, each with its
     * own body type.
     */
    @POST("shortVideo/getDrama")
    Object getDrama(@Body @NotNull DramaListBody body, @NotNull Continuation<? super ApiResponse<List<DramaDto>>> continuation);

    /**
     * Buying returns a typed DramaBuyDto. The same DramaBuyBody is reused by getDramaEpisodes.
     */
    @POST("shortVideo/buyDrama")
    Object buyDrama(@Body @NotNull DramaBuyBody body, @NotNull Continuation<? super ApiResponse<DramaBuyDto>> continuation);

    @POST("shortVideo/createdDrama")
    Object createDrama(@Body @NotNull DramaCreateBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/updateDrama")
    Object updateDrama(@Body @NotNull DramaUpdateBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/delDrama")
    Object deleteDrama(@Body @NotNull DramaIdBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/getMyDrama")
    Object getMyDramas(@Body @NotNull DramaListPageBody body, @NotNull Continuation<? super ApiResponse<List<DramaDto>>> continuation);

    @POST("shortVideo/getUserDrama")
    Object getUserDramas(@Body @NotNull UserDramaBody body, @NotNull Continuation<? super ApiResponse<List<DramaDto>>> continuation);

    @POST("shortVideo/myPurchasedDrama")
    Object getMyPurchasedDramas(@Body @NotNull DramaListPageBody body, @NotNull Continuation<? super ApiResponse<List<DramaDto>>> continuation);

    /**
     * Episode listings return ShortVideoDto lists, so episodes share the video DTO. Purchased
     * episodes and the caller's own episodes share DramaEpisodeBody.
     */
    @POST("shortVideo/getDramaEpisode")
    Object getDramaEpisodes(@Body @NotNull DramaBuyBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    @POST("shortVideo/getPurchaseDramaEpisode")
    Object getPurchasedDramaEpisodes(@Body @NotNull DramaEpisodeBody body,
                                     @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    @POST("shortVideo/getMyDramaEpisode")
    Object getMyDramaEpisodes(@Body @NotNull DramaEpisodeBody body, @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    /**
     * Episode deletion and charge-type updates take their own id or type bodies and return untyped
     * responses.
     */
    @POST("shortVideo/delDramaEpisode")
    Object deleteDramaEpisode(@Body @NotNull DramaEpisodeIdBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/updateChargeType")
    Object updateChargeType(@Body @NotNull UpdateChargeTypeBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("shortVideo/getUserDramaEpisode")
    Object getUserDramaEpisodes(@Body @NotNull UserDramaEpisodeBody body,
                                @NotNull Continuation<? super ApiResponse<List<ShortVideoDto>>> continuation);

    /**
     * A separate delete endpoint with its own AdminDelBody, distinct from deleteVideo.
     */
    @POST("shortVideo/adminDel")
    Object adminDeleteVideo(@Body @NotNull AdminDelBody body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Reporting a video event returns a list of InteractMsgDto instead of an untyped response.
     */
    @POST("shortVideo/videoEvent")
    Object reportVideoEvent(@Body @NotNull VideoEventBody body, @NotNull Continuation<? super ApiResponse<List<InteractMsgDto>>> continuation);
}
