/*
 * Extension helpers for MicStatusBean turn its position and side into labels, colors and string
 * resources, cycle the side, copy state from another bean, and build a live URL. Side 1 maps to
 * red resources, 2 to blue, and any other value to a neutral one, so all three side helpers agree.
 */
package app.live.room

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.dalmero.youxin.R

internal fun MicStatusBean.getPositionLabel(): String = when (position) {
  0 -> "主播"
  else -> "${position}麦"
}

@Composable
@JvmName("getSideButtonColor")
fun MicStatusBean.getSideButtonColor(): Color = when (side) {
  1 -> colorResource(R.color.pk_side_bg_red)
  2 -> colorResource(R.color.pk_side_bg_blue)
  else -> colorResource(R.color.transparent)
}

internal fun MicStatusBean.getSideGradientColors(): IntArray = when (side) {
  1 -> intArrayOf(R.color.sy_side_red0, R.color.sy_side_red1)
  2 -> intArrayOf(R.color.sy_side_blue0, R.color.sy_side_blue1)
  else -> intArrayOf(R.color.transparent_half, R.color.transparent_half)
}

internal fun MicStatusBean.getSideLabelRes() = when (side) {
  1 -> R.string.red_side
  2 -> R.string.blue_side
  else -> R.string.not_in
}

internal fun MicStatusBean.rotateSide() {
  // Cycles 0 to 1 to 2 to 0; side 2 becomes (2+1)%3 = 0, the neutral case.
  side = (side + 1) % 3
}

fun String?.appendLiveParams(): String {
  val url = this
  val usersig = AppConf.userSign
  val uid = AppConf.uid
  // Joins with '&', so the receiver should already hold a query; a null receiver yields the text
  // null.
  return "$url&usersig=$usersig&appscene=live&userId=$uid"
}

/**
 * A null bean clears every copied field, except sendUser, win, play, follow and rhythmStatus,
 * which take defaults; position and side stay unchanged.
 */
internal fun MicStatusBean.updateFrom(bean: MicStatusBean?) {
  coin = bean?.coin
  pullUrl = bean?.pullUrl
  pushUrl = bean?.pushUrl
  sendUser = bean?.sendUser ?: emptyList()
  status = bean?.status
  stream = bean?.stream
  musicPkStatus = bean?.musicPkStatus
  musicTeamPkStatus = bean?.musicTeamPkStatus
  musicPkFirst = bean?.musicPkFirst
  musicPkDiff = bean?.musicPkDiff
  musicPkCoin = bean?.musicPkCoin
  teamPkCoin = bean?.teamPkCoin
  win = bean?.win ?: "0"
  voice = bean?.voice
  play = bean?.play ?: true
  follow = bean?.follow ?: 0
  rhythmStatus = bean?.rhythmStatus ?: 0
  uid = bean?.uid
  avatarUrl = bean?.avatarUrl
  garlandUrl = bean?.garlandUrl
  name = bean?.name
  userCode = bean?.userCode
}
