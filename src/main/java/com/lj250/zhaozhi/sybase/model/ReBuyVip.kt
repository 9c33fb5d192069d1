/*
 * SyReBaseModel request carrying payTypeId and vipId, both defaulting to empty strings.
 */
package com.lj250.zhaozhi.sybase.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

class ReBuyVip(
    val payTypeId: String = "",
    val vipId: String = "",
) : SyReBaseModel()
