/*
 * Holds an optional active id as a serializable value object.
 */
package com.lj250.zhaozhi.syfest.model

data class CompleteQXLanternModel(
    val activeId: String? = "",
): java.io.Serializable
