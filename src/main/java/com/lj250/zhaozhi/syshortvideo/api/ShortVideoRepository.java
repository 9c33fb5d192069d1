/*
 * Declares the short-video data operations as Kotlin suspend functions seen from Java. Each takes
 * a Continuation last and returns Object, which under the Kotlin coroutine convention is either
 * the finished result or the suspension marker, with the real value later delivered through the
 * continuation. The methods cover feed and user paging, like and favorite toggles, comments,
 * upload and publishing, edits, search, config and detail lookup. Default arguments for addComment
 * are not part of the interface method itself: callers that omit parentId go through the static
 * addComment$default bridge, which DefaultImpls also exposes.
 */
package com.lj250.zhaozhi.syshortvideo.api;

import com.lj250.zhaozhi.syshortvideo.model.CommentItem;
import com.lj250.zhaozhi.syshortvideo.model.MoreAction;
import com.lj250.zhaozhi.syshortvideo.model.PublishRequest;
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoPage;
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult;
import com.lj250.zhaozhi.syshortvideo.model.VideoConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 短视频域数据访问抽象。
 *
 * <p>所有方法都是 suspend 形式，最后一个参数为 {@link Continuation}。
 */
public interface ShortVideoRepository {

    /** 公开瀑布流分页 */
    @Nullable
    Object fetchFeedPage(int page, int size, @NotNull Continuation<? super ShortVideoPage> continuation);

    /** 用户相关 Tab 列表（videos/favorites/likes） */
    @Nullable
    Object fetchMyVideos(int page, int size, int type, @NotNull Continuation<? super ShortVideoPage> continuation);

    /** 查询视频当前状态 */
    @Nullable
    Object checkVideo(long videoId, @NotNull Continuation<? super VideoCheckResult> continuation);

    /** 点赞/取消点赞 */
    @Nullable
    Object likeVideo(long videoId, boolean liked, @NotNull Continuation<? super Unit> continuation);

    /** 查当前用户是否喜欢 */
    @Nullable
    Object isLiked(long videoId, long author, @NotNull Continuation<? super Boolean> continuation);

    /** 收藏/取消收藏 */
    @Nullable
    Object collect(long videoId, boolean collected, @NotNull Continuation<? super Unit> continuation);

    /** 拉评论列表 */
    @Nullable
    Object fetchComments(long videoId, int page, @NotNull Continuation<? super List<CommentItem>> continuation);

    /**
     * 发评论。
     *
     * <p>[parentId] 可为 null，默认参数版本见 {@link #addComment$default}。
     */
    @Nullable
    Object addComment(
            long videoId,
            @NotNull String content,
            @Nullable Long parentId,
            @NotNull Continuation<? super Boolean> continuation
    );

    /** Kotlin 默认参数桥接：mask 第 3 位置位时 parentId 取 null。 */
    static Object addComment$default(
            ShortVideoRepository repository,
            long videoId,
            String content,
            Long parentId,
            Continuation continuation,
            int mask,
            Object handle
    ) {
        // A non-null handle signals a super call that uses default arguments, which this bridge
        // refuses with UnsupportedOperationException instead of forwarding.
        if (handle != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComment");
        }
        // Bit value 4 marks parentId as omitted: mask 4 (or 5, 6, 7) forwards null even when
        // parentId holds a value, while mask 0 forwards the given parentId. The remaining
        // arguments pass through untouched, and the implementation's return value is handed back
        // unchanged.
        return repository.addComment(videoId, content, (mask & 4) != 0 ? null : parentId, continuation);
    }

    // ── 上传 ──────────────────────────────────

    /** 申请上传签名 */
    @Nullable
    Object fetchUploadToken(@NotNull Continuation<? super String> continuation);

    /** 发布视频 */
    @Nullable
    Object publishVideo(@NotNull PublishRequest request, @NotNull Continuation<? super Unit> continuation);

    /** 删视频 */
    @Nullable
    Object deleteVideo(long videoId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes only a page number, unlike fetchFeedPage and fetchMyVideos, so any page size is left
     * to the implementation; it completes with a ShortVideoPage.
     */
    @Nullable
    Object fetchUserPage(int page, @NotNull Continuation<? super ShortVideoPage> continuation);

    // ── 更多操作菜单 ─────

    /** 拉某视频的"更多操作"列表 */
    @Nullable
    Object fetchMoreActions(long videoId, @NotNull Continuation<? super List<MoreAction>> continuation);

    /** 改视频标题 */
    @Nullable
    Object updateTitle(long videoId, @NotNull String title, @NotNull Continuation<? super Unit> continuation);

    /** 改视频描述 */
    @Nullable
    Object updateDescription(long videoId, @NotNull String description, @NotNull Continuation<? super Unit> continuation);

    /**
     * 分享视频。
     *
     * @param videoId  分享的视频 id
     */
    @Nullable
    Object shareVideo(long videoId, @NotNull Continuation<? super Unit> continuation);

    // ── 通用搜索 ─────────────────────────────────

    /**
     * 根据关键词查询视频列表。
     *
     * @param keyword  搜索关键词
     * @param page     页码
     */
    @Nullable
    Object searchVideos(@NotNull String keyword, int page, @NotNull Continuation<? super ShortVideoPage> continuation);

    /** 拉视频配置 */
    @Nullable
    Object fetchVideoConfig(@NotNull Continuation<? super VideoConfig> continuation);

    /**
     * 获取视频详情
     */
    @Nullable
    Object fetchVideo(long videoId, @NotNull Continuation<? super ShortVideoItem> continuation);

    /**
     * Stateless holder that offers the same default-argument bridge as a static method on a nested
     * class.
     */
    final class DefaultImpls {
        public static Object addComment$default(
                ShortVideoRepository repository,
                long videoId,
                String content,
                Long parentId,
                Continuation continuation,
                int mask,
                Object handle
        ) {
            // Delegates straight to the interface's own addComment$default, so both entry points
            // apply identical mask and handle rules.
            return ShortVideoRepository.addComment$default(repository, videoId, content, parentId, continuation, mask, handle);
        }
    }
}
