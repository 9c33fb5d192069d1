/*
 * Hosts the works management Compose screen and turns its navigation requests into child dialogs.
 * Play and publish-from-collection requests each wrap a fragment in a SyFullDialog shown under a
 * fixed tag in childFragmentManager. They are skipped while that tag is present. Episode requests
 * run CollectionPlayEntry.open in a coroutine bound to the view lifecycle. isSelectionMode and
 * mineKind are read when the content is composed, so they must be set before the view is created.
 * Back closes the parent DialogFragment.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.ui.WorksManagerScreen

import kotlinx.coroutines.launch

/**
 * "作品管理" 页：以 Compose 展示 [WorksManagerScreen]，
 * 并负责打开视频播放、合集播放以及从合集发布的子页面。
 */
class WorksManagerFragment : ListRefreshFragment() {

    /**
     * These tags are the keys the open helpers look up to avoid duplicates. Each helper has its
     * own tag, so an open player does not block the publish page, and the reverse.
     */
    companion object {
        private const val PLAY_TAG = "shortvideo-play"
        private const val PUBLISH_FROM_COLLECTION_TAG = "shortvideo-publish-from-collection"
    }

    /** 传给 [WorksManagerScreen] 的选择模式开关。 */
    var isSelectionMode: Boolean = false

    /** 展示的作品类别，默认 VIDEOS。 */
    var mineKind: MineKind = MineKind.VIDEOS

    /** 关闭承载本页的父 DialogFragment；取不到时忽略。 */
    private fun dismiss() {
        // requireParentFragment throws without a parent, which runCatching absorbs. A parent of
        // another type makes the safe cast null, so the call does nothing.
        runCatching { (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss() }
    }

    /** 通过宿主 Activity 弹出提示。 */
    private fun toast(message: String) {
        // Once detached, activity is null and the message is silently dropped.
        activity?.let { ToastUtils.showShortMessage(it, message) }
    }

    /**
     * 打开视频播放页（已打开时不重复打开）；删除回调交给播放页。
     */
    private fun showPlayer(
        list: List<ShortVideoItem>,
        startIndex: Int,
        onVideoDeleted: (ShortVideoItem) -> Unit,
    ) {
        // The check uses the tag passed to safeShow below, so a second play request while the
        // player dialog is registered returns early.
        if (childFragmentManager.findFragmentByTag(PLAY_TAG) != null) return
        // The screen's deletion callback is installed as the player's itemClickListener. Whatever
        // item the player passes to it goes back to the screen's list.
        val play = ShortVideoPlayFragment.newInstance(list, startIndex)
            .apply { itemClickListener = onVideoDeleted }
        SyFullDialog.newInstance(play)
            .safeShow(childFragmentManager, PLAY_TAG)
    }

    /** 打开从合集发布的页面（已打开时不重复打开）。 */
    private fun showPublishFromCollection(collectionId: String) {
        if (childFragmentManager.findFragmentByTag(PUBLISH_FROM_COLLECTION_TAG) != null) return
        // pendingCollectionId is set on the new instance before it is wrapped and shown, so the
        // publish page has it from the start.
        val fragment = PublishFragment().apply { pendingCollectionId = collectionId }
        SyFullDialog.newInstance(fragment)
            .safeShow(childFragmentManager, PUBLISH_FROM_COLLECTION_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // isSelectionMode is passed on as autoCreateCollection. Both it and mineKind are
            // captured at composition, so later changes to these fields need the content to be
            // recomposed to take effect.
            WorksManagerScreen(
                onBack = { dismiss() },
                onToast = ::toast,
                initialKind = mineKind,
                autoCreateCollection = isSelectionMode,
                onCollectionAction = { collectionId -> showPublishFromCollection(collectionId) },
                onPlayVideos = { items, index, onDeleted -> showPlayer(items, index, onDeleted) },
                onEpisode = { collectionId, startBizId ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // This runs in a coroutine on the view lifecycle's scope, so work still
                        // pending when the view is destroyed is cancelled rather than touching a
                        // dead fragment manager.
                        CollectionPlayEntry.open(
                            childFragmentManager,
                            collectionId,
                            startBizId,
                            toast = ::toast,
                        )
                    }
                },
            )
        }
    }
}
