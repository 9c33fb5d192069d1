package com.lj250.zhaozhi.sybase.bridge

import java.io.Serializable

/**
 * H5 通过 [BizJsBridge.setCanCancel] 请求 Native 宿主允许关闭当前页 / 弹窗。
 *
 * [hostTag] 为创建 [BizJsBridge] 时传入的宿主标签。
 */
class SetCanCancelEvent(val hostTag: String? = null) : Serializable
