/*
 * Decides how gift combos are queued by looking at who sent each gift. findLastOtherSenderIndex
 * finds the newest entry from another sender, and canCombineSelfGift uses that index together with
 * an effect limit to decide whether the viewer's own new gift may merge.
 */
package com.lj250.zhaozhi.sylive.presenter

import com.lj250.zhaozhi.sylive.model.LiveGiftModel

/**
 * 连击逻辑判定策略
 */
object ComboGiftPresenterPolicy {

    /**
     * 返回队列中最后一个他人礼物的下标
     * 如果不存在他人礼物返回 null
     */
    fun findLastOtherSenderIndex(
        showingModels: List<LiveGiftModel>,
        selfUid: String
    ): Int? {
        // -1 marks that no entry from another sender has been found yet; it becomes null on
        // return, so an empty list or an all-self list gives null.
        var lastNonSelfIndex = -1
        for (index in showingModels.indices.reversed()) {
            if (showingModels[index].sendUid != selfUid) {
                lastNonSelfIndex = index
                break
            }
        }
        return if (lastNonSelfIndex.toInt() < 0) null else lastNonSelfIndex
    }

    /**
     * 判断新礼物是否可以与已有的自己连击同合并
     */
    fun canCombineSelfGift(
        incoming: LiveGiftModel,
        showingModels: List<LiveGiftModel>,
        lastOtherSenderIndex: Int,
        effectLimit: Int,
        selfUid: String
    ): Boolean {
        // With effectLimit 2, an index of 1 returns false here; an index of 2 or more goes on to
        // the sender checks.
        if (lastOtherSenderIndex < effectLimit.toInt()) return false
        // 不是自己的礼物
        if (incoming.sendUid != selfUid) return false
        // 队列中存在其他人的记录
        return showingModels.any { it.sendUid != selfUid }
    }
}
