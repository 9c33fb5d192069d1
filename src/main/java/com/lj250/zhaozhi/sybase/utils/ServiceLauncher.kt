package com.lj250.zhaozhi.sybase.utils

import android.content.Context

/** The user's background services: the app runs none of its own, so there is nothing to start. */
object ServiceLauncher {
    @JvmStatic
    fun start(context: Context, uid: String) {
    }
}
