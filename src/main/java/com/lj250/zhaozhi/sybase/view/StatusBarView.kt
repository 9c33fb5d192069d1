/*
 * A blank view whose height equals the system status bar height and whose width follows the
 * parent's measure spec.
 */
package com.lj250.zhaozhi.sybase.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StatusBarView : View {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Looks up the platform dimen status_bar_height by name on each read. If no such resource is
     * found, the height is 0 and the view collapses.
     */
    private val statusBarHeight: Int
        get() {
            var statusBarHeight = 0
            val resourceId = this.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            if (resourceId > 0) {
                statusBarHeight = this.resources.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val statusBarHeight = this.statusBarHeight
        // The height spec is ignored entirely, and the height is recomputed on every measure pass.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), statusBarHeight)
    }
}
