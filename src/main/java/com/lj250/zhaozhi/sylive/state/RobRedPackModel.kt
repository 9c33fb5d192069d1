/*
 * Data holder carrying a single amount value as a string.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.bt.base.BTBaseModel

data class RobRedPackModel(
	val amount: String
) : BTBaseModel()
