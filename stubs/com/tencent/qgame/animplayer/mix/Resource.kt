// Stand-in for the VAP animation player (io.github.tencent:vap) Resource: one mixed-in slot (image or text) by tag.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(var id: String = "", var tag: String = "") {
    var bitmap: Bitmap? = null
}
