/*
 * Live bonus query whose only field, searchTime, is null unless the caller sets it.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReQueryLiveBonus(
    var searchTime: String? = null
) : SyReBaseModel()
