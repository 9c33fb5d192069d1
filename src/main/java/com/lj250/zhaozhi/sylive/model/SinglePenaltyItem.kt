/*
 * Penalty entry built from optional text fields, with a check for usable entries.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SinglePenaltyItem(
    @SerializedName("thumb") val thumb: String? = "",
    @SerializedName("penaltyContent") val penaltyContent: String? = "",
    @SerializedName("giftId") val giftId: String? = "",
    @SerializedName("giftName") val giftName: String? = "",
): Serializable {
    fun isValid(): Boolean {
        // An entry needs both a non-blank gift id and non-blank penalty content, so
        // whitespace-only text fails.
        return !giftId.isNullOrBlank() && !penaltyContent.isNullOrBlank()
    }
}
