/*
 * Defines a closed set of serializable events; only the refresh event carries data.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import java.io.Serializable

sealed class TrickyEvent : Serializable {
    // 历史记录
    class OnCLickTrickyHistoryEvent : TrickyEvent()

    // 查看规则
    class OnClickTrickyRuleEvent : TrickyEvent()

    class OnEditTrickyItemsEvent : TrickyEvent()

    data class OnRefreshTrickyInfoEvent(
        val wheelStatus: Int? = null
    ) : TrickyEvent() {
        /**
         * Null or any value other than 1 counts as off.
         */
        fun isOn() = wheelStatus == 1
    }
}
