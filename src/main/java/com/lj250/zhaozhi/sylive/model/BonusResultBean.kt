/*
 * Describes one bonus result filled from JSON keys through Gson. It turns the numeric bonus type
 * into a string resource and flags the types 903 to 906.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.R
import java.io.Serializable

data class BonusResultBean(
    @SerializedName("name")
    val bonusName: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("imgUrl")
    val icon: String?,
    @SerializedName("describe")
    val description: String?,
    @SerializedName("type")
    val bonusType: Int?
) : Serializable {
    companion object {
        const val BT_DIAMOND = 901
        const val BT_CASH = 902
        const val BT_GIFT = 903
        const val BT_GARLAND = 904
        const val BT_CAR = 905
        const val BT_ENTITY = 906

        /**
         * The keys repeat the BT_ constant values, so a new type needs an entry here or
         * bonusLocation returns null for it.
         */
        val locationMap = mapOf(
            901 to R.string.redpack_diamond,
            902 to R.string.redpack_cash,
            903 to R.string.redpack_gift,
            904 to R.string.redpack_garland,
            905 to R.string.redpack_car,
            906 to R.string.redpack_entity
        )
    }

    /**
     * Returns null when bonusType is null or has no entry; runCatching also turns any error from
     * the lookup into null.
     */
    fun bonusLocation(): Int? = runCatching { locationMap[bonusType] }.getOrNull()

    fun rich(): Boolean {
        // A null or unlisted type gives false; for example, 905 gives true and 901 gives false.
        return bonusType in listOf(BT_GIFT, BT_CAR, BT_GARLAND, BT_ENTITY)
    }
}
