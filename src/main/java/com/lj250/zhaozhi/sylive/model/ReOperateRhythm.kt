/*
 * Carries a single status value as an immutable, Serializable request model.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class ReOperateRhythm(val status: Int): Serializable {
}
