/*
 * Request sent when a live ends; abnormal defaults to false.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class ReEndLive(
    val abnormal: Boolean = false,      //是否异常关闭
) : Serializable
