/*
 * Serializable query holding one non-null integer wallet type.
 */
package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

data class ReQueryWalletInfo(
    val walletType: Int
) : Serializable
