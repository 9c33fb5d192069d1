package com.lj250.bt.syutil

import android.content.Context
import android.net.Uri

/** The deep link the app was opened with, kept until the main screen has acted on it. */
object SchemeUtils {
    private var pendingUri: Uri? = null

    @JvmStatic
    fun setPendingUri(context: Context, uri: Uri?) {
        pendingUri = uri
    }

    @JvmStatic
    fun getPendingUri(context: Context): Uri? = pendingUri

    @JvmStatic
    fun clearPendingUri(context: Context) {
        pendingUri = null
    }
}
