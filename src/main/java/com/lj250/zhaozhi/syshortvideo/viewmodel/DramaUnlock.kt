/*
 * Buys a drama collection on the server, then re-checks the current episode's access and writes
 * the results into DramaStore and DramaEpisodeLoader. Every failure before that check, except
 * cancellation, comes back as a Failure carrying a user message rather than an exception. The
 * canWatch value from the check chooses between Idle and two Success messages.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import com.lj250.zhaozhi.sylive.util.LogUtil
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult
import java.util.concurrent.CancellationException

/** 合集购买。 */
object DramaUnlock {
    private val repository: ShortVideoApi2 = ShortVideoApiHolder.getApi()

    /**
     * 购买合集：先按 dramaId 确认解锁，再按 bizId 复核本集观看权，
     * 并同步缓存的合集价格与本集解锁状态。
     */
    suspend fun purchase(dramaId: Long, bizId: Long): PurchaseResult {
        // Non-positive ids are rejected before any network call.
        if (dramaId <= 0) {
            LogUtil.logDebug("DramaUnlock", "purchase 跳过：dramaId=$dramaId 不是合法合集主键")
            return PurchaseResult.Failure("合集信息异常，请退出重进后再试")
        }
        val unlocked = try {
            repository.buyDrama(dramaId)
        } catch (e: CancellationException) {
            // 取消必须重抛，不能当作购买失败。
            throw e
        } catch (e: Exception) {
            LogUtil.logDebug("DramaUnlock", "buyDrama 失败 dramaId=$dramaId: ${e.message}")
            return PurchaseResult.Failure(e.getErrorMessage("支付失败，请稍后重试"))
        }
        if (!unlocked) {
            LogUtil.logDebug("DramaUnlock", "buyDrama 未确认解锁 dramaId=$dramaId")
            return PurchaseResult.Failure("支付未完成，请稍后重试")
        }

        // 按 bizId 复核本集观看权，并回写合集价格与本集解锁状态。
        val checkResult = repository.checkVisible(bizId)
        val info = (checkResult as? VideoCheckResult.Visible)?.info
        info?.totalPrice?.let { DramaStore.mergeCollectionPrice(dramaId.toString(), it) }
        val canWatch = info?.canWatch
        // Any nonzero canWatch marks the episode unlocked, but only 1 triggers the reload and the
        // Idle result below.
        canWatch?.let { DramaStore.setEpisodeUnlocked(bizId, it != 0) }
        LogUtil.logDebug(
            "DramaUnlock",
            "purchase 完成 dramaId=$dramaId bizId=$bizId unlocked=$unlocked canWatch=$canWatch totalPrice=${info?.totalPrice}",
        )
        // 已确认可看：重置并重新加载该合集的分集。
        if (canWatch == 1) {
            DramaEpisodeLoader.apply {
                reset(dramaId)
                ensure(dramaId)
            }
        }
        // Example: canWatch 1 gives Idle, 0 gives the sync message, and null or any other value
        // gives the confirming message.
        return when (canWatch) {
            1 -> PurchaseResult.Idle
            0 -> PurchaseResult.Success("已支付成功，本集观看权同步中，请退出后重新进入")
            else -> PurchaseResult.Success("已支付成功，观看权确认中，请稍后重新进入本集")
        }
    }
}
