/*
 * Carries a nullable gift image and bean count, both as strings.
 */
package app.live.room

data class ComboSendModel(
  val giftImg: String?,
  val beanCount: String?,
)
