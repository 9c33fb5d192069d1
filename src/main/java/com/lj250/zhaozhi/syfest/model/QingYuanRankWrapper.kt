/*
 * Bundles a list of ranking entries with an optional own entry, which is null by default, and
 * String fields that default to empty.
 */
package com.lj250.zhaozhi.syfest.model

data class QingYuanRankWrapper(
	var list: List<QingYuanRankModel> = listOf(),
	var own: QingYuanRankModel? = null,
	var rewardPool: String = "",
	var activeTime: String = "",
	var activeImg: String = "",
	var activeLeftImg: String = "",
	var activeRightImg: String = "",
	var activeUnit: String = "",
	var activeRule: String = "",
): java.io.Serializable
