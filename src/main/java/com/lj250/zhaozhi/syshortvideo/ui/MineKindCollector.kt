/*
 * Maps each emitted page index to the MineKind at that position in entries and stores it in the
 * shared state; an out-of-range index throws.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import kotlinx.coroutines.flow.FlowCollector

// 收集发射的页索引 → 写入对应的 MineKind。
class MineKindCollector(
    private val selectedKind: MutableState<MineKind>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = selectedKind.selectKind(value)

    private suspend fun MutableState<MineKind>.selectKind(i: Int) {
        value = MineKind.entries[i]
    }
}
