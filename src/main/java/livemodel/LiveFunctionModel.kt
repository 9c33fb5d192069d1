package livemodel

/** The room's function items, as LiveState names them. */
typealias LiveFunctionModel = app.live.room.FunctionFilter
