/*
 * Bundles a chosen video's path, Uri, millisecond duration and optional thumbnail bitmap into one
 * value.
 */
package com.lj250.zhaozhi.syshortvideo.upload

import android.graphics.Bitmap
import android.net.Uri
import java.io.Serializable

data class SelectedVideo(
    val path: String,
    val uri: Uri,
    val durationMs: Long,
    val thumbnail: Bitmap?
) : Serializable
