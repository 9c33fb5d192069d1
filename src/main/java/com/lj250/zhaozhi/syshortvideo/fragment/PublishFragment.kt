/*
 * Shows the short-video publish screen as a Compose view, connecting PublishScreen's callbacks to
 * pickers, toasts and one UploadState held by this fragment. Each time onCreateView runs, it
 * resets that state, fetches config and reapplies pendingCollectionId, so a rebuilt view starts
 * with empty fields. Video and image picks need a SyBaseActivity host. Cover-frame and
 * works-manager pickers open as SyFullDialog children. Publishing or going back dismisses the
 * enclosing DialogFragment.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.ui.PublishScreen
import com.lj250.zhaozhi.syshortvideo.upload.ShortVideoUploadHelper
import com.lj250.zhaozhi.syshortvideo.viewmodel.UploadState
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog

class PublishFragment : ListRefreshFragment() {
    /**
     * Built lazily on first use, after the fragment is attached, from the application context; a
     * duration failure shows the over-limit message when a max is known, otherwise the
     * under-one-second one.
     */
    private val uploadState: UploadState by lazy {
        UploadState(requireContext().applicationContext).apply {
            onPublishError = { showToast(it) }
            onDurationExceeded = {
                val max = maxDurationSec.value
                showToast(if (max != null) "视频时长不能超过 $max 秒" else "视频时长不足 1 秒")
            }
        }
    }

    /**
     * 外部设置的回调，发布完成时调用一次后清空。
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * 由外层在创建视图前设置：从该合集发布时的合集 id；非 null 时在 onCreateView 中写入上传状态并保留。
     */
    var pendingCollectionId: String? = null

    /**
     * runCatching absorbs the exception requireParentFragment throws when there is no parent
     * fragment; a parent that is not a DialogFragment stays open.
     */
    private fun dismissParentDialog() {
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * With the defaults, the manager browses videos rather than selecting them.
     */
    private fun showWorksManager(kind: MineKind = MineKind.VIDEOS, selectionMode: Boolean = false) {
        val fragment = WorksManagerFragment().apply {
            mineKind = kind
            this.isSelectionMode = selectionMode
        }
        SyFullDialog.newInstance(fragment).safeShow(childFragmentManager, "shortvideo-works-manager")
    }

    /**
     * 打开封面帧选择器（全屏弹窗），选帧结果回填到上传状态的封面。
     */
    private fun openCoverPicker() {
        // Nothing opens until a video is picked; its frames are the covers offered.
        val path = uploadState.path.value ?: return
        // Any frame picked replaces the current cover, whether it came from an image or an earlier
        // frame.
        val picker = CoverFramePickerFragment().apply {
            videoPath = path
            // The picker spreads its frames over the whole video.
            durationSec = uploadState.durationSec.value
            onPicked = { bitmap -> uploadState.setCoverBitmap(bitmap) }
        }
        SyFullDialog.newInstance(picker).safeShow(childFragmentManager, TAG_COVER_PICKER)
    }

    /**
     * 拉起图片选择器，把所选图片设为封面；读取失败时提示。
     */
    private fun pickCoverImage() {
        // Hosts that are not a SyBaseActivity make this a silent no-op.
        val activity = activity as? SyBaseActivity ?: return
        ShortVideoUploadHelper.pickImage(activity) { bitmap ->
            if (bitmap == null) {
                showToast("图片读取失败")
            } else {
                uploadState.setCoverBitmap(bitmap)
            }
        }
    }

    private fun pickVideo() {
        val activity = activity as? SyBaseActivity ?: return
        ShortVideoUploadHelper.pickVideo(activity) { selected ->
            if (selected == null) return@pickVideo
            // The check runs before selectVideo, so a rejected clip leaves the previously selected
            // video in place.
            if (!uploadState.isDurationValid(selected.durationMs)) {
                val max = uploadState.maxDurationSec.value
                showToast(if (max != null) "视频时长不能超过 $max 秒" else "视频时长不足 1 秒")
                return@pickVideo
            }
            uploadState.selectVideo(selected)
        }
    }

    /**
     * After detach the activity is null and the message is dropped.
     */
    private fun showToast(message: String) {
        activity?.let { ToastUtils.showShortMessage(it, message) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // 每次创建视图时重置上传状态
        uploadState.reset()
        // The collection id is applied after reset, so it is not cleared along with the other
        // fields.
        uploadState.fetchConfig()
        // 外部传入了封面地址时，重置后立即写入
        pendingCollectionId?.let { uploadState.setCollection(it, keep = true) }
        return ComposeView(requireContext()).apply {
            setContent {
                // In onPublished the callback is cleared before being invoked, so a second publish
                // event cannot fire it again.
                PublishScreen(
                    state = uploadState,
                    onBack = { dismissParentDialog() },
                    onPublished = {
                        // 先取出并清掉外部回调再调用，随后关闭父弹窗
                        val dismiss = onDismiss
                        onDismiss = null
                        dismiss?.invoke()
                        dismissParentDialog()
                    },
                    onPickVideo = { pickVideo() },
                    onClearVideo = { uploadState.clearVideo() },
                    onOpenMine = { showWorksManager() },
                    onPickCoverImage = { pickCoverImage() },
                    onPickCoverFrame = { openCoverPicker() },
                    onTitleRequired = { showToast("请输入视频标题") },
                    onOpenAgreement = {
                        // 协议地址非空时打开作品发布协议页
                        val url = uploadState.agreementUrl.value
                        if (!url.isNullOrBlank()) {
                            // Opened on the child manager, so the agreement page belongs to this
                            // fragment; blank or missing URLs open nothing.
                            WebViewDialog.forward(childFragmentManager, url, "作品发布协议")
                        }
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Tag under which the cover picker dialog is shown.
         */
        private const val TAG_COVER_PICKER = "shortvideo-cover-picker"
    }
}
