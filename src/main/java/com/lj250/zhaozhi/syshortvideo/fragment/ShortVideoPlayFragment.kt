/*
 * Shows a full-screen short video player as a Compose view inside a parent dialog fragment.
 * newInstance stores the video list, start index and optional extras in the arguments Bundle.
 * onCreateView decodes them, creates a PlayerPool tied to the fragment lifecycle and passes
 * everything to PlayScreen. PlayScreen's callbacks return here to close the parent dialog, open a
 * profile or live room, share, or report. The player pool and preload cache are set up in
 * onCreateView and released in onDestroyView.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.fragment.ComplaintFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.sylive.presenter.LiveConnectPresenter
import com.lj250.zhaozhi.brivodor.fragment.ShareDialog
import com.lj250.zhaozhi.brivodor.fragment.ShareModel
import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.player.PlaybackPositionStoreHolder
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool
import com.lj250.zhaozhi.syshortvideo.player.PreloadCacheManager
import com.lj250.zhaozhi.syshortvideo.ui.PlayScreen
import com.lj250.zhaozhi.syshortvideo.ui.showTakedownReasonDialog

class ShortVideoPlayFragment : ListRefreshFragment() {

    /** 播放界面中选中视频项时回调，随后关闭页面。 */
    var itemClickListener: ((ShortVideoItem) -> Unit)? = null

    /**
     * Assigned only when the payload parses, and cleared in onDestroyView, so later callbacks that
     * use the safe call skip pausing.
     */
    private var player: PlayerPool? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with PreloadCacheManager.release() in onDestroyView, so each created view initializes
        // once and releases once.
        PreloadCacheManager.initialize(requireContext())
        val args = requireArguments()
        // A missing items string becomes empty and the start index defaults to 0; a null payload
        // means there is nothing to play.
        val payload = ShortVideoJsonCodec.parsePlayPayload(
            json = args.getString(ITEMS_JSON_KEY).orEmpty(),
            startIndex = args.getInt(START_INDEX_KEY, 0)
        )
        // A malformed or missing comment JSON yields null instead of throwing, so the screen still
        // opens without a highlighted comment.
        val highlightComment = runCatching {
            args.getString(HIGHLIGHT_COMMENT_KEY)?.let { json ->
                Gson().fromJson(json, CommentItem::class.java)
            }
        }.getOrNull()
        val skipDetailRefresh = args.getBoolean(SKIP_DETAIL_REFRESH_KEY, false)
        val collectionId = args.getString(COLLECTION_ID_KEY)
        val composeView = ComposeView(requireContext())
        if (payload == null) {
            // Posting delays the parent dismissal until after view creation returns, and the empty
            // content leaves a valid view in place until then.
            composeView.post { dismiss() }
            composeView.setContent {
            }
        } else {
            // The pool is bound to this fragment's lifecycle and receives PRELOAD_COUNT, which is
            // 4.
            val playerController = PlayerPool(requireContext(), lifecycle, PRELOAD_COUNT).also {
                player = it
            }
            composeView.setContent {
                PlayContent(payload, playerController, highlightComment, skipDetailRefresh, collectionId)
            }
        }
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The players are released before the preload cache, which is the reverse of their setup
        // order.
        player?.releaseAll()
        player = null
        PreloadCacheManager.release()
    }

    @Composable
    private fun PlayContent(
        payload: PlayPayload,
        playerController: PlayerPool,
        highlightComment: CommentItem? = null,
        skipDetailRefresh: Boolean = false,
        collectionId: String? = null
    ) {
        PlayScreen(
            payload = payload,
            playerController = playerController,
            onClose = { dismiss() },
            onToast = { toast(it) },
            onItemClick = { item ->
                itemClickListener?.invoke(item)
                dismiss()
            },
            onShare = { item, onConfirmed ->
                shareVideo(item, onConfirmed)
            },
            onAuthorClick = { item -> openAuthorOrLive(item) },
            onReport = { item -> reportVideo(item) },
            onCommentReport = { reportComment() },
            onUserClick = { user -> openUserProfile(user) },
            onReportWithReason = { _, confirm ->
                showTakedownReasonDialog(activity) { reason ->
                    confirm(reason)
                }
            },
            highlightComment = highlightComment,
            skipDetailRefresh = skipDetailRefresh,
            collectionId = collectionId
        )
    }

    private fun openAuthorOrLive(item: ShortVideoItem) {
        // Playback pauses before leaving, whichever destination is chosen below.
        player?.pauseAll()
        val liveUid = item.liveUid
        // A null or blank liveUid sends the user to the author's home page, built from a fresh
        // SyUserBean with only uid set. Any other value enters that live room.
        if (liveUid.isNullOrBlank()) {
            dismiss()
            RouteUtils.showUserHome(requireActivity().supportFragmentManager, SyUserBean().apply {
                this.uid = item.author.uid
            })
            return
        }
        dismiss()
        LiveConnectPresenter(requireContext()).enterLive(liveUid, false)
    }

    private fun openUserProfile(user: ShortVideoUser) {
        player?.pauseAll()
        dismiss()
        RouteUtils.showUserHome(requireActivity().supportFragmentManager, SyUserBean().apply {
            this.uid = user.uid
        })
    }

    /**
     * If there is no parent, requireParentFragment throws and runCatching absorbs it. A parent
     * that is not a DialogFragment is skipped by the safe cast. The state-loss variant lets
     * dismissal run even after state has been saved.
     */
    private fun dismiss() {
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    private fun shareVideo(item: ShortVideoItem, onConfirmed: () -> Unit) {
        val shareUrl = WebUrls.buildShareVideoUrl(item.bizId)
        // A blank title falls back to a fixed default title.
        val title = item.title.ifBlank { "精彩短视频" }
        val shareModel = ShareModel(shareUrl, title, "快来观看吧！", null)
        val dialog = ShareDialog.newInstance(shareModel)
        // onConfirmed runs only when the share dialog fires onShare, not when the dialog merely
        // opens.
        dialog.onShare = { onConfirmed() }
        dialog.show(childFragmentManager, "shareVideo")
    }

    private fun reportComment() {
        val fragment = SyFullDialog.newInstance(ComplaintFragment.newInstance())
        // A general complaint without video details; compare reportVideo, which passes title and
        // bizId.
        fragment.safeShow(childFragmentManager, "reportComment")
    }

    private fun reportVideo(item: ShortVideoItem) {
        val fragment = SyFullDialog.newInstance(
            ComplaintFragment.newInstance(videoTitle = item.title, videoBizId = item.bizId)
        )
        fragment.safeShow(childFragmentManager, "reportVideo")
    }

    private fun toast(message: String) {
        // Once the fragment is detached, activity is null and the message is dropped.
        activity?.let { ToastUtils.showShortMessage(it, message) }
    }

    companion object {
        private const val ITEMS_JSON_KEY = "items_json"
        private const val START_INDEX_KEY = "start_index"
        private const val HIGHLIGHT_COMMENT_KEY = "highlight_comment_json"
        private const val SKIP_DETAIL_REFRESH_KEY = "skip_detail_refresh"
        private const val COLLECTION_ID_KEY = "collection_id"
        private const val PRELOAD_COUNT = 4

        /**
         * Items go through ShortVideoJsonCodec, which must match parsePlayPayload in onCreateView.
         * The optional comment and collection id are stored only when non-null, so onCreateView
         * then reads them back as null.
         */
        fun newInstance(
            items: List<ShortVideoItem>,
            startIndex: Int,
            highlightComment: CommentItem? = null,
            skipDetailRefresh: Boolean = false,
            collectionId: String? = null
        ): ShortVideoPlayFragment {
            return ShortVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ITEMS_JSON_KEY, ShortVideoJsonCodec.serializeItems(items))
                    putInt(START_INDEX_KEY, startIndex)
                    putBoolean(SKIP_DETAIL_REFRESH_KEY, skipDetailRefresh)
                    highlightComment?.let { putString(HIGHLIGHT_COMMENT_KEY, Gson().toJson(it)) }
                    collectionId?.let { putString(COLLECTION_ID_KEY, it) }
                }
            }
        }
    }
}
