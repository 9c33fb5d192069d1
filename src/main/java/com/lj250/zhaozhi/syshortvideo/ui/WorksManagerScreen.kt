/*
 * Builds a Compose screen for managing the user's short videos, favorites, likes, drama
 * collections and purchased collections, with a tab row and a horizontal pager kept on the same
 * page. Each tab's list state is remembered once, and several nullable or map-valued states each
 * open an overlay: action sheets, delete dialogs, or the create and edit form sheets. Setting a
 * collection id replaces the whole tab UI with the collection detail screen until it is cleared.
 * The create and edit flows validate through DramaStore, upload the cover, then call
 * DramaCollectionsState, with the edit path in submitCollectionEdit. Overlays are composed after
 * the main content so they draw on top of it.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sybase.utils.SystemGalleryPicker
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.drama.uploadDramaCover
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaListSource
import com.lj250.zhaozhi.syshortvideo.viewmodel.MineState
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import kotlinx.coroutines.launch

/**
 * The short-drama revenue page ("短视频收益"). WebUrls has no entry for it, so its address is built
 * here in WebUrls' pattern.
 */
private val dramaWebUrl: String get() = WebUrls.baseUrl + "/pages/mine/drama-income?query=" + Math.random()

/**
 * initialKind picks both the starting tab and the starting pager page. autoCreateCollection opens
 * the create form. onPlayVideos receives a list, a start index and a callback for a deleted item.
 * onEpisode receives the opened collection id and the episode's bizId.
 */
@Composable
fun WorksManagerScreen(
    onBack: () -> Unit,
    onToast: (String) -> Unit = {},
    initialKind: MineKind = MineKind.VIDEOS,
    autoCreateCollection: Boolean = false,
    onCollectionAction: (String) -> Unit = {},
    onPlayVideos: (List<ShortVideoItem>, Int, (ShortVideoItem) -> Unit) -> Unit = { _, _, _ -> },
    onEpisode: (String, Long) -> Unit = { _, _ -> },
) {
    // Tab clicks set this at once, and the pager collector below also sets it whenever the current
    // page changes.
    var selected by remember { mutableStateOf(initialKind) }
    // These remember calls have no keys, so each state is created once and keeps the onToast from
    // the first composition.
    val videos = remember { MineState(MineKind.VIDEOS, onToast = onToast) }
    val favorites = remember { MineState(MineKind.FAVORITES, onToast = onToast) }
    val likes = remember { MineState(MineKind.LIKES, onToast = onToast) }
    val collectionsState = remember { DramaCollectionsState(onToast = onToast) }
    val purchased = remember { DramaCollectionsState(DramaListSource.PURCHASED, onToast = onToast) }
    // Only the VIDEOS key is ever written or read here; an entry means the delete confirmation is
    // showing.
    var pendingDelete by remember { mutableStateOf(emptyMap<MineKind, ShortVideoItem>()) }
    // Entries are keyed by the page that raised them and stay until their sheet is dismissed. A
    // sheet hidden by switching tabs therefore comes back on return.
    var actionTargets by remember { mutableStateOf(emptyMap<MineKind, ShortVideoItem>()) }
    var videoMenuItem by remember { mutableStateOf<ShortVideoItem?>(null) }
    // While non-null, the detail screen replaces the tabs; pagerState lives outside that branch,
    // so the page survives the round trip.
    var openedCollectionId by remember { mutableStateOf<String?>(null) }
    var openedCollectionIsMine by remember { mutableStateOf(true) }
    var collectionMenuTarget by remember { mutableStateOf<DramaCollection?>(null) }
    var editingCollection by remember { mutableStateOf<DramaCollection?>(null) }
    var deletingCollection by remember { mutableStateOf<DramaCollection?>(null) }
    var createFormOpen by remember { mutableStateOf(false) }
    var createCoverUrl by remember { mutableStateOf<String?>(null) }
    // Seeded from the collection's current cover when editing starts, and cleared when the edit
    // sheet closes.
    var editCoverUrl by remember { mutableStateOf<String?>(null) }
    // Clears any cover left from a previous form before opening, so every new form starts without
    // a cover.
    val createCollection: () -> Unit = {
        createCoverUrl = null
        createFormOpen = true
    }
    // Runs on first composition and again whenever the flag changes; it only opens the form when
    // the flag is true.
    LaunchedEffect(autoCreateCollection) {
        if (autoCreateCollection) createCollection()
    }
    // 合集、已购两页没有对应的 MineState
    val mineStateFor: (MineKind) -> MineState? = { kind ->
        when (kind) {
            MineKind.VIDEOS -> videos
            MineKind.FAVORITES -> favorites
            MineKind.LIKES -> likes
            MineKind.COLLECTIONS, MineKind.PURCHASED -> null
        }
    }
    // Page order is MineKind declaration order, so tab i and page i are the same kind. The
    // exhaustive when above shows there are five kinds, so there are five pages.
    val pagerState = rememberPagerState(initialPage = MineKind.entries.indexOf(initialKind)) { MineKind.entries.size }
    val scope = rememberCoroutineScope()
    // snapshotFlow re-emits on every currentPage change, including swipes, which keeps the tab
    // highlight in step with the pager.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            selected = MineKind.entries[page]
        }
    }

    if (openedCollectionId != null) {
        // Copied into a local because delegated state cannot be smart-cast; the lambdas below
        // capture this id.
        val collectionId = openedCollectionId!!
        // If the context is not a FragmentActivity, the revenue action does nothing.
        val activity = LocalContext.current as? FragmentActivity
        // Arguments in order: id, back (clears the id), ownership flag, revenue web dialog,
        // collection action, episode tap, toast. dramaWebUrl is read per click, so each open gets
        // a new random query value.
        CollectionDetailScreen(
            collectionId,
            { openedCollectionId = null },
            openedCollectionIsMine,
            { activity?.let { WebViewDialog.forward(it, dramaWebUrl) } },
            { onCollectionAction(collectionId) },
            { episode -> onEpisode(collectionId, episode.bizId) },
            onToast,
        )
    } else {
        Column(modifier = Modifier.fillMaxSize().background(ShortVideoColors.background)) {
            // The "新建" action exists only on the collections tab and shares createCollection with
            // the list.
            AppTopBar(
                "作品管理",
                onBack,
                actionLabel = if (selected == MineKind.COLLECTIONS) "新建" else null,
                onAction = if (selected == MineKind.COLLECTIONS) createCollection else null,
            )
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp)) {
                MineKind.entries.forEach { tabKind ->
                    val isSelected = tabKind == selected
                    Box(
                        modifier = Modifier.weight(1f).height(40.dp).clickable {
                            // Set before the animation starts so the highlight moves at once
                            // instead of after the scroll settles.
                            selected = tabKind
                            scope.launch { pagerState.animateScrollToPage(MineKind.entries.indexOf(tabKind)) }
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = mineKindLabel(tabKind),
                            color = if (isSelected) ShortVideoColors.accent else ShortVideoColors.textPrimary,
                            fontSize = if (isSelected) 16.sp else 14.sp,
                            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                        )
                        // Drawn transparent rather than removed when unselected, so every tab
                        // keeps the same height.
                        Box(
                            Modifier.align(Alignment.BottomCenter)
                                .width(70.dp)
                                .height(2.dp)
                                .background(
                                    if (isSelected) ShortVideoColors.accent else Color.Transparent,
                                    RoundedCornerShape(1.dp),
                                )
                        )
                    }
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val pageKind = MineKind.entries[page]
                // A null state routes to the collection pages; the three video kinds use
                // MineGridScreen.
                val state = mineStateFor(pageKind)
                if (state == null) {
                    when (pageKind) {
                        MineKind.COLLECTIONS -> DramaListScreen(
                            collectionsState,
                            {
                                // The flag is set before the id so the detail screen composes with
                                // the right ownership.
                                openedCollectionIsMine = true
                                openedCollectionId = it
                            },
                            { collectionMenuTarget = it },
                            createCollection,
                        )
                        MineKind.PURCHASED -> PurchasedCollectionList(
                            purchased,
                            {
                                openedCollectionIsMine = false
                                openedCollectionId = it
                            },
                        )
                        else -> {}
                    }
                } else {
                    // The fifth callback opens the own-video menu, and the sixth records a
                    // per-page action target.
                    MineGridScreen(
                        pageKind,
                        state,
                        Modifier.fillMaxSize(),
                        { item ->
                            when (pageKind) {
                                // Own videos play one at a time as a one-item list at index 0; a
                                // deletion reported by the player removes the item from this list.
                                MineKind.VIDEOS -> onPlayVideos(listOf(item), 0) { deleted -> videos.remove(deleted) }
                                MineKind.FAVORITES, MineKind.LIKES -> {
                                    // A snapshot copy of the whole list is played from the tapped
                                    // item, found by id; tapping the third item gives index 2.
                                    val items = mineStateFor(pageKind)?.items?.toList() ?: emptyList()
                                    val index = items.indexOfFirst { it.id == item.id }
                                    // An index of -1 means the item is no longer in the list, so
                                    // nothing plays; deletions from the player are ignored here.
                                    if (index >= 0) onPlayVideos(items, index) { _ -> }
                                }
                                MineKind.COLLECTIONS, MineKind.PURCHASED -> Unit
                            }
                        },
                        { videoMenuItem = it },
                        { actionTargets = actionTargets + (pageKind to it) },
                    )
                }
            }
        }
    }

    // Menu for one of the user's own videos; delete goes through a confirmation dialog rather than
    // acting at once.
    videoMenuItem?.let { item ->
        val isPrivate = item.visibility == VisibilityOption.PRIVATE.code
        ActionSheet(
            listOf(
                MenuEntry("删除", ShortVideoColors.danger) {
                    pendingDelete = pendingDelete + (MineKind.VIDEOS to item)
                },
                MenuEntry(if (isPrivate) "设为公开" else "设为私密", ShortVideoColors.textPrimary) {
                    // Toggles visibility: private becomes PUBLIC, and any other code becomes
                    // PRIVATE.
                    videos.setVisibility(item, (if (isPrivate) VisibilityOption.PUBLIC else VisibilityOption.PRIVATE).code)
                },
            ),
            { videoMenuItem = null },
            false,
        )
    }

    // Confirm deletes and then clears the entry; dismissing or cancelling only clears it.
    pendingDelete[MineKind.VIDEOS]?.let { item ->
        AlertDialog(
            onDismissRequest = { pendingDelete = pendingDelete - MineKind.VIDEOS },
            confirmButton = {
                TextButton(onClick = {
                    videos.delete(item)
                    pendingDelete = pendingDelete - MineKind.VIDEOS
                }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = pendingDelete - MineKind.VIDEOS }) { Text("取消") }
            },
            title = { Text("删除视频") },
            text = { Text("删除后不可恢复") },
        )
    }

    // Only the favorites and likes tabs show the single undo action; on any other tab their
    // pending targets stay hidden.
    val actionKind = when (selected) {
        MineKind.FAVORITES -> MineKind.FAVORITES
        MineKind.LIKES -> MineKind.LIKES
        else -> null
    }
    if (actionKind != null) {
        actionTargets[actionKind]?.let { item ->
            val action = when (actionKind) {
                MineKind.FAVORITES -> MenuEntry("取消收藏", ShortVideoColors.danger) { favorites.unfavorite(item) }
                MineKind.LIKES -> MenuEntry("取消点赞", ShortVideoColors.danger) { likes.unlike(item) }
                else -> null
            }
            if (action != null) {
                // Dismissing removes only this kind's entry and leaves the other tab's target
                // untouched.
                ActionSheet(listOf(action), { actionTargets = actionTargets - actionKind }, false)
            }
        }
    }

    collectionMenuTarget?.let { collection ->
        ActionSheet(
            listOf(
                MenuEntry("编辑合集信息", ShortVideoColors.textPrimary) {
                    // The cover is seeded before the collection is set, so the form's first
                    // composition already shows the current cover.
                    editCoverUrl = collection.coverUrl
                    editingCollection = collection
                },
                MenuEntry("删除", ShortVideoColors.danger) { deletingCollection = collection },
            ),
            { collectionMenuTarget = null },
            false,
        )
    }

    if (createFormOpen) {
        // A hard cast: the hosting activity must be an AppCompatActivity, or this throws
        // ClassCastException.
        val activity = LocalContext.current as AppCompatActivity
        // Arguments: title, picked cover, gallery picker, a submit returning an error message or
        // null, and close.
        CollectionFormSheet(
            "新建合集信息",
            createCoverUrl,
            { SystemGalleryPicker.pickImage(activity) { createCoverUrl = it } },
            { name: String, brief: String, cover: String ->
                val formError = DramaStore.validateCollection(name, brief)
                // A validation message is returned without uploading anything.
                if (formError != null) {
                    formError
                } else {
                    // The upload result goes straight into create.
                    val coverUrl = uploadDramaCover(activity, cover)
                    val result = collectionsState.create(name, brief, coverUrl)
                    if (result.error == null) onToast("合集已创建")
                    // Returning null signals success to the form; any error string is handed back
                    // for display.
                    result.error
                }
            },
            { createFormOpen = false },
        )
    }

    editingCollection?.let { collection ->
        val activity = LocalContext.current as AppCompatActivity
        // Keyed by collection id, so editing a different collection recreates the form and its
        // fields from that collection's values.
        key(collection.collectionId) {
            // The trailing arguments are the button label and the initial title, brief and price.
            CollectionFormSheet(
                "编辑合集信息",
                editCoverUrl,
                { SystemGalleryPicker.pickImage(activity) { editCoverUrl = it } },
                { name: String, brief: String, cover: String ->
                    val error = submitCollectionEdit(activity, collectionsState, collection, name, brief, cover)
                    if (error == null) onToast("已保存")
                    error
                },
                {
                    editingCollection = null
                    editCoverUrl = null
                },
                "保存",
                collection.title,
                collection.brief,
                collection.priceDiamond,
            )
        }
    }

    // The episode count is read at composition. A count of 3 gives "合集内 3 条视频将一并删除，不可恢复", and 0
    // gives the shorter text.
    deletingCollection?.let { collection ->
        val videoCount = DramaStore.countEpisodes(collection.collectionId)
        AlertDialog(
            onDismissRequest = { deletingCollection = null },
            confirmButton = {
                TextButton(onClick = {
                    deletingCollection = null
                    scope.launch {
                        // The dialog is cleared before launching, so it closes at once. The delete
                        // runs in the composition's scope and is cancelled if the screen leaves
                        // composition.
                        val error = collectionsState.delete(collection)
                        if (error != null) {
                            onToast(error)
                        } else if (openedCollectionId == collection.collectionId) {
                            openedCollectionId = null
                        }
                    }
                }) { Text("删除") }
            },
            dismissButton = { TextButton(onClick = { deletingCollection = null }) { Text("取消") } },
            title = { Text("删除合集？") },
            text = {
                Text(
                    text = if (videoCount > 0) "合集内 $videoCount 条视频将一并删除，不可恢复" else "合集将被删除，不可恢复",
                    color = ShortVideoColors.textSecondary,
                    fontSize = 13.sp,
                )
            },
        )
    }
}

// 封面有变化时才重新上传，再提交合集修改；返回错误信息，成功为 null
private suspend fun submitCollectionEdit(
    activity: AppCompatActivity,
    collectionsState: DramaCollectionsState,
    collection: DramaCollection,
    name: String,
    brief: String,
    cover: String,
): String? {
    // Validation runs before any upload, so invalid input never costs a network call.
    val formError = DramaStore.validateCollectionUpdate(collection.collectionId, name, brief)
    if (formError != null) return formError
    var coverUrl = collection.coverUrl
    // The picked cover string is compared with the stored URL; an unchanged cover is reused
    // without uploading.
    if (cover != collection.coverUrl) {
        coverUrl = uploadDramaCover(activity, cover)
        // A blank URL only counts as a failure when a cover was given. If cover is "" while the
        // stored URL is not, the upload runs on "" and the blank URL is submitted.
        if (coverUrl.isBlank() && !cover.isBlank()) return "封面上传失败，请重试"
    }
    // Returns the update's error message, or null on success.
    return collectionsState.update(collection, name, brief, coverUrl)
}
