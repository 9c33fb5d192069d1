/*
 * Sets a caller-supplied ComposeView's content to UserWorksSection for one uid.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView

/**
 * 将 [UserWorksSection] 作品页内容绑定到外部提供的 [ComposeView]。
 */
object UserWorksComposer {

    @JvmStatic
    fun bind(composeView: ComposeView, uid: String) {
        composeView.setContent {
            MaterialTheme {
                UserWorksSection(uid = uid)
            }
        }
    }
}
