/*
 * Bundles a teams IntArray with a PK time; equals compares the array by reference, not by
 * contents.
 */
package com.lj250.zhaozhi.sylive.model.ninepk

import java.io.Serializable

data class ReNinePkConfirm(
    val teams: IntArray,
    val pkTime: Int
) : Serializable
