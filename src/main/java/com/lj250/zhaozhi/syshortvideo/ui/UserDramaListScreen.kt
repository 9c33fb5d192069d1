/*
 * Shows another user's drama collections as a paged list and, for one collection, its episodes.
 * Each screen gets a ViewModel from the hosting Fragment's store, keyed by user and collection.
 * Both screens load the first page once per state object and call loadMore when the list reaches
 * its last item. They show a spinner, an empty message with a refresh button, or a pull-to-refresh
 * list, depending on the state's loading flags and item count. Tapping a card opens either the
 * collection detail or the player in a full-screen dialog in the hosting Fragment's child fragment
 * manager.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoPlayFragment
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.UserDramaEpisodeState
import com.lj250.zhaozhi.syshortvideo.viewmodel.UserDramaListState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * TA 的剧集合集列表页。
 *
 * @param toUid TA 的 UID
 */
private val horizontalPadding = 16.dp
private val listTopPadding = 12.dp
private val itemSpacing = 10.dp
/**
 * Used as the height of both card types; CollectionCard also sets its cover width to three
 * quarters of it, 96 × 3 / 4 = 72 dp.
 */
private val cardHeight = 96.dp
private val cornerRadius = 10.dp

/**
 * Must be composed inside a Fragment's view hierarchy, because findFragment throws when the
 * current view has no Fragment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDramaListScreen(
    toUid: String,
    onBack: () -> Unit
) {
    val parentFragment = LocalView.current.findFragment<Fragment>()

    // remember(toUid) looks the ViewModel up again only when the user changes. The store key
    // contains toUid, so each user has its own UserDramaListState. The factory runs only the first
    // time a key is requested; later lookups return the stored instance.
    val state = remember(toUid) {
        ViewModelProvider(parentFragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return UserDramaListState(toUid) as T
            }
        })["userDramaList_$toUid", UserDramaListState::class.java]
    }

    val listState = rememberLazyListState()

    // Keyed on the state object, so loadFirst runs for each new ViewModel instance. It also runs
    // again whenever this screen re-enters composition with the same state.
    LaunchedEffect(state) { state.loadFirst() }

    // 滚动到底部时加载更多
    LaunchedEffect(listState, state) {
        // The footer item counts toward totalItemsCount, so this becomes true once the footer is
        // laid out. With 10 collections there are 11 items, and the check passes when index 10 is
        // visible. An empty layout gives false. distinctUntilChanged plus filter calls loadMore
        // only on each false-to-true change, not on every scroll frame while the bottom stays
        // visible.
        snapshotFlow {
            val info = listState.layoutInfo
            info.visibleItemsInfo.lastOrNull()?.index?.let { it >= info.totalItemsCount - 1 } ?: false
        }.distinctUntilChanged().filter { it }.collect { state.loadMore() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
    ) {
        AppTopBar(title = "TA的合集", onBack = onBack)

        // Branch order decides the view: empty while loading shows the spinner, empty otherwise
        // shows the empty message, and any non-empty list shows the list, even while a load runs.
        when {
            state.isLoading && state.dramas.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ColorPalette.accent,
                        strokeWidth = 2.dp
                    )
                }
            }

            state.dramas.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "TA还没有合集",
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        RefreshButton(onClick = { state.refresh() })
                    }
                }
            }

            else -> {
                // In this branch dramas is never empty, so the pull indicator follows isLoading
                // alone.
                PullToRefreshBox(
                    isRefreshing = state.isLoading && state.dramas.isNotEmpty(),
                    onRefresh = { state.refresh() },
                    modifier = Modifier.fillMaxSize()
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            top = listTopPadding,
                            bottom = 24.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(itemSpacing)
                    ) {
                        // collectionId is the lazy item key, so it must be unique within the list;
                        // Compose rejects duplicate keys.
                        items(
                            items = state.dramas,
                            key = { it.collectionId }
                        ) { collection ->
                            CollectionCard(
                                collection = collection,
                                parentFragment = parentFragment,
                                uid = toUid
                            )
                        }
                        item(key = "footer") {
                            // The end-of-list marker needs both hasMore false and isLoaded true,
                            // so it stays hidden before loading has completed.
                            LoadMoreFooter(
                                loadingMore = state.isLoadingMore,
                                noMore = !state.hasMore && state.isLoaded,
                                total = false
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * TA 的剧集详情页，显示合集下的所有剧集列表。
 *
 * @param uid          TA 的 UID
 * @param collectionId 合集 ID
 * @param title        合集标题（用于顶栏显示）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDramaDetailScreen(
    uid: String,
    collectionId: String,
    title: String,
    onBack: () -> Unit
) {
    val parentFragment = LocalView.current.findFragment<Fragment>()
    // A collectionId that does not parse as a Long becomes 0; for example "123" gives 123L and
    // "abc" gives 0L. The numeric id feeds the ViewModel, while the original string goes to the
    // episode cards and the player.
    val collId = collectionId.toLongOrNull() ?: 0L
    // Only collId keys the remember. The store key holds both uid and collId, so the same
    // collection id under different users maps to separate UserDramaEpisodeState instances.
    val state = remember(collId) {
        ViewModelProvider(parentFragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return UserDramaEpisodeState(uid, collId) as T
            }
        })["userDramaEpisode_${uid}_$collId", UserDramaEpisodeState::class.java]
    }

    val listState = rememberLazyListState()
    // This is a local flag rather than a state field. The pull indicator shows only while
    // refreshEpisodes is inside state.refresh(), so loads started by scrolling or loadFirst do not
    // show it.
    var isRefreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(state) { state.loadFirst() }

    // 滚动到底部时加载更多
    LaunchedEffect(listState, state) {
        // This uses the same trigger as the collection list: loadMore fires once each time the
        // footer comes into view.
        snapshotFlow {
            val info = listState.layoutInfo
            info.visibleItemsInfo.lastOrNull()?.index?.let { it >= info.totalItemsCount - 1 } ?: false
        }.distinctUntilChanged().filter { it }.collect { state.loadMore() }
    }

    // Shared by the empty-state button and pull-to-refresh. isRefreshing is set before refresh()
    // is called and cleared once that call returns within the coroutine.
    val refreshEpisodes: () -> Unit = {
        scope.launch {
            isRefreshing = true
            state.refresh()
            isRefreshing = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
    ) {
        // A blank title, including one of only whitespace, falls back to the generic label.
        AppTopBar(title = title.takeIf { it.isNotBlank() } ?: "合集", onBack = onBack)

        when {
            // The spinner shows only while the first load runs with no episodes; after that, an
            // empty list shows the empty message.
            state.isFirstLoading && state.episodes.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ColorPalette.accent,
                        strokeWidth = 2.dp
                    )
                }
            }

            state.episodes.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "本合集暂无剧集",
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        RefreshButton(onClick = refreshEpisodes)
                    }
                }
            }

            else -> {
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = refreshEpisodes,
                    modifier = Modifier.fillMaxSize()
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            top = listTopPadding,
                            bottom = 12.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(itemSpacing)
                    ) {
                        // Items are keyed by bizId, the same field a tap uses to find this
                        // episode's position in state.videos.
                        items(
                            items = state.episodes,
                            key = { it.bizId }
                        ) { episode ->
                            EpisodeCard(
                                episode = episode,
                                state = state,
                                parentFragment = parentFragment,
                                collectionId = collectionId
                            )
                        }
                        item(key = "footer") {
                            // The end marker shows once isHasMore is false and the first load is
                            // no longer running.
                            LoadMoreFooter(
                                loadingMore = state.isMoreLoading,
                                noMore = !state.isHasMore && !state.isFirstLoading,
                                total = false
                            )
                        }
                    }
                }
            }
        }
    }
}

// ─── 合集卡片 ─────────────────────────────────────────────────────

@Composable
private fun CollectionCard(
    collection: DramaCollection,
    parentFragment: Fragment,
    uid: String
) {
    // The card is clickable with indication set to null, so a tap shows no ripple. Tapping opens
    // the collection detail dialog.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .clip(RoundedCornerShape(cornerRadius))
            .background(ColorPalette.cardBackground)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                openDetail(parentFragment, uid, collection)
            }
    ) {
        // 封面占位
        Box(
            modifier = Modifier
                .width(cardHeight * 3f / 4f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius))
                .background(ColorPalette.background),
            contentAlignment = Alignment.Center
        ) {
            // This text is the cover placeholder. Its box is 72 dp wide and rounds only its left
            // corners, so it matches the card's rounded clip.
            Text(
                text = "剧",
                color = ColorPalette.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 信息区
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // 标题
            Text(
                text = collection.title,
                color = ColorPalette.textPrimary,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// ─── 剧集卡片 ─────────────────────────────────────────────────────

@Composable
private fun EpisodeCard(
    episode: DramaEpisode,
    state: UserDramaEpisodeState,
    parentFragment: Fragment,
    collectionId: String
) {
    // clickable comes before padding in the modifier chain. Taps land on the whole card, including
    // the 12 dp side padding, while only the content is inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .clip(RoundedCornerShape(cornerRadius))
            .background(ColorPalette.cardBackground)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // The player receives a new list built from state.videos at tap time, so pages
                // appended later do not change it. The start index is the position in that list of
                // the first video whose bizId equals this episode's bizId.
                openPlayer(
                    parentFragment,
                    state.videos.toList(),
                    state.videos.indexOfFirst { it.bizId == episode.bizId },
                    collectionId
                )
            }
            .padding(horizontal = 12.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The episode number is the card's only content.
        Text(
            text = episode.episodeNo.toString(),
            color = ColorPalette.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

// ─── 通用工具 ─────────────────────────────────────────────────────

private fun openPlayer(fragment: Fragment, items: List<ShortVideoItem>, startIndex: Int, collectionId: String) {
    // Wraps the player fragment in SyFullDialog and shows it with safeShow under the tag
    // user_drama_play in the caller Fragment's child fragment manager. The dialog's lifetime is
    // therefore tied to that Fragment.
    SyFullDialog.newInstance(
        ShortVideoPlayFragment.newInstance(items, startIndex, null, false, collectionId)
    ).safeShow(fragment.childFragmentManager, "user_drama_play")
}

/**
 * Opens DramaListFragment for the tapped collection in a full-screen dialog, passing the uid and
 * the collection's id and title. It is shown under the tag user_drama_detail in the caller's child
 * fragment manager.
 */
private fun openDetail(fragment: Fragment, uid: String, collection: DramaCollection) {
    SyFullDialog.newInstance(
        DramaListFragment.newInstance(uid, collection.collectionId, collection.title)
    ).safeShow(fragment.childFragmentManager, "user_drama_detail")
}
