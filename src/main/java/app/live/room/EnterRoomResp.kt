/*
 * Adds a flag that is true only when category equals "6".
 */
package app.live.room

import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp

internal val CreateEnterRoomResp.isCategorySix: Boolean get() = category == "6"
