/*
 * Builds three request-signing values from the current Unix time in seconds and per-call random
 * characters; CoinApi sends them as headers xp1, xp2 and xp3. Callers read the returned list by
 * index 0 to 2, so its order must stay fixed.
 */
package com.lj250.zhaozhi.sybase.http

import com.lj250.zhaozhi.sybase.utils.Md5Util.md5

object QueryUtil {


    private fun getFixedKey(): String = "3892"

    @JvmStatic
    fun buildSignParts(): List<String> {

        val fixedKey = getFixedKey()

        // 生成包含数字的列表
        val keyNums: List<Int> = fixedKey.map { it.toString().toInt() }

        // 添加时间相关内容到 parts
        val timestamp = System.currentTimeMillis() / 1000
        // split("") gives each digit plus an empty string at each end. Those are filtered out of
        // timeParts, and joining with "" drops them from xp1, so xp1 equals the plain timestamp.
        val splitParts = timestamp.toString().split("")
        val timeParts = splitParts.filter { it.isNotEmpty() }.toMutableList()

        // 生成随机字符列表
        val chars = ('a'..'z') + ('0'..'9')
        val magicParts = StringBuilder()

        for (num in keyNums) {
            // 在 timeParts 随机插入字符
            val randomChar = chars.random().toString()
            // Each key digit, in order, is an insert index into the growing list, and later digits
            // shift right. For example, inserting x at index 2 into 1,7,0,0 gives 1,7,x,0,0.
            timeParts.add(num, randomChar)

            // 在 magicParts 添加插入的字符
            magicParts.append(randomChar)
        }
        val timePart = timeParts.joinToString("")


        // 最终生成签名字段 xp3：对 timeParts 进行两次 md5
        val xp3: String = timePart.md5().md5()

        // 返回签名字段，xp1 为未插入字符的原始时间戳
        return listOf(splitParts.joinToString(""), magicParts.toString(), xp3)
    }
}
