package com.lj250.zhaozhi.sylive.fragment

// 直播间开关控制
data class SwitchBean(
    val id: String,
    val name: Int,
    val enabled: Boolean,
)
