/*
 * Deletes a collection, toasts either the returned error or a success message, and clears the open
 * detail id when it points at the deleted collection.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState

// 删除合集；命中已打开合集时关闭详情页。
suspend fun deleteCollection(
    collectionsState: DramaCollectionsState,
    collection: DramaCollection,
    onToast: (String) -> Unit,
    detailCollectionId: MutableState<String?>,
) {
    // A non-null return is the error text, and returning early leaves the detail page open.
    val error = collectionsState.delete(collection)
    if (error != null) {
        onToast(error); return
    }
    if (detailCollectionId.value == collection.collectionId) {
        detailCollectionId.value = null
    }
    onToast("已删除合集「${collection.title}」")
}
