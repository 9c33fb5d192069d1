/*
 * A page item that carries full entry-room data; a null liveUid becomes an empty uid.
 */
package com.lj250.zhaozhi.sylive.model

class LivePageItemRichModel(val roomData: CreateEnterRoomResp): LivePageItemModel(roomData.liveUid ?: "")
