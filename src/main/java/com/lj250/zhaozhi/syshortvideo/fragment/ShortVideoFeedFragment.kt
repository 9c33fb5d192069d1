/*
 * Hosts the short-video feed as a Compose screen and connects a FeedState, a CommentState and a
 * PlayerPool to FeedScreen, with a comment panel and a more-actions sheet layered on top. Playback
 * depends on three visibility flags combined in playbackAllowed, and on overlayOpen for pages
 * opened over the feed. Each time playbackAllowed becomes true, the feed is refreshed. Dialogs
 * opened from here set dialogShowing or overlayOpen when shown and clear it when dismissed.
 * onResume also clears overlayOpen.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syhome.fragment.ComplaintFragment
import com.lj250.zhaozhi.sylive.presenter.LiveConnectPresenter
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment
import com.lj250.zhaozhi.brivodor.fragment.ShareDialog
import com.lj250.zhaozhi.brivodor.fragment.ShareModel
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool
import com.lj250.zhaozhi.syshortvideo.player.PreloadCacheManager
import com.lj250.zhaozhi.syshortvideo.player.PlaybackPositionStoreHolder
import com.lj250.zhaozhi.syshortvideo.ui.CommentPanel
import com.lj250.zhaozhi.syshortvideo.ui.FeedScreen
import com.lj250.zhaozhi.syshortvideo.ui.MoreActionsSheet
import com.lj250.zhaozhi.syshortvideo.ui.showTakedownReasonDialog
import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 短视频 Feed 主页面。
 */
class ShortVideoFeedFragment : ListRefreshFragment() {

    /**
     * Created on first access. Error messages go to toast, which drops them when the fragment has
     * no context.
     */
    private val feedState: FeedState by lazy { FeedState { msg -> toast(msg) } }
    private val commentState: CommentState by lazy {
        CommentState { msg -> toast(msg) }.apply {
            // Each page change reported by the comment state passes its videoId and count to
            // feedState.updateLikeCount, so the two states share one value.
            onPageChanged = { videoId, count -> feedState.updateLikeCount(videoId, count) }
        }
    }

    /**
     * requireContext runs on first access, so that access must happen while the fragment is
     * attached.
     */
    private val player: PlayerPool by lazy { PlayerPool(requireContext(), lifecycle) }

    /**
     * fragmentVisible is written by onUserVisible, hostVisible by setHostVisible, and
     * dialogShowing by the publish and works-manager dialogs. The initial values allow playback
     * until one of them changes.
     */
    private val fragmentVisible = mutableStateOf(true)
    private val hostVisible = mutableStateOf(true)
    private val dialogShowing = mutableStateOf(false)

    /**
     * Set when an author page, user home or collection player opens. It is cleared by their
     * dismiss callbacks, by a failed open, or in onResume. It is not part of playbackAllowed, so
     * it pauses playback without triggering a refresh.
     */
    private val overlayOpen = mutableStateOf(false)

    // 页面可见、宿主可见且没有全屏弹窗时才允许播放
    private val playbackAllowed by derivedStateOf {
        // Derived from snapshot state, so composables that read playbackAllowed recompose only
        // when the combined result flips. Example: if hostVisible becomes false, the result is
        // false whatever the other two flags are.
        fragmentVisible.value && hostVisible.value && !dialogShowing.value
    }

    /**
     * Follows the comment panel's expanded state through onExpandedChange, and is reset when the
     * panel is dismissed.
     */
    private val commentOverlayOpen = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is paired with PreloadCacheManager.release in onDestroyView, once per view.
        PreloadCacheManager.initialize(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                // Composition-local UI state, lost when the view is recreated. A non-null
                // showCommentItem shows the comment panel, and a non-null showMoreFor shows the
                // more-actions sheet.
                var showCommentItem by remember { mutableStateOf<ShortVideoItem?>(null) }
                var showMoreFor by remember { mutableStateOf<ShortVideoItem?>(null) }
                var moreActions by remember { mutableStateOf<List<MoreAction>>(emptyList()) }
                var moreLoading by remember { mutableStateOf(false) }
                val scope = rememberCoroutineScope()

                // Handles each action by id: "1" opens the report dialog, "2" asks for a take-down
                // reason, and any other id only shows a toast. Every branch closes the sheet only
                // when the action's dismissOnClick is true.
                val onMoreAction: (ShortVideoItem, MoreAction) -> Unit = { item, action ->
                    when (action.id) {
                        "1" -> {
                            SyFullDialog.newInstance(ComplaintFragment.newInstance(
                                videoTitle = item.title, videoBizId = item.bizId
                            )).safeShow(childFragmentManager, "reportVideo")
                            if (action.dismissOnClick) showMoreFor = null
                        }
                        "2" -> {
                            // The removal lambda is passed to takeDown, so the item is dropped by
                            // bizId only when takeDown invokes that lambda.
                            showTakedownReasonDialog(context) { reason ->
                                feedState.takeDown(item, reason) {
                                    feedState.removeItem(item.bizId)
                                }
                            }
                            if (action.dismissOnClick) showMoreFor = null
                        }
                        else -> {
                            toast("暂不支持：${action.name}(${action.id})")
                            if (action.dismissOnClick) showMoreFor = null
                        }
                    }
                }

                // The effect restarts on every change of playbackAllowed but refreshes only when
                // the value is true. Example: closing the publish dialog sets dialogShowing to
                // false, playbackAllowed becomes true, and the feed reloads.
                LaunchedEffect(playbackAllowed) {
                    if (playbackAllowed) feedState.refresh()
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    // The play flag also requires overlayOpen to be false, so author and
                    // collection pages pause the feed without the refresh above.
                    FeedScreen(
                        feedState,
                        player,
                        { item ->
                            commentState.switchVideo(item.bizId, item.commentCount)
                            // switchVideo runs before the panel appears, so the panel opens on the
                            // tapped video's comments and count.
                            showCommentItem = item
                        },
                        { openPublish() },
                        playbackAllowed && !overlayOpen.value,
                        commentOverlayOpen.value,
                        showCommentItem != null,
                        ::toast,
                        { shareVideo(it) },
                        { openAuthorPage(it) },
                        { item ->
                            showMoreFor = item
                            // The sheet opens at once in a loading state with an empty action
                            // list, then fills in when the fetch finishes.
                            moreLoading = true
                            moreActions = emptyList()
                            scope.launch {
                                runCatching { feedState.fetchMoreActions(item.bizId) }
                                    .onSuccess { moreActions = it }
                                    .onFailure {
                                        // runCatching also catches cancellation. Rethrowing it
                                        // means a scope cancelled with the composition is not
                                        // shown as a load failure.
                                        if (it is CancellationException) throw it
                                        toast(it.getErrorMessage("加载失败，请重试"))
                                        showMoreFor = null
                                    }
                                // Reached after a success or a handled failure, but not when
                                // cancellation is rethrown.
                                moreLoading = false
                            }
                        },
                        { openCollectionPlay(it) },
                    )

                    if (showCommentItem != null) {
                        CommentPanel(
                            state = commentState,
                            onDismiss = {
                                showCommentItem = null
                                commentOverlayOpen.value = false
                            },
                            onExpandedChange = { commentOverlayOpen.value = it },
                            onReport = { openCommentReport() },
                            onUserClick = { user -> openUserHome(user) },
                        )
                    }

                    // Copying to a local val allows a smart cast, which the delegated var does
                    // not.
                    val moreItem = showMoreFor
                    if (moreItem != null) {
                        MoreActionsSheet(
                            item = moreItem,
                            actions = moreActions,
                            loading = moreLoading,
                            onAction = { action -> onMoreAction(moreItem, action) },
                            onDismiss = { showMoreFor = null },
                        )
                    }
                }
            }
        }
    }

    private fun openPublish() {
        // Publishing needs a SyBaseActivity host and a logged-in user, and stops when
        // checkPublishLimit returns true.
        val activity = activity as? SyBaseActivity ?: return
        if (!UserManager.isLogin()) {
            RouteUtils.openLogin(activity)
            return
        }
        if (UserManager.checkPublishLimit()) return
        val publishFragment = PublishFragment().apply {
            // When publishing ends, the feed reloads first and then the works manager opens.
            onDismiss = { feedState.refresh();openWorksManager() }
        }
        SyFullDialog.newInstance(publishFragment).apply {
            onShow = { dialogShowing.value = true }
            onDismiss = { dialogShowing.value = false }
        }.safeShow(childFragmentManager, PUBLISH_TAG)
    }

    private fun openAuthorPage(item: ShortVideoItem) {
        overlayOpen.value = true
        // A non-blank liveUid enters the live room instead and returns with overlayOpen still
        // true. onResume clears it later.
        if (!item.liveUid.isNullOrBlank()) {
            LiveConnectPresenter(requireContext()).enter(item.liveUid, false)
            return
        }
        SyFullDialog.newInstance(UserHomeFragment.newInstance(SyUserBean().apply {
            uid = item.author.uid
        })).apply {
            onDismiss = {
                overlayOpen.value = false
            }
        }.safeShow(parentFragmentManager, "user-home")
    }

    private fun openUserHome(user: ShortVideoUser) {
        overlayOpen.value = true
        SyFullDialog.newInstance(UserHomeFragment.newInstance(SyUserBean().apply {
            uid = user.uid
        })).apply {
            onDismiss = {
                overlayOpen.value = false
            }
        }.safeShow(parentFragmentManager, "user-home")
    }

    /**
     * Items without a collection key return before overlayOpen is set.
     */
    private fun openCollectionPlay(item: ShortVideoItem) {
        val bizId = item.bizId
        val collectionId = DramaStore.getCollectionKeyOf(item) ?: return
        overlayOpen.value = true
        // Launched in the view lifecycle scope, so it is cancelled with the view. overlayOpen is
        // cleared either by the dismiss callback or, when open returns false, directly.
        viewLifecycleOwner.lifecycleScope.launch {
            val opened = CollectionPlayEntry.open(
                childFragmentManager,
                collectionId,
                bizId,
                { overlayOpen.value = false },
                ::toast,
                true,
            )
            if (!opened) overlayOpen.value = false
        }
    }

    private fun openWorksManager() {
        SyFullDialog.newInstance(WorksManagerFragment()).apply {
            onShow = { dialogShowing.value = true }
            onDismiss = { dialogShowing.value = false }
        }.safeShow(childFragmentManager, WORKS_MANAGER_TAG)
    }

    private fun shareVideo(item: ShortVideoItem) {
        val url = WebUrls.buildShareVideoUrl(item.bizId)
        val title = item.title
        // A blank title falls back to a default share title.
        val shareTitle = if (title.isBlank()) "精彩短视频" else title
        ShareDialog.newInstance(ShareModel(url, shareTitle, "快来观看吧！", null)).apply {
            // Sharing through the dialog calls toggleShare on the item.
            onShare = { feedState.toggleShare(item) }
        }.show(childFragmentManager, "shareVideo")
    }

    private fun openCommentReport() {
        SyFullDialog.newInstance(ComplaintFragment.newInstance()).safeShow(childFragmentManager, "reportComment")
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun toast(msg: String) {
        context?.let { ToastUtils.showShortMessage(it, msg) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is released before the shared PreloadCacheManager.
        player.releaseAll()
        PreloadCacheManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Covers returns from screens that have no dismiss callback here, such as the live room.
        overlayOpen.value = false
    }

    /**
     * Called by the host container; the new value feeds playbackAllowed.
     */
    fun setHostVisible(visible: Boolean) {
        Log.d("ShortVideoFeed", "setHostVisible($visible)")
        hostVisible.value = visible
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        Log.d("ShortVideoFeed", "onUserVisible($isVisibleToUser)")
        // The reported visibility feeds playbackAllowed, so hiding the page pauses playback and
        // showing it triggers a refresh.
        fragmentVisible.value = isVisibleToUser
    }

    companion object {
        /**
         * Fixed tags for the publish and works-manager dialogs, which also drive dialogShowing.
         */
        private const val PUBLISH_TAG = "shortvideo-publish"
        private const val WORKS_MANAGER_TAG = "shortvideo-works-manager"
    }

}
