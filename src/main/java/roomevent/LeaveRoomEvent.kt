package roomevent

/** The user uid leaves the room (the room frees the user's seat). */
data class LeaveRoomEvent(val uid: String?)
