/*
 * Lists the room types and backgrounds offered for a new live room, plus optional tips.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

data class CreateLiveModel(
    var roomType: List<CreateLiveTypeModel>,
    var background: List<LiveBgModel>,
    var tips: String? = null
) : BTBaseModel()
