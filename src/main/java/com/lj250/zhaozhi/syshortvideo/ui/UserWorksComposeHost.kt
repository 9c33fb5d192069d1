/*
 * Lets View-based screens show the Compose user works section.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView

/** 在 [ComposeView] 中嵌入 [UserWorksSection]。 */
object UserWorksComposeHost {
    @JvmStatic
    fun bindContent(composeView: ComposeView, uid: String) {
        composeView.setContent {
            MaterialTheme {
                UserWorksSection(uid = uid)
            }
        }
    }
}
