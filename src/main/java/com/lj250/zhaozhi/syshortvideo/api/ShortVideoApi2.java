/*
 * Declares the short-video data calls as Kotlin suspend functions seen from Java: every method
 * takes a Continuation as its last argument and returns Object, which is either the finished
 * result or the coroutine-suspended marker, with the real result delivered later through that
 * continuation. The continuation's type parameter gives each result type: page objects such as
 * ShortVideoPage, DramaCollectionPage and DramaEpisodePage for listings, Unit for calls that only
 * act, and Boolean for a few such as buyDrama and addComment. ShortVideoApiHolder.getApi hands out
 * the shared implementation, so callers depend on this interface.
 */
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

public interface ShortVideoApi2 {

    // The one interface of the short-video data layer (ShortVideoApiRepository implements it); the
    // names say what each call does, one per shortVideo/ endpoint.

    Object getUserVideos(@NotNull String toUid, int page, @NotNull Continuation<? super ShortVideoPage> continuation);

    /**
     * Boxed Long, so Java callers may pass null here, which a primitive long parameter could not
     * carry.
     */
    Object deleteDramaEpisode(@Nullable Long episodeId, @NotNull Continuation<? super Unit> continuation);

    Object getFeed(int page, @NotNull Continuation<? super ShortVideoPage> continuation);

    /**
     * The size argument is named pageSize here but perPage in getUserDramas and
     * getUserDramaEpisodes; PageSizes holds 20 as a default and 50 as a maximum, and no check in
     * this interface applies either.
     */
    Object getMyDramas(int page, int pageSize, @NotNull Continuation<? super DramaCollectionPage> continuation);

    Object getUserDramas(@NotNull String toUid, int page, int perPage, @NotNull Continuation<? super DramaCollectionPage> continuation);

    /**
     * type is a bare int; no constant or enum in these files names its allowed values.
     */
    Object getVideoCenter(int type, int page, int pageSize, @NotNull Continuation<? super ShortVideoPage> continuation);

    Object getMyWorks(int page, int pageSize, @NotNull Continuation<? super ShortVideoPage> continuation);

    /**
     * Takes no paging arguments and resumes with a whole List of DramaCollection.
     */
    Object getDramas(@NotNull Continuation<? super List<DramaCollection>> continuation);

    Object getVideoDetail(long bizId, @NotNull Continuation<? super ShortVideoItem> continuation);

    /**
     * The singular form takes only dramaId, while getDramaEpisodes adds a page; both resume with a
     * DramaEpisodePage.
     */
    Object getDramaEpisode(long dramaId, @NotNull Continuation<? super DramaEpisodePage> continuation);

    Object checkVisible(long bizId, @NotNull Continuation<? super VideoCheckResult> continuation);

    Object updateDrama(long id, @NotNull String title, @NotNull String cover, @NotNull String description, @NotNull Continuation<? super Unit> continuation);

    /**
     * episodeId is a nullable Long here, although most other methods take a primitive long.
     */
    Object updateEpisodeChargeType(@Nullable Long episodeId, @NotNull ChargeType chargeType, @NotNull Continuation<? super Unit> continuation);

    Object adminTakeDown(long bizId, @NotNull String reason, @NotNull Continuation<? super Unit> continuation);

    /**
     * visible is free text; VisibilityOption.getCode yields "public" or "private", but this
     * signature accepts any String.
     */
    Object setVisible(long bizId, @NotNull String visible, @NotNull Continuation<? super Unit> continuation);

    /**
     * dramaId may be null; the call resumes with a plain String.
     */
    Object getUploadSign(@Nullable Long dramaId, @NotNull Continuation<? super String> continuation);

    Object getVideoConfig(@NotNull Continuation<? super VideoConfig> continuation);

    Object getAllInteractionNotRead(@NotNull Continuation<? super InteractionUnread> continuation);

    Object getMoreActions(long bizId, @NotNull Continuation<? super List<MoreAction>> continuation);

    /**
     * type is a nullable Integer, the same shape as InteractMsgKind.getWireType, which is null for
     * INTERACT and 4 for VISITOR.
     */
    Object oneClickRedMsg(@Nullable Integer type, @NotNull Continuation<? super Unit> continuation);

    Object getDramaEpisodes(long dramaId, int page, @NotNull Continuation<? super DramaEpisodePage> continuation);

    Object getPurchasedDramaEpisodes(long dramaId, int page, @NotNull Continuation<? super DramaEpisodePage> continuation);

    Object getPurchasedDramas(int page, int pageSize, @NotNull Continuation<? super DramaCollectionPage> continuation);

    /**
     * The wanted state travels as the liked flag next to the id; collect uses the same
     * id-plus-flag shape.
     */
    Object like(long id, boolean liked, @NotNull Continuation<? super Unit> continuation);

    Object deleteVideo(long bizId, @NotNull Continuation<? super Unit> continuation);

    Object getInteractMsgs(int page, @NotNull InteractMsgKind kind, @NotNull Continuation<? super InteractMsgPage> continuation);

    /**
     * Resumes with a boxed Boolean, so Java code reading the result must unbox it and handle a
     * null value.
     */
    Object buyDrama(long dramaId, @NotNull Continuation<? super Boolean> continuation);

    Object getUserDramaEpisodes(@NotNull String uid, long dramaId, int page, int perPage, @NotNull Continuation<? super DramaEpisodePage> continuation);

    /**
     * All publish fields travel in one PublishRequest object instead of separate arguments.
     */
    Object publish(@NotNull PublishRequest req, @NotNull Continuation<? super Unit> continuation);

    Object setInteractionMsgRead(long id, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes both the comment id and the video id, and resumes with a Boolean result rather than Unit.
     */
    Object deleteComment(long commentBizId, long videoBizId, @NotNull Continuation<? super Boolean> continuation);

    Object collect(long id, boolean collected, @NotNull Continuation<? super Unit> continuation);

    /**
     * parentId may be null (a comment rather than a reply).
     */
    Object addComment(long videoBizId, @NotNull String content, @Nullable Long parentId,
                      @NotNull Continuation<? super Boolean> continuation);

    Object share(long id, @NotNull Continuation<? super Unit> continuation);

    Object deleteDrama(long id, @NotNull Continuation<? super Unit> continuation);

    /**
     * Same title, cover and description trio as updateDrama, but without an id.
     */
    Object createDrama(@NotNull String title, @NotNull String cover, @NotNull String description,
                       @NotNull Continuation<? super Unit> continuation);

    /**
     * Resumes with a bare List of CommentItem rather than a page wrapper, so no paging metadata
     * comes back.
     */
    Object getComments(long videoBizId, int page, @NotNull Continuation<? super List<CommentItem>> continuation);
}
