package penaltyevent

import app.live.room.PenaltyData

/** IM "livePenalty": the room's penalty list changed. */
data class LivePenaltyEvent(val data: PenaltyData?)
