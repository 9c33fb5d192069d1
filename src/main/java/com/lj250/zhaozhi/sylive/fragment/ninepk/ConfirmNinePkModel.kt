/*
 * Holds each seat's side and the chosen duration for a PK, and turns them into either the
 * confirmation request or a readable summary. The request lists sides in seat-position order,
 * while the summary groups seats by side codes 1, 2 and 0.
 */
package com.lj250.zhaozhi.sylive.fragment.ninepk

import app.live.room.getPositionLabel

import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel
import com.lj250.zhaozhi.sylive.model.ninepk.ReNinePkConfirm

data class ConfirmNinePkModel(
    val data: List<MicStatusBean>,
    val time: NinePkTimeModel
) {

    fun toReNinePkConfirm(): ReNinePkConfirm {
        // Ordering by position makes array index follow seat order: positions 3,1,2 with sides
        // 2,1,0 give [1,0,2].
        val micList = data.sortedWith(PositionComparator()).map { it.side }
        return ReNinePkConfirm(
            micList.toIntArray(), time.value
        )
    }

    private class PositionComparator : Comparator<MicStatusBean> {
        override fun compare(o1: MicStatusBean, o2: MicStatusBean): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    override fun toString(): String {
        // Seats with any other side code appear in none of the three groups.
        val redMembers = data.filter { it.side == 1 }
        val blueMembers = data.filter { it.side == 2 }
        val ignoreMembers = data.filter { it.side == 0 }

        val red = "红方: ${redMembers.joinToString(separator = ",") { it.getPositionLabel() }}"
        val blue = "蓝方: ${blueMembers.joinToString(separator = ",") { it.getPositionLabel() }}"
        val ignore = "未参与: ${ignoreMembers.joinToString(separator = ",") { it.getPositionLabel() }}"
        val timeDesc = "pk时长：${time.timeText}"
        return "$red \n $blue \n $ignore \n $timeDesc \n 请确认以上信息，PK开始后将无法修改"
    }
}
