/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package com.lj250.zhaozhi.sybase.utils

import java.security.MessageDigest

object Md5Utils {

    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        // %02x turns each byte into two digits, so 10 becomes 0a and -1 becomes ff.
        return digest.joinToString("") { byte ->
            String.format("%02x", byte)
        }
    }
}
