/*
 * Shows a user's works as a three-column grid of video cards inside a Compose view hosted by a
 * Fragment, and pages in more works as the section scrolls into view. The UserWorksState view
 * model is scoped to the hosting fragment. Its items, isLoaded, isLoadingMore and hasMore fields
 * drive both the loading, empty and footer states and the paging guard. Paging relies on listeners
 * attached to the nearest ScrollView or NestedScrollView ancestor, which are removed when the
 * composable leaves composition. The header link opens a drama list, and each card opens a player
 * positioned at that card's index, both in dialogs shown on the fragment's child manager.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoPlayFragment
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.UserWorksState

private val sectionHorizontalPadding = 23.dp
private val sectionTopPadding = 10.dp
private val scrollThreshold = 80.dp
private val linkVerticalPadding = 4.dp

@Composable
fun UserWorksSection(uid: String) {
    // The composition must sit under a Fragment's view, because findFragment throws when no
    // fragment owns the view.
    val fragment = LocalView.current.findFragment<Fragment>()
    // The factory is used only when the fragment's store has no UserWorksState yet. Later get
    // calls return the stored instance, which is keyed by class alone.
    val viewModel: UserWorksState = remember(uid) {
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = UserWorksState(uid) as T
        }).get(UserWorksState::class.java)
    }

    // Keyed on Unit, so the first load runs once each time this section enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadFirst()
    }

    val rootView = LocalView.current
    val density = LocalDensity.current
    // The density is captured at registration. Listeners are rebuilt only if the hosting view
    // changes.
    DisposableEffect(rootView) {
        registerScrollListeners(rootView, density, viewModel, this)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sectionHorizontalPadding)
            .padding(top = sectionTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "作品",
                color = Color(0xFF666666),
                fontSize = 14.sp,
            )
            // This weighted empty box takes the free width, pushing the link to the row's end.
            Box(Modifier.weight(1.0F))
            Text(
                text = "合集列表",
                modifier = Modifier
                    .clickable { showDramaList(fragment, uid) }
                    .padding(vertical = linkVerticalPadding),
                color = ColorPalette.primary,
                fontSize = 14.sp,
                maxLines = 1,
            )
        }

        UserWorksContent(viewModel, fragment)
    }
}

/**
 * Both dialogs are added to the fragment's child manager under fixed tags.
 */
private fun showDramaList(fragment: Fragment, uid: String) {
    val dialog = UserDramaListFragment.newInstance(uid)
    SyFullDialog.newInstance(dialog).safeShow(fragment.childFragmentManager, "user_drama_list")
}

private fun showVideoPlayer(fragment: Fragment, items: List<ShortVideoItem>, index: Int) {
    val dialog = ShortVideoPlayFragment.newInstance(items, index)
    SyFullDialog.newInstance(dialog).safeShow(fragment.childFragmentManager, "user_works_play")
}

// Loads the next page once the bottom of this view comes within the threshold of the scroll parent's bottom.
private fun registerScrollListeners(
    view: View,
    density: Density,
    viewModel: UserWorksState,
    disposableEffect: DisposableEffectScope,
): DisposableEffectResult {
    // Null when there is no scrolling ancestor. No listeners are then added, and the posted check
    // returns early, so only the first page loads.
    val scrollParent = findScrollParent(view)
    // For example, 80dp at density 3 gives 240px.
    val threshold = with(density) { scrollThreshold.toPx() }
    // These arrays are reused by every check, so scroll callbacks do not allocate.
    val pos1 = IntArray(2)
    val pos2 = IntArray(2)
    // Starting at -1 lets the first check fire; afterwards loadMore is called at most once per
    // item count until the next scroll, so layout passes alone do not repeat a request.
    var lastCount = -1

    fun maybeLoadMore() {
        val sp = scrollParent ?: return
        if (!viewModel.hasMore || viewModel.isLoadingMore) return

        sp.getLocationInWindow(pos1)
        view.getLocationInWindow(pos2)
        // Both positions are in window coordinates, so they compare directly. Example: parent top
        // 200 with height 1800 gives 2000, and a view at top 300 with height 1900 gives 2200.
        // Since 2200 ≤ 2000 + 240, the next page loads.
        val scrollBottom = pos1[1] + sp.height.toFloat()
        val viewBottom = pos2[1] + view.height.toFloat()

        if (viewBottom <= scrollBottom + threshold) {
            val currentCount = viewModel.items.size
            if (currentCount != lastCount) {
                lastCount = currentCount
                viewModel.loadMore()
            }
        }
    }

    // Posting defers the first check until after layout, when the heights are real.
    view.post { maybeLoadMore() }

    val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // Any scroll clears the count guard, so a load that added no items can be retried at the
        // same count.
        lastCount = -1
        maybeLoadMore()
    }
    // Layout passes catch the view growing or shrinking after a page arrives. The count guard
    // stops them from repeating a request.
    val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener { maybeLoadMore() }

    if (scrollParent != null) {
        scrollParent.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        scrollParent.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }

    // Both listeners are removed from the same observer they were added to.
    return disposableEffect.onDispose {
        if (scrollParent != null) {
            scrollParent.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            scrollParent.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        }
    }
}

/**
 * Walks up the parents and returns the nearest scrolling one. It stops with null once a parent is
 * not a View, as at the view root.
 */
private fun findScrollParent(view: View): View? {
    var current: View = view
    while (true) {
        val parent = current.parent as? View ?: return null
        if (parent is ScrollView || parent is NestedScrollView) return parent
        current = parent
    }
}

@Composable
private fun UserWorksContent(viewModel: UserWorksState, fragment: Fragment) {
    // While there are no items, a spinner shows until the first load marks isLoaded, and then the
    // empty text shows.
    if (viewModel.items.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (!viewModel.isLoaded) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ColorPalette.primary,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "暂无作品",
                    color = ColorPalette.hint,
                    fontSize = 13.sp,
                )
            }
        }
    } else {
        // For example, 7 items become rows of 3, 3 and 1.
        val rows = viewModel.items.chunked(3)
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            rows.forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    row.forEach { item ->
                        Box(
                            modifier = Modifier.weight(1.0F),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // On click, the current list is copied, and the card's position is
                            // found with indexOf, which returns the first equal item.
                            ShortVideoCard(
                                item,
                                Modifier.aspectRatio(0.8F),
                                item.statusBadge(showPrivate = false),
                                false,
                                onClick = {
                                    showVideoPlayer(
                                        fragment,
                                        viewModel.items.toList(),
                                        viewModel.items.indexOf(item),
                                    )
                                },
                            )
                        }
                    }
                    // Fill remaining width for incomplete rows
                    repeat(3 - row.size) {
                        // A short row gets empty weighted boxes, for example two for a row of one,
                        // so each card keeps a third of the width.
                        Box(
                            modifier = Modifier.weight(1.0F),
                            contentAlignment = Alignment.TopStart,
                        ) {}
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The loading state wins over the end text. When more pages remain and none is
            // loading, the footer stays empty.
            if (viewModel.isLoadingMore) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ColorPalette.primary,
                    strokeWidth = 2.dp,
                )
            } else if (!viewModel.hasMore) {
                Text(
                    text = "没有更多了",
                    color = ColorPalette.hint,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
