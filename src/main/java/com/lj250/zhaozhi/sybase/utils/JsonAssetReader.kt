/*
 * Reads a whole asset file as text through the app-wide root application, returning null on any
 * exception.
 */
package com.lj250.zhaozhi.sybase.utils

/**
 * JSON 资源文件读取工具。
 */
object JsonAssetReader {

    /** 同步读取 assets 下的文本文件。失败返回 null。 */
    fun readAssetText(fileName: String): String? {
        return try {
            AppConf.rootApp.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
    }
}
