/*
 * Request body carrying a real name and ID card number, both required.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReFaceParam(
    val realName: String,
    val idCard: String
) : SyReBaseModel()
