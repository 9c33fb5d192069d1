/*
 * Loads a URL into the ImageView through GlideUtils; null or blank URLs leave the view unchanged.
 */
package com.lj250.zhaozhi.sybase.utils

import android.widget.ImageView
import com.lj250.zhaozhi.glideutils.GlideUtils

fun ImageView.loadImage(url: String?) {
    if (url.isNullOrBlank()) return
    GlideUtils.loadImage(context, url, this)
}
