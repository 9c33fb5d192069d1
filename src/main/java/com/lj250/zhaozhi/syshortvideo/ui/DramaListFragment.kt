/*
 * Hosts the detail screen for one user's drama collection inside a Fragment. newInstance stores
 * uid, collection id and title in the arguments bundle, onCreateView reads them back for
 * UserDramaDetailScreen, and the screen's trailing callback closes the enclosing dialog.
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

class DramaListFragment : Fragment() {

    companion object {
        private const val ARG_UID = "uid"
        private const val ARG_COLLECTION_ID = "collectionId"
        private const val ARG_TITLE = "title"

        /**
         * Values travel in the arguments Bundle rather than constructor parameters, so they
         * survive the framework recreating the fragment.
         */
        fun newInstance(uid: String, collectionId: String, title: String): DramaListFragment {
            return DramaListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_UID, uid)
                    putString(ARG_COLLECTION_ID, collectionId)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme {
                UserDramaDetailScreen(
                    uid = getUid(),
                    collectionId = getCollectionId(),
                    title = getTitle()
                ) {
                    dismissParentFragment()
                }
            }
        }
    }

    /**
     * A missing argument becomes an empty string, so the screen always gets non-null values.
     */
    private fun getUid(): String = arguments?.getString(ARG_UID).orEmpty()
    private fun getCollectionId(): String = arguments?.getString(ARG_COLLECTION_ID).orEmpty()
    private fun getTitle(): String = arguments?.getString(ARG_TITLE).orEmpty()

    /**
     * Only a DialogFragment parent is dismissed. runCatching absorbs the IllegalStateException
     * requireParentFragment throws when there is no parent fragment.
     */
    private fun dismissParentFragment() {
        runCatching {
            (requireParentFragment() as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
