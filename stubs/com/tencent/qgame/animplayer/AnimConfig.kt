// Stand-in for the VAP animation player (io.github.tencent:vap) AnimConfig: the animation's size and frames.
package com.tencent.qgame.animplayer

class AnimConfig {
    var width = 0
    var height = 0
    var fps = 0
    var totalFrames = 0
    var isMix = false
}
