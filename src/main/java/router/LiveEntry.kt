package router

import android.app.Activity

/** Opens going live in place of the live preview screen. */
fun interface LiveEntry {
    fun open(activity: Activity)
}
