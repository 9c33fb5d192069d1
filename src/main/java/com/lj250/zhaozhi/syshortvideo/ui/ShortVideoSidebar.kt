package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 播放页右侧操作栏：作者头像（直播中带「直播」角标）、点赞、评论、收藏、分享、更多。
 * 计数按 [formatCount] 显示，为 0 时只显示按钮名。
 */
@Composable
fun BoxScope.ShortVideoSidebar(
    item: ShortVideoItem,
    modifier: Modifier = Modifier,
    isLiked: Boolean,
    onAuthorClick: () -> Unit,
    onLike: () -> Unit,
    onComment: () -> Unit,
    onFavorite: () -> Unit,
    onShare: () -> Unit,
    onMore: () -> Unit,
) {
    Column(
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(end = 10.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(48.dp).clickable(onClick = onAuthorClick)) {
            Box(
                Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .background(ColorPalette.coverPlaceholder)
            ) {
                val avatar = item.author.avatarUrl
                if (!avatar.isNullOrBlank()) {
                    AsyncImage(
                        model = avatar,
                        contentDescription = item.author.nickname,
                        modifier = Modifier.size(46.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            if (item.liveUid.isNotBlank()) {
                Text(
                    "直播",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(ColorPalette.color33, RoundedCornerShape(6.dp))
                        .padding(horizontal = 4.dp),
                    color = Color.White,
                    fontSize = 9.sp,
                )
            }
        }
        IconLabelButton(
            if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            countLabel(item.likeCount, "点赞"),
            if (isLiked) AppColors.Heart else Color.White,
            onLike,
        )
        IconLabelButton(Icons.Filled.Sms, countLabel(item.commentCount, "评论"), Color.White, onComment)
        IconLabelButton(
            if (item.isFavorited) Icons.Filled.Star else Icons.Filled.StarBorder,
            countLabel(item.favoriteCount, "收藏"),
            if (item.isFavorited) ColorPalette.color34 else Color.White,
            onFavorite,
        )
        IconLabelButton(Icons.Filled.Share, countLabel(item.shareCount, "分享"), Color.White, onShare)
        IconLabelButton(Icons.Filled.MoreHoriz, "更多", Color.White, onMore)
    }
}

private fun countLabel(count: Long, name: String): String = if (count > 0) formatCount(count) else name
