package com.lj250.bt.syutil

import android.content.Context
import android.net.Uri
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.utils.RouteUtils

/** Deep links back into the app (syhome.activitys.BackToAppActivity). */
object UriHandler {
    /** Keeps the link for the main screen. */
    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        SchemeUtils.setPendingUri(context, uri)
    }

    /** Starts the app from its start screen when its main screen isn't running. */
    @JvmStatic
    fun resumeApp(context: Context) {
        if (SyMainActivity.getRootInstance() == null) {
            RouteUtils.openAppStart(context)
        }
    }
}
