/*
 * Shows a round user avatar, with an optional garland frame drawn over it, inside a Box sized by
 * the caller. Both images load asynchronously through Coil from URLs passed through
 * resolveImageUrl. When the garland is enabled, the avatar shrinks to 70% and is centred so that
 * the full-size garland can surround it.
 */
package com.lj250.zhaozhi.sylive.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.res.resolveImageUrl

@Composable
fun Avatar(
    modifier: Modifier,
    avatarUrl: String?,
    garlandUrl: String? = null,
    withGarland: Boolean = true
) {
    Box(
        modifier = modifier
    ) {
        // A null avatarUrl draws no avatar, but a garland can still appear.
        avatarUrl?.let {
            // The avatar is emitted first so that the garland, emitted later, is drawn on top. In
            // a 60 dp box with withGarland true, the avatar is 42 dp wide.
            AsyncImage(
                model = avatarUrl.resolveImageUrl(),
                contentDescription = "avatar",
                modifier = Modifier
                    .fillMaxSize(if (withGarland) 0.7f else 1f)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(100))
                    .align(Alignment.Center)
            )
        }
        // The avatar stays at 70% whenever withGarland is true, even if garlandUrl is null and no
        // frame is drawn.
        if (withGarland && garlandUrl != null) {
            AsyncImage(
                model = garlandUrl.resolveImageUrl(),
                contentDescription = "avatar",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(100))
            )
        }
    }
}

@Preview
@Composable
fun AvatarPreview() {
    // The preview draws at 60 dp with both images, so the 0.7 scaling is visible.
    Avatar(
        modifier = Modifier.size(60.dp),
        avatarUrl = "https://files.example/uploads/user/20250608/20250608225124913509911717.jpeg",
        garlandUrl = "https://files.example/garland/%E4%B8%A4%E6%83%85%E7%9B%B8%E6%82%A6%E5%A5%B3.gif"
    )
}
