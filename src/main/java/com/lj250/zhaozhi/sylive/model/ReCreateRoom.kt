/*
 * Request data for creating a live room; backgroundId (the cover) is optional and defaults to
 * null.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReCreateRoom(
    val roomTypeId: String,     //房间类型
    val roomType: String,       //房间类型名称
    val title: String,          //直播间标题
    val backgroundId: String? = null  //开播封面
) : SyReBaseModel()
