/*
 * A view model keeps lantern and ranking data from sessionManager in Compose snapshot state.
 * loadLanterns replaces the lantern list. loadRankData fills the festival info, the caller's own
 * rank, the rank list and the reward pool from one response, converting each entry with that
 * response's activeUnit. The getters hand out the live state objects, so anything that reads them
 * during composition recomposes when they change, and writes through them change this model's
 * state. submitLantern sends a completion request and runs the caller's callback once a result
 * arrives.
 */
package com.lj250.zhaozhi.syfest.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.syfest.model.CompleteQXLanternModel
import com.lj250.zhaozhi.syfest.model.QingYuanRankModel
import com.lj250.zhaozhi.syfest.model.QingYuanRankWrapper

class LanternFestFragment : SessionViewModel(), ApiResponseTag {
    private val tabs = listOf(
        SuperTabModel(1, "起翘榜单", R.drawable.queqiao_2, R.drawable.queqiao_1),
        SuperTabModel(2, "梦音情缘", R.drawable.qiqiao_rank_2, R.drawable.qiqiao_rank_1)
    )
    private val lanterns = mutableStateListOf<QXLanternModel>()
    private val ownRankState = mutableStateOf<QXRankListData?>(null)
    /**
     * Starts at 2, the id of the second entry in tabs.
     */
    private val selectedTabState = mutableIntStateOf(2)
    private val rankList = mutableStateListOf<QXRankListData>()
    private val activeInfoState = mutableStateOf(FestResource())
    /**
     * Public, unlike the other states, and set to an empty string when the response has no reward
     * pool.
     */
    val rewardPoolState = mutableStateOf("")

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * onComplete runs whenever onResult is invoked, whatever data, message or code it carries.
     */
    fun submitLantern(req: CompleteQXLanternModel, onComplete: () -> Unit) {
        sessionManager.completeLantern(req, LanternCompleteCallback(onComplete))
    }

    private class LanternCompleteCallback(private val onComplete: () -> Unit) :
        HttpCallback<List<Any>>() {
        override fun onResult(data: List<Any>?, message: String?, code: Int) {
            onComplete.invoke()
        }
    }

    fun getActiveInfoState(): MutableState<FestResource> {
        return activeInfoState
    }

    fun getOwnRankState(): MutableState<QXRankListData?> {
        return ownRankState
    }

    fun getTabs(): List<SuperTabModel> {
        return tabs
    }

    fun getSelectedTabState(): MutableIntState {
        return selectedTabState
    }

    fun loadLanterns() {
        sessionManager.fetchLanterns(object : HttpCallback<List<QXLanternModel>>() {
            override fun onResult(data: List<QXLanternModel>?, message: String?, code: Int) {
                // Null data leaves the previous lanterns in place instead of clearing them.
                if (data == null) return
                // Clearing and refilling keeps the same list instance that getLanterns returned,
                // so observers of that list see the new contents.
                lanterns.clear()
                lanterns.addAll(data)
            }
        })
    }

    fun getLanterns(): SnapshotStateList<QXLanternModel> {
        return lanterns
    }

    fun loadRankData() {
        sessionManager.fetchQingYuanRank(object : HttpCallback<QingYuanRankWrapper>() {
            override fun onResult(data: QingYuanRankWrapper?, message: String?, code: Int) {
                if (data == null) return
                val activeInfo = activeInfoState.value
                // Readers are notified only because a new instance is assigned; changing the old
                // object's var fields would not trigger recomposition.
                activeInfoState.value = activeInfo.copy(
                    activeTime = data.activeTime,
                    activeImg = data.activeImg,
                    activeLeftImg = data.activeLeftImg,
                    activeRightImg = data.activeRightImg,
                    activeUnit = data.activeUnit,
                    activeRule = data.activeRule
                )
                // A null own entry sets the state to null, which drops any own rank loaded
                // earlier.
                ownRankState.value = data.own?.toQXRankListData(data.activeUnit)
                rankList.clear()
                // Every entry is converted with the same activeUnit as the own rank.
                rankList.addAll(data.list.map { model: QingYuanRankModel -> model.toQXRankListData(data.activeUnit) })
                rewardPoolState.value = data.rewardPool ?: ""
            }
        })
    }

    fun getRankList(): SnapshotStateList<QXRankListData> {
        return rankList
    }
}
