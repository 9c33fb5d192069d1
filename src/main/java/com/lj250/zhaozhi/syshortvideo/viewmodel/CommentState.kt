/*
 * Keeps one video's comments as Compose state and loads, pages, posts, replies to and deletes them
 * through repo. switchVideo sets the video and the count in page, then refresh reloads the first
 * page, and loadMore appends later pages without duplicate ids. refresh and loadMore both bump
 * requestSeq, so only the latest of them may write its results, error or loading flag. Posting,
 * replying and deleting move the page counter by one and report it through onPageChanged.
 * selectedComment and targetVideoId pin a comment to the top of the next refresh for that video.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.model.CommentItem

class CommentState(
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {}
) : ShortVideoViewModel() {
    private var videoId: Long = 0
    private var nextPage: Int = 1
    private var requestSeq: Long = 0    // 防止快速切换视频时旧请求覆盖新视频数据
    var selectedComment: CommentItem? = null
    var targetVideoId: Long = 0

    val comments = mutableStateListOf<CommentItem>()
    val hasMore = mutableStateOf(false)
    val loading = mutableStateOf(false)
    val loadingMore = mutableStateOf(false)
    val submitting = mutableStateOf(false)
    val page = mutableStateOf(0L)
    var onPageChanged: ((videoId: Long, page: Long) -> Unit)? = null

    // Returns true only when at least one item with an unseen id was appended, so an empty or
    // all-duplicate page returns false and loadMore stops paging.
    private fun merge(list: List<CommentItem>): Boolean {
        if (list.isEmpty()) return false
        val existingIds = comments.map { it.id }.toSet()
        val newItems = list.filter { it.id !in existingIds }
        if (newItems.isNotEmpty()) {
            comments.addAll(newItems)
        }
        return newItems.isNotEmpty()
    }

    fun switchVideo(newVideoId: Long, startPage: Long) {
        videoId = newVideoId
        page.value = startPage
        refresh()
    }

    fun refresh() {
        // Bumping the sequence makes any in-flight refresh or loadMore drop its result when it
        // finishes.
        val seq = ++requestSeq
        loading.value = true
        comments.clear()
        nextPage = 1
        hasMore.value = false
        loadingMore.value = false
        launchInScope {
            runCatching { repo.getComments(videoId, 1) }
                .onSuccess { list ->
                    if (seq != requestSeq) return@onSuccess
                    comments.clear()
                    comments.addAll(list.distinctBy { it.id })
                    nextPage = 1
                    // More pages are assumed whenever the first page is non-empty.
                    hasMore.value = list.isNotEmpty()
                    // 如果有待插入的评论，插到刷新结果最上面
                    val pending = selectedComment
                    // The pending comment is used only when it targets the loaded video, then
                    // cleared so it applies once. For example, if it sits at index 3 it moves to
                    // index 0, and if it is absent it is inserted at index 0.
                    if (pending != null && videoId == targetVideoId) {
                        val existingIndex = comments.indexOfFirst { it.id == pending.id }
                        if (existingIndex >= 0) {
                            if (existingIndex > 0) {
                                val item = comments.removeAt(existingIndex)
                                comments.add(0, item)
                            }
                        } else {
                            comments.add(0, pending)
                        }
                        selectedComment = null
                        targetVideoId = 0
                    }
                }
                .onFailure { if (seq == requestSeq) showError(it, "评论加载失败") }
            // Only the latest request clears the flag, so an older request finishing late cannot
            // hide the loading state of a newer one.
            if (seq == requestSeq) loading.value = false
        }
    }

    fun loadMore() {
        if (loadingMore.value || !hasMore.value) return
        val seq = ++requestSeq
        loadingMore.value = true
        // nextPage holds the last loaded page, so after a refresh this asks for page 2. It is
        // advanced only on success, so a failed page is asked for again.
        val pageToLoad = nextPage + 1
        launchInScope {
            runCatching { repo.getComments(videoId, pageToLoad) }
                .onSuccess { list ->
                    if (seq != requestSeq) return@onSuccess
                    nextPage = pageToLoad
                    hasMore.value = merge(list)
                }
                .onFailure { if (seq == requestSeq) showError(it, "评论加载失败") }
            if (seq == requestSeq) loadingMore.value = false
        }
    }

    fun publish(content: String) {
        if (content.isBlank() || submitting.value) return
        submitting.value = true
        val trimmed = content.trim()
        // The video id is captured so the counter and reload are skipped if the user switched
        // videos while the post was in flight.
        val vid = videoId
        launchInScope {
            runCatching { repo.addComment(vid, trimmed, null) }
                .onSuccess {
                    if (vid != videoId) return@onSuccess
                    // After a successful post the counter goes up by one and the first page is
                    // reloaded, so the new comment shows where the server puts it.
                    page.value = page.value + 1
                    onPageChanged?.invoke(videoId, page.value)
                    refresh()
                }
                .onFailure { showError(it, "评论失败，请重试") }
            // submitting is reset even when the result was ignored for a switched video, so the
            // next post is not blocked.
            submitting.value = false
        }
    }

    fun reply(parent: CommentItem, content: String) {
        if (content.isBlank() || submitting.value) return
        submitting.value = true
        val trimmed = content.trim()
        val vid = videoId
        launchInScope {
            runCatching { repo.addComment(vid, trimmed, parent.bizCommentId) }
                .onSuccess {
                    if (vid != videoId) return@onSuccess
                    page.value = page.value + 1
                    onPageChanged?.invoke(videoId, page.value)
                    refresh()
                }
                .onFailure { showError(it, "回复失败，请重试") }
            submitting.value = false
        }
    }

    private fun stepBackPage() {
        // The counter never goes below zero, so a deletion at 0 leaves it at 0.
        page.value = (page.value - 1).coerceAtLeast(0)
        onPageChanged?.invoke(videoId, page.value)
    }

    fun delete(comment: CommentItem) {
        launchInScope {
            runCatching { repo.deleteComment(comment.bizCommentId, videoId) }
                .onSuccess {
                    // Top-level comments are searched first; only when the id is not found there
                    // are the loaded replies searched.
                    val idx = comments.indexOfFirst { it.id == comment.id }
                    if (idx >= 0) {
                        comments.removeAt(idx)
                        stepBackPage()
                    } else {
                        // 尝试从已加载的回复中移除
                        for (i in comments.indices) {
                            val item = comments[i]
                            val filtered = item.replies.filterNot { it.id == comment.id }
                            if (filtered.size != item.replies.size) {
                                // The item is replaced with a copy rather than changed in place,
                                // so the state list records a change, and only the first parent
                                // holding the reply is updated.
                                comments[i] = item.copy(
                                    replyCount = (item.replyCount - 1).coerceAtLeast(0),
                                    replies = filtered
                                )
                                stepBackPage()
                                break
                            }
                        }
                    }
                }
                .onFailure { showError(it, "删除失败") }
        }
    }
}
