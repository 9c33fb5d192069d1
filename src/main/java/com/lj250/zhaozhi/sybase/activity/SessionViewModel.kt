/*
 * Base ViewModel that registers on EventBus when built and unregisters in onCleared, holding a
 * buffered channel of loading events, a Compose show flag, and a repository tagged with this
 * model. onCleared closes the channel, detaches the repository and unregisters.
 */
package com.lj250.zhaozhi.sybase.activity

import loading.HttpLoadingEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import kotlinx.coroutines.channels.Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SessionViewModel : ViewModel(), ApiResponseTag {

    protected val eventChannel = Channel<HttpLoadingEvent>(Channel.BUFFERED)

    val showState = mutableStateOf(false)

    protected val sessionManager = ApiRequestRepository(this)

    //默认通用事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEvent(noSub: ApiRequestRepository) {
    }

    init {
        EventBus.getDefault().register(this);
    }

    override fun onCleared() {
        super.onCleared()
        eventChannel.close()
        sessionManager.detachView()
        EventBus.getDefault().unregister(this)
    }
}
