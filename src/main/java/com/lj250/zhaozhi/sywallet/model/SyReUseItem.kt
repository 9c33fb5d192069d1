package com.lj250.zhaozhi.sywallet.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/**
 *   道具使用与报废状态的实体
 *   String propId  道具id
 *   String type  道具类型
 *   String status  报废状态
 */
data class SyReUseItem(var propId: String?, var type: String?, var status: String?) : SyReBaseModel() {

}
