/*
 * Request body that wraps a list of photo strings on BTBaseModel.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

data class ReAddPhoto(
    val photo: List<String>
) : BTBaseModel()
