/*
 * Describes one system check item whose id is one of the CHECK_ constants; changeEnable stores a
 * check result in btnEnabled as "1" or "0", and checkEnable reads it back.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.bt.base.BTBaseModel

class SyCheckSysModel : BTBaseModel() {
    companion object {
        const val CHECK_VERSION = "checkVersion" //>版本检测
        const val CHECK_MIC = "checkMicrophone" // >麦克风检测
        const val CHECK_CAMERA = "checkCamera" // >摄像头检测
        const val CHECK_PHONE = "checkPhone" // >手机号检测
        const val CHECK_ALIPAY = "checkAlipay" // >支付宝检测
        const val CHECK_WECHAT = "checkWechat" // >微信检测
        const val CHECK_ID = "checkID" // >身份证检测
    }

    var id: String? = null // item 类型
    var title: String? = null // > 标题
    var content: String? = null // > 描述
    var iconId: Int? = null // > 图标资源
    var icon: String? = null // > 图标
    var btnContent: String? = null // >  按钮名称
    var btnEnabled: String? = null // > 检测不正常禁止跳转

    fun changeEnable(checkResult: Boolean) {
        btnEnabled = if (checkResult) "1" else "0"
    }

    /**
     * Only "1" counts as enabled, so a null btnEnabled, as before any changeEnable call, reads as
     * disabled, as does a failed check.
     */
    fun checkEnable(): Boolean {
        return "1" == btnEnabled
    }
}
