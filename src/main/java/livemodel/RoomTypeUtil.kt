package livemodel

import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp

object RoomTypeUtil {
    /** A nine-seat room with cameras (roomType "9", category other than the voice category "4"). */
    @JvmStatic
    fun isSpecialRoom(resp: CreateEnterRoomResp): Boolean = resp.roomType == "9" && resp.category != "4"
}
