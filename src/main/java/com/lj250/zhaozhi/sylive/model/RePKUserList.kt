/*
 * Wraps one search key string as a request body on the shared base model.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class RePKUserList(val searchKey: String) : SyReBaseModel()
