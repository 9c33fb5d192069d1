/*
 * Shows a Compose screen for picking one frame from a video and returns the chosen bitmap through
 * a one-shot callback. The caller sets the path, duration and callback before the view is built.
 * Both the back and done actions end by closing the parent DialogFragment.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.syshortvideo.ui.CoverFramePickerScreen

/**
 * "从视频截帧" 子屏：展示 [CoverFramePickerScreen]。选定帧后调用一次 [onPicked]
 * 并关闭父容器；取消时直接关闭。
 */
class CoverFramePickerFragment : ListRefreshFragment() {
    /** 视频时长（秒），默认 0。 */
    var durationSec: Long = 0L

    /** 视频路径。 */
    var videoPath: String = ""

    /** 选定帧后的回调，只调用一次，随后关闭。 */
    var onPicked: ((Bitmap) -> Unit)? = null

    /**
     * requireParentFragment throws when there is no parent, and runCatching swallows that. A
     * parent that is not a DialogFragment fails the safe cast, so nothing is closed.
     */
    private fun dismissSelf() {
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // videoPath, durationSec and onPicked are read here, so they must be set before the view is
        // created.
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // onDone copies the callback and nulls the field before invoking it. A repeated
                // done event therefore finds null and only dismisses again. The callback runs
                // before dismissal.
                CoverFramePickerScreen(
                    context = context,
                    videoPath = videoPath,
                    durationSec = durationSec,
                    onBack = { dismissSelf() },
                    onDone = { bmp ->
                        val callback = onPicked.also { onPicked = null }
                        callback?.invoke(bmp)
                        dismissSelf()
                    },
                )
            }
        }
    }
}
