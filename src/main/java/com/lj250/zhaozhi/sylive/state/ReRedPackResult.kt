/*
 * Data class carrying a single redId, typed as a RedPackBase.
 */
package com.lj250.zhaozhi.sylive.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ReRedPackResult(val redId: String) : RedPackBase()
