package com.lj250.zhaozhi.syshortvideo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoPlayFragment

/**
 * The interaction messages ([InteractMsgScreen]) as a page of a [SyFullDialog], opened from the messages tab whose
 * badge counts them. A message with a video opens it, the comment of a comment message on top.
 */
class InteractMsgFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    InteractMsgScreen(
                        onBack = { (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() },
                        onItemClick = { msg ->
                            msg.videoInfo?.let {
                                SyFullDialog.newInstance(ShortVideoPlayFragment.newInstance(listOf(it), 0, msg.commentInfo))
                                    .safeShow(childFragmentManager, "interact_msg_play")
                            }
                        },
                        onToast = { ToastUtils.showShortMessage(context, it) },
                    )
                }
            }
        }
}
