/*
 * Shows a user's drama list inside a Fragment, passing the toUid argument to UserDramaListScreen
 * and closing the enclosing dialog when the screen calls back.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class UserDramaListFragment : Fragment() {

    companion object {
        private const val KEY_TO_UID = "toUid"

        fun newInstance(toUid: String): UserDramaListFragment {
            val f = UserDramaListFragment()
            f.arguments = Bundle().apply { putString(KEY_TO_UID, toUid) }
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme {
                UserDramaListScreen(getToUid()) {
                    dismissParentFragment()
                }
            }
        }
    }

    /**
     * An absent toUid argument yields an empty string rather than null.
     */
    private fun getToUid(): String = arguments?.getString(KEY_TO_UID).orEmpty()

    /**
     * Dismisses only a DialogFragment parent, allowing state loss; runCatching absorbs the
     * exception requireParentFragment throws without a parent.
     */
    private fun dismissParentFragment() {
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
