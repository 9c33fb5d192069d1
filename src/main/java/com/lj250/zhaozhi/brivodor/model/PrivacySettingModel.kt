/*
 * Holds one privacy setting row, whose open state is the string "1" or "0"; setChecked writes that
 * string and checkOpen reads it back, while the PVC_ID constants name the settings.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.bt.base.BTBaseModel

class PrivacySettingModel : BTBaseModel() {

    companion object {
        //在线状态
        const val PVC_ID_ONLINE = "online"
        //青少年模式
        const val PVC_ID_TEEN = "teens"
        //守护模式
        const val PVC_ID_GUARD = "guard"
        //CP标识
        const val PVC_ID_CP = "cp"
    }

    var id: String? = null
    var settingsName: String? = null
    var settingsContent: String? = null
    // 是否开启
    var openStatus: String? = null

    /**
     * Only "1" counts as open, so a null or any other value reads as closed.
     */
    fun checkOpen(): Boolean {
        // 0 或 1
        return "1" == openStatus
    }

    fun setChecked(isChecked: Boolean) {
        openStatus = if (isChecked) "1" else "0"
    }
}
