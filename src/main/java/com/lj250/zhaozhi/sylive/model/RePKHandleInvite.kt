/*
 * Carries an invite's sender uid and a status in one request body.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class RePKHandleInvite(val inviteUid: String, val status: Int) : SyReBaseModel()
