/*
 * Request body carrying one required, non-null authOrderNo string.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReFaceSuc(
    val authOrderNo: String
) : SyReBaseModel()
