/*
 * Data holder pairing a list of RedPackResultBean entries with an optional RedPackBean, which
 * defaults to null.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean
import com.lj250.zhaozhi.sylive.model.redpack.RedPackResultBean

data class RobRedPackResult(
    var list: List<RedPackResultBean>,
    var info: RedPackBean? = null
) : BTBaseModel()
