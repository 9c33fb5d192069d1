package com.lj250.zhaozhi.sybase.utils

import java.security.MessageDigest

/**
 * Adds String.md5(), which hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex
 * characters.
 */
object Md5Util{
    //md5加密
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { toHex(it) }
    }

    private  fun toHex(byte: Byte): String = "%02x".format(byte)

}
