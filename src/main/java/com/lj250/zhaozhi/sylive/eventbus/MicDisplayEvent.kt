/*
 * Event for a mic user leaving or returning; Gson maps the JSON field status to hasLeft.
 */
package com.lj250.zhaozhi.sylive.eventbus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class MicDisplayEvent : Serializable {
    data class OnMicLeaveResume(
        val uid: String?,
        @SerializedName("status") val hasLeft: Boolean = false
    ) : MicDisplayEvent()
}
