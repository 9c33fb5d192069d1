package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 直播分辨率
 */

data class LiveResolution(
    /**
     * 音频采样编码
     */
    @SerializedName("audiobitrate")
    var audioBitrate: String? = "",

    /**
     * 音频采样率
     */
    @SerializedName("audiorate")
    var audioRate: String? = "",

    /**
     * 选择的比特率
     */
    @SerializedName("bitrate")
    var bitRate: String? = "",

    /**
     * 最大比特率
     */
    @SerializedName("bitrate_max")
    var bitRateMax: String? = "",

    /**
     * 最小比特率
     */
    @SerializedName("bitrate_min")
    var bitRateMin: String? = "",

    /**
     * 编码模式
     */
    @SerializedName("codingmode")
    var codingMode: String? = "",

    /**
     * 选择的帧率
     */
    @SerializedName("fps")
    var fps: String? = "",

    /**
     * 最大帧率
     */
    @SerializedName("fps_max")
    var fpsMax: String? = "",

    /**
     * 最小帧率
     */
    @SerializedName("fps_min")
    var fpsMin: String? = "",

    /**
     * 关键帧间隔
     */
    @SerializedName("gop")
    var gop: String? = "",

    /**
     * 是否自动
     */
    @SerializedName("isauto")
    var isAuto: String? = "",

    /**
     * 预览时的帧率
     */
    @SerializedName("preview_fps")
    var previewFps: String? = "",

    /**
     * 预览时的分辨率
     */
    @SerializedName("preview_resolution")
    var previewResolution: String? = "",

    /**
     * 选择的分辨率
     */
    @SerializedName("resolution")
    var resolution: String? = "",

    /**
     * 直播时的最大音量
     */
    @SerializedName("maxVolume")
    var maxVolume: String? = "",

    /**
     * 音频输出方案
     */
    @SerializedName("audioRoute")
    var audioRoute: String? = "MEDIA"

  ) : Serializable
