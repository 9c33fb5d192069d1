/*
 * Request carrying a non-null search key on top of SyReBaseModel.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReBuyItemSearchUser(
    val searchKey: String
) : SyReBaseModel()
