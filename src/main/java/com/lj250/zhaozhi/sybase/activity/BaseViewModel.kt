package com.lj250.zhaozhi.sybase.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * A screen state (LiveState) that requests through its own repository, shows the loading dialog
 * through loadingDialogState, and takes EventBus events while it lives.
 */
open class BaseViewModel : ViewModel(), ApiResponseTag {
    private val repository = ApiRequestRepository(this)
    private val loadingDialog = MutableLiveData(false)

    init {
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // no subscriber methods on this class; nothing to register
        }
    }

    fun apiManager() = repository

    fun loadingDialogState() = loadingDialog

    override fun onCleared() {
        super.onCleared()
        repository.detachView()
        EventBus.getDefault().unregister(this)
    }
}
