/*
 * Holds one nullable cashId; data-class equality compares only that field.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

data class ReWxWithdraw(
        val cashId: String?
) : BTBaseModel()
