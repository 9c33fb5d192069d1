/*
 * An event that carries a CheckVersionModel and is marked Serializable.
 */
package com.lj250.zhaozhi.sybase.utils

import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import java.io.Serializable

data class UpdateEvent(val data: CheckVersionModel) : Serializable
