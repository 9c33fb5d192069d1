package livemodel

/** The room's penalty panel state (title and items), as LiveState names it. */
typealias LiveMessageState = app.live.room.PenaltyData
