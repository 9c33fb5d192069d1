package com.lj250.zhaozhi.sylive.util

import i6.RefreshFollowListEvent
import org.greenrobot.eventbus.EventBus

/** The live data the home screen shows: asks the home tab to re-fetch the rooms of the users one follows. */
object LiveDataUtil {
    @JvmStatic
    fun refresh() {
        EventBus.getDefault().post(RefreshFollowListEvent())
    }
}
