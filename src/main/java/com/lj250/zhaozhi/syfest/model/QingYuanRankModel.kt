/*
 * Maps one ranking entry that names both a receiver and a sender into a list row. Gson fills the
 * nullable String fields by their serialized names, so the Kotlin names can change but the keys
 * must not. toQXRankListData then builds two user models plus the shared totals.
 */
package com.lj250.zhaozhi.syfest.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.syfest.fragment.QXRankListData
import com.lj250.zhaozhi.syfest.fragment.QiQiaoRankUserModel

data class QingYuanRankModel(
	@SerializedName("avatar")
	var avatar: String? = "",

	@SerializedName("nickname")
	var nickname: String? = "",

	@SerializedName("rewardPoolAmount")
	var rewardPoolAmount: String? = "",

	@SerializedName("sendCount")
	var sendCount: String? = "",

	@SerializedName("sendUid")
	var sendUid: String? = "",

	@SerializedName("sendUserAvatar")
	var sendUserAvatar: String? = "",

	@SerializedName("sendUserCode")
	var sendUserCode: String? = "",

	@SerializedName("sendUserNickname")
	var sendUserNickname: String? = "",

	@SerializedName("totalRecv")
	var totalRecv: String? = "",

	@SerializedName("uid")
	var receiverUid: String? = "",

	@SerializedName("userCode")
	var userCode1: String? = ""

): java.io.Serializable {
	// The receiver comes first in the list, the sender second.
	fun toQXRankListData(code: String?): QXRankListData {
		// Each user model copies four fields from its own matching set, and nulls are assigned as
		// they are.
		val userList: List<QiQiaoRankUserModel> = listOf(
			QiQiaoRankUserModel().apply {
				uid = receiverUid
				avatarUrl = avatar
				name = nickname
				userCode = userCode1
			},
			QiQiaoRankUserModel().apply {
				uid = sendUid
				avatarUrl = sendUserAvatar
				name = sendUserNickname
				userCode = sendUserCode
			}
		)
		// Arguments go in by position, so this order must match the QXRankListData constructor.
		// The code value comes from the caller, not from JSON.
		return QXRankListData(
			userList,
			totalRecv,
			code,
			sendCount,
			rewardPoolAmount
		)
	}
}
