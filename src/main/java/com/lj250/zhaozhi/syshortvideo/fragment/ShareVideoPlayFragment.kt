/*
 * Loads one short video by the biz_id stored in the arguments and hands it to a full-screen player
 * dialog. The arguments Bundle feeds onCreateView, where a coroutine fetches the video and writes
 * the result into two Compose states. One effect watches those states to toast and close on
 * failure; another starts openPlayer once a video is present. Both failure paths and the inner
 * dialog's close all end in dismiss(), which only has an effect when this fragment sits inside a
 * parent DialogFragment.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoRepositoryProvider
import com.lj250.zhaozhi.syshortvideo.player.PreloadCacheManager

/**
 * 外链短视频播放 fragment。
 *
 * 流程：onCreateView 先初始化 [PreloadCacheManager]，再按 biz_id 拉取视频 → 拿到 [ShortVideoItem] 后
 * 把 inner [ShortVideoPlayFragment] 包进一个 [SyFullDialog] 显示。inner 对话框关闭时，一并关闭
 * 承载本 fragment 的父 DialogFragment。
 *
 * 错误路径：
 *   - 拉取失败或无结果 → toast「视频不存在或已删除」+ 关闭
 *   - videoUrl / (pSign+fileId) 都空 → toast「视频播放失败」+ 关闭
 */
class ShareVideoPlayFragment : SyBaseFragment() {

    companion object {
        private const val LOG_TAG = "ShareVideoLink"

        // inner 播放对话框的 fragment tag
        private const val FRAGMENT_TAG = "share-video-play-inner"

        /**
         * Same key is written by newInstance and read back in onCreateView.
         */
        private const val BIZ_ID_KEY = "biz_id"

        private const val MSG_VIDEO_NOT_FOUND = "视频不存在或已删除"
        private const val MSG_PLAY_FAILED = "视频播放失败"

        @JvmStatic
        fun newInstance(bizId: Long): ShareVideoPlayFragment =
            ShareVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putLong(BIZ_ID_KEY, bizId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before any fetch or player is started.
        PreloadCacheManager.initialize(requireContext())
        // A missing key yields 0, which is still passed to getVideoDetail.
        val bizId = requireArguments().getLong(BIZ_ID_KEY, 0L)
        val repo = ShortVideoRepositoryProvider.getRepository()

        return ComposeView(requireContext()).apply {
            setContent {
                // Loading lasts while videoItem is null and failed is false; exactly one of them
                // is set once the fetch ends.
                val videoItem = remember { mutableStateOf<ShortVideoItem?>(null) }
                val failed = remember { mutableStateOf(false) }

                // 1. 拉取视频详情（suspend）
                LaunchedEffect(bizId) {
                    // runCatching turns any thrown exception into null, so network errors and a
                    // missing video both take the not-found path.
                    val item = runCatching { repo.getVideoDetail(bizId) }.getOrNull()
                    if (item == null) {
                        failed.value = true
                    } else {
                        videoItem.value = item
                    }
                }

                // 2. toast + close（错误路径统一收口，单一 effect 监听 failed）
                LaunchedEffect(failed.value) {
                    if (failed.value) {
                        showToast(MSG_VIDEO_NOT_FOUND)
                        dismiss()
                    }
                }

                // 3. 拿到正常 item 后 → 启 inner ShortVideoPlayFragment（另一个 SyFullDialog 内）
                videoItem.value?.let { item ->
                    LaunchedEffect(item) {
                        openPlayer(item)
                    }
                }

                // 4. UI：加载中显示 Loading
                if (videoItem.value == null && !failed.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black)
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }

    /**
     * 把 inner [ShortVideoPlayFragment] 套进 SyFullDialog 全屏 show。
     *
     * inner 对话框关闭时调 [dismiss]，关闭承载本 fragment 的父对话框。
     *
     * pSign + fileId 均非空可走 VOD，videoUrl 非空可直接播放；两者都不满足时
     * toast [MSG_PLAY_FAILED] 并关闭。
     */
    private fun openPlayer(item: ShortVideoItem) {
        // 防重入：inner 已在显示时不再重复打开
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) return

        // The item id serves as the VOD fileId. Example: pSign blank and videoUrl non-blank gives
        // canVod=false and canUrl=true, so playback goes ahead.
        val canVod = !item.id.isBlank() && !item.pSign.isBlank()
        val canUrl = !item.videoUrl.isBlank()
        Log.d(
            LOG_TAG,
            "openPlayer bizId=${item.bizId} fileId=${item.id} " +
                "pSignEmpty=${item.pSign.isBlank()} urlEmpty=${item.videoUrl.isBlank()} " +
                "canVod=$canVod canUrl=$canUrl"
        )

        if (!canVod && !canUrl) {
            Log.w(LOG_TAG, "no playable source (missing pSign+fileId and videoUrl), abort")
            showToast(MSG_PLAY_FAILED)
            dismiss()
            return
        }

        // 单视频列表，从第 0 条开始播放
        val inner = ShortVideoPlayFragment.newInstance(listOf(item), startIndex = 0)
        // Shown through this fragment's childFragmentManager under FRAGMENT_TAG, which is the tag
        // the re-entry check looks up.
        SyFullDialog.newInstance(inner).apply {
            // When the user closes the player, the close cascades to the parent dialog.
            onDismiss = {
                // inner 对话框关闭时一并关闭本 fragment
                this@ShareVideoPlayFragment.dismiss()
            }
        }.safeShow(childFragmentManager, FRAGMENT_TAG)
    }

    /**
     * 关闭承载本 fragment 的父 DialogFragment，任何异常都忽略。
     */
    private fun dismiss() {
        // requireParentFragment throws when there is no parent; runCatching swallows that, and a
        // parent that is not a DialogFragment is left open.
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    private fun showToast(msg: String) {
        // With no host activity the toast is skipped silently, but callers still go on to call
        // dismiss.
        val act = hostActivity ?: return
        ToastUtils.showShortFormattedMessage(act, msg)
    }
}
