/*
 * Holds a penalty title and items from penaltyTitle and penaltyList, defaulting to a fixed title
 * and empty list.
 */
package app.live.room

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylive.model.SinglePenaltyItem

data class PenaltyData(
  @SerializedName("penaltyTitle")
  val title: String? = "玩法",
  @SerializedName("penaltyList")
  val items: List<SinglePenaltyItem>? = emptyList(),
)
