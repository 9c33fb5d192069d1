/*
 * Base ViewModel that owns an ApiRequestRepository bound to itself and stays registered with
 * EventBus from construction until onCleared. onCleared then closes the loading-event channel,
 * detaches the repository and unregisters.
 */
package com.lj250.zhaozhi.sybase.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import kotlinx.coroutines.channels.Channel
import loading.HttpLoadingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SyBaseViewModel: ViewModel(), HttpRefreshListener {
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    protected val eventChannel: Channel<HttpLoadingEvent> = Channel(Channel.BUFFERED)
    protected val manager = ApiRequestRepository(this)

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEvent(noSub: ApiRequestRepository) {

    }

    override fun onCleared() {
        super.onCleared()
        eventChannel.close()
        manager.detachView()
        EventBus.getDefault().unregister(this)
    }
}
