/*
 * Event carrying an optional live uid, null when omitted.
 */
package app.live.room

data class SwitchRoomEvent(
  val liveUid: String? = null,
)
