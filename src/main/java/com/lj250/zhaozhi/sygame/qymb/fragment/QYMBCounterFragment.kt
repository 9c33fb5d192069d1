package com.lj250.zhaozhi.sygame.qymb.fragment

import androidx.lifecycle.q0_2
import com.lj250.zhaozhi.sybase.activity.SessionViewModel

class QYMBCounterFragment : SessionViewModel() {

    /**
     * Starts at 0 until a caller writes a new count.
     */
    val counter: q0_2<Int> = q0_2(0)

    companion object

}
