/*
 * Event payload wrapping a nullable AnchorCardData; equals compares that bean.
 */
package com.lj250.zhaozhi.sylive.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.theme.AnchorCardData

@StabilityInferred(parameters = 1)
data class OnLiveRecommendEvent(val bean: AnchorCardData?)
