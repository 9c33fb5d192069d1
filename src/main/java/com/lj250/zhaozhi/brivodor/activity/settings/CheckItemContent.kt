/*
 * Adapts renderCheckItem to the LazyColumn item-content type by rendering the entry at the given
 * position in the shared state list.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lj250.zhaozhi.brivodor.model.SyCheckSysModel

class CheckItemContent(private val checkList:SnapshotStateList<SyCheckSysModel>):@Composable LazyItemScope.(index:Int) -> Unit{
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    renderCheckItem(checkList[index])
  }
}
