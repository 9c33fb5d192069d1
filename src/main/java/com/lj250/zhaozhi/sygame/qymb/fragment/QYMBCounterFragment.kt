/*
 * View model on top of the session view model that holds an integer counter as LiveData, starting
 * at zero.
 */
package com.lj250.zhaozhi.sygame.qymb.fragment

import androidx.lifecycle.MutableLiveData
import com.lj250.zhaozhi.sybase.activity.SessionViewModel

class QYMBCounterFragment : SessionViewModel() {

    val counter: MutableLiveData<Int> = MutableLiveData(0)

    companion object

}
