/*
 * Wraps a gender code, rendering "1" as 男 and anything else as 女.
 */
package com.lj250.zhaozhi.sybase.model

data class Gender(
    val code: String
) {

    override fun toString(): String {
        return if (code == "1") "男" else "女"
    }
}
