/*
 * Gson-mapped pairing of a penalty title with its item list, keyed penaltyTitle and list.
 */
package app.live.room

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylive.model.SinglePenaltyItem

data class EditPenaltyBody(
  @SerializedName("penaltyTitle")
  val penaltyTitle: String,
  @SerializedName("list")
  val list: List<SinglePenaltyItem>,
)
