package com.lj250.bt.views

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

/**
 * Constructed enabled; handleOnBackPressed clears isLoading, ending the loading state.
 */
class LoadingBackCallback(private val isLoading: MutableState<Boolean>) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        //默认直接消失
        isLoading.value = false
    }

}
