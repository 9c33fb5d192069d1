// Stand-in for the VAP animation player (io.github.tencent:vap) ScaleType.
package com.tencent.qgame.animplayer.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }
