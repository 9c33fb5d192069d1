/*
 * Loads url into this ImageView through GlideUtils only when url is neither null nor blank.
 */
package com.lj250.zhaozhi.sybase.utils

import android.widget.ImageView
import com.lj250.zhaozhi.glideutils.GlideUtils

fun ImageView.loadUrl(url:String?) {
    //判断url是否为空
    if (url != null && url.isNotBlank()) {
        GlideUtils.loadImage(context, url, this)
    }
}
