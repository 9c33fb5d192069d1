/*
 * Serializable holder for a single mutable code string.
 */
package com.lj250.zhaozhi.sylogin.models.request

import java.io.Serializable

data class FetchCodeModel(
    var code: String
) : Serializable
