package roomevent

/** The current user went on (isUp) or off a seat of the room. */
data class MicroUpStatusChangeEvent(val isUp: Boolean)
