package com.lj250.zhaozhi.sylive.presenter

internal object ComboGiftPositionChangePolicy {

    // True when any current Y differs from its paired target top.
    fun hasPositionChanged(
        currentYs: List<Float>,
        targetTops: List<Int>,
    ): Boolean {
        // zip stops at the shorter list, so unpaired extras are ignored and empty input gives
        // false.
        return currentYs.zip(targetTops).any { (currentY, targetTop) ->
            currentY != targetTop.toFloat()
        }
    }
}
