/*
 * Error log event with an integer type, such as the LOG_ codes in its companion, plus data and a
 * mutable remark.
 */
package com.lj250.zhaozhi.sylive.eventbus

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class OnErrorEvent(val type: Int, val data: String, var remark: String?) :
    SyReBaseModel() {
    companion object {
        const val LOG_GIFT = 451
        const val LOG_BEAUTY = 452
        const val LOG_DOWNLOAD = 453
        const val LOG_PLAY = 454
        const val LOG_PUSH = 455
        const val LOG_IM_RED_PACK = 456

    }
}
