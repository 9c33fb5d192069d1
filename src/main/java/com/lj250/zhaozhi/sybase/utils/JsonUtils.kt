/*
 * Static fastjson helpers that route every call through safeCall, so a parse or lookup error turns
 * into a fallback value. The list helpers fall back to an empty list, the getters fall back to -1,
 * "" or an empty array, and the other helpers fall back to null.
 */
package com.lj250.zhaozhi.sybase.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import java.util.Optional

class JsonUtils {

    companion object {
        /**
         * 执行 block，出现异常时返回 null
         */
        private fun <T> safeCall(block: () -> T?): T? = runCatching { block() }.getOrNull()

        @JvmStatic
        fun parseArray(json: String?): JSONArray? = safeCall {
            JSON.parseArray(json)
        }

        /**
         * 将数组转成字符串后按 JSON 数组解析
         */
        @JvmStatic
        fun <T> parseListFromArray(array: Array<String>?, clazz: Class<T>): List<T> {
            return safeCall {
                // contentToString writes the elements without quotes, e.g. ["1","2"] becomes "[1,
                // 2]", so only elements that are valid JSON values on their own can be parsed.
                val strArray = array.contentToString()
                // A null result or a thrown error falls through to a new empty ArrayList.
                JSON.parseArray(strArray, clazz)?.toMutableList()
            } ?: ArrayList()
        }

        @JvmStatic
        fun <T> parseList(json: String?, clazz: Class<T>): List<T> {
            return safeCall {
                JSON.parseArray(json, clazz)?.toMutableList()
            } ?: ArrayList()
        }

        @JvmStatic
        fun parseObject(json: String?): JSONObject? = safeCall {
            JSON.parseObject(json)
        }

        @JvmStatic
        fun <T> parseBean(json: String?, clazz: Class<T>): T? = safeCall {
            JSON.parseObject(json, clazz)
        }

        @JvmStatic
        fun <T> toOptional(obj: JSONObject?, clazz: Class<T>): Optional<out T> = safeCall {
            // Both a null obj and a failed conversion give an empty Optional, never null.
            Optional.ofNullable(obj?.toJavaObject(clazz))
        } ?: Optional.ofNullable(null)

        @JvmStatic
        fun <T> toBean(obj: JSONObject?, clazz: Class<T>): T? = safeCall {
            obj?.toJavaObject(clazz)
        }

        @JvmStatic
        fun getLong(obj: JSONObject?, key: String?): Long = safeCall {
            obj?.getLongValue(key)
        } ?: -1L

        @JvmStatic
        fun getString(obj: JSONObject?, key: String?): String = safeCall {
            // A missing key gives null from getString, which becomes "".
            obj?.getString(key)
        } ?: ""

        @JvmStatic
        fun getInt(obj: JSONObject?, key: String?): Int = safeCall {
            // getInteger returns null for a missing key, so both a missing key and a null obj give
            // -1.
            obj?.getInteger(key)
        } ?: -1

        @JvmStatic
        fun getJSONArray(obj: JSONObject?, key: String?): JSONArray = safeCall {
            // Each fallback is a new, empty JSONArray.
            obj?.getJSONArray(key)
        } ?: JSONArray()

        fun getBoolean(obj: JSONObject?, key: String?): Boolean? = safeCall {
            obj?.getBoolean(key)
        }


    }


}
