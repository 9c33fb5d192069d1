/*
 * Serves as the base for short-video view models. Subclasses supply `repo` and, optionally,
 * `onToast`. They run suspend work through `launchInScope` and report failures through
 * `showError`, which turns the error into a toast. `takeDown` is one shared action built from
 * these pieces. When the model is cleared, the scope's `Job` is cancelled, so unfinished work
 * stops.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.lifecycle.ViewModel
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 短视频模块 ViewModel 基类，托管协程作用域，提供通用的 takeDown。
 */
abstract class ShortVideoViewModel : ViewModel() {

    private val job = Job()
    /**
     * `Dispatchers.Main.immediate` starts blocks on the main thread without re-dispatching if
     * already there, and `job` is the parent of every launched coroutine.
     */
    protected val scope = CoroutineScope(Dispatchers.Main.immediate + job)

    /** 供子类访问短视频仓库 */
    protected abstract val repo: ShortVideoApi2

    /** Toast 回调；默认静默忽略 */
    protected open val onToast: (String) -> Unit = {}

    protected fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }

    protected fun showError(e: Throwable, fallback: String) {
        onToast(e.getErrorMessage(fallback))
    }

    /** 下架：以 bizId 和原因提交，成功后回调 onSuccess，失败时提示 */
    fun takeDown(item: ShortVideoItem, reason: String, onSuccess: () -> Unit) {
        launchInScope {
            // Any exception from the call becomes a toast rather than propagating, and `onSuccess`
            // runs on the main thread.
            runCatching { repo.adminTakeDown(item.bizId, reason) }
                .onSuccess { onSuccess() }
                .onFailure { e -> showError(e, "下架失败") }
        }
    }

    override fun onCleared() {
        // Cancelling the parent `job` stops every coroutine started through `launchInScope` at
        // once.
        job.cancel()
        super.onCleared()
    }

}
