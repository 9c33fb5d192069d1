/*
 * Prepends AppConf.glaceType plus "_" to a string, and returns it unchanged when glaceType is null
 * or blank.
 */
package com.lj250.bt.utils

import com.lj250.zhaozhi.sybase.utils.AppConf

/**
 * description : 在字符串前加上当前配置的前缀，未配置时原样返回
 * For example: xxx_
 **/
fun String.withPrefix(): String {
    val prefixKey = AppConf.glaceType
    return if (prefixKey.isNullOrBlank()) this else
        AppConf.glaceType + "_" + this
}
