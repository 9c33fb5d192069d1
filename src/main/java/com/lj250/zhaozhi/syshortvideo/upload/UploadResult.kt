/*
 * Groups a video id, video URL and cover URL as one serializable value.
 */
package com.lj250.zhaozhi.syshortvideo.upload

import java.io.Serializable

data class UploadResult(
    val videoId: String,
    val videoUrl: String,
    val coverUrl: String
) : Serializable
