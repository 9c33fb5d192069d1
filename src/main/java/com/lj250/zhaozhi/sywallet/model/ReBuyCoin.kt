/*
 * Serializable coin purchase request pairing a pay type id with a rule id.
 */
package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

data class ReBuyCoin(
    val payTypeId: String?,
    val ruleId: String?
) : Serializable
