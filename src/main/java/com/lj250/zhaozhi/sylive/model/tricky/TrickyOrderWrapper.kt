/*
 * Pairs two lists of order entries, beginList and notBeginList, as one Serializable value.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import java.io.Serializable

data class TrickyOrderWrapper(
    val beginList: List<TrickyOrderData>,
    val notBeginList: List<TrickyOrderData>,
) : Serializable
