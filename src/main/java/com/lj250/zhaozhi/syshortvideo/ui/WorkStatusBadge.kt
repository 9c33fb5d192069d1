/*
 * Picks the badge for a work in the user's own list. Review and violation states take priority,
 * and only other states can show the private badge.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption

/**
 * 我的作品列表的徽章派生逻辑。
 * status 优先于 visibility；其余状态下仅在 showPrivate 且为私密时显示「私密」。
 */
fun ShortVideoItem.statusBadge(showPrivate: Boolean): WorkBadge? = when (status) {
    0 -> WorkBadge("审核中", ShortVideoColors.pendingBadge)
    2 -> WorkBadge("未通过", ShortVideoColors.dangerBadge)
    3 -> WorkBadge("下架", ShortVideoColors.dangerBadge)
    4 -> WorkBadge("严重违规", ShortVideoColors.dangerBadge)
    else ->
        if (showPrivate && visibility == VisibilityOption.PRIVATE.code)
            WorkBadge("私密", ShortVideoColors.privateBadge)
        else
            null
}
