/*
 * Draws the short-drama layers for one feed item and lets the shared DramaState stage drive
 * playback and feed paging. DramaOverlayHost resolves the item's collection, price, lock and
 * episodes from DramaStore, and starts episode loading through DramaEpisodeLoader. It then renders
 * the episode sheet, the paywall or the pay dialog for the current stage, and moves the stage on
 * by calling methods on the state. Pausing and resuming go through the onForcePause and
 * onForceResume callbacks, and onBlockingChange tells the feed whether a layer is visible. Each
 * exit path registers a disposal that resets blocking to false, and the private helpers supply the
 * tap-swallowing scrim, the buttons and the rows.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.drama.EpisodeLock
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaEpisodeLoader
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState
import com.lj250.zhaozhi.syshortvideo.viewmodel.PurchaseResult
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import kotlinx.coroutines.launch

/** Short-drama layers over a feed item: episode sheet, paywall and pay dialog.
 *
 *  Pauses playback while a full-screen layer is open or the current episode is locked,
 *  and reports to the feed whether the overlay blocks it. */
@Composable
fun BoxScope.DramaOverlayHost(
    item: ShortVideoItem,
    isCurrent: Boolean,
    player: ShortVideoPlayerHandle?,
    state: DramaState,
    onForcePause: () -> Unit,
    onForceResume: () -> Unit,
    onPlayEpisode: (Long) -> Boolean,
    onBlockingChange: (Boolean) -> Unit,
    onToast: (String) -> Unit,
    /** Purchase of the whole short-drama collection. */
    onPurchase: suspend (Long, Long) -> PurchaseResult,
    ensureEpisodesOnEnter: Boolean = true,
) {
    // A null key means the item belongs to no drama collection, and the host draws nothing.
    val dramaEpisodeNumber = DramaStore.getCollectionKeyOf(item)
    // A key that is not a positive number is treated like a missing one; for example "abc" gives 0
    // and takes the early return below.
    val dramaId = dramaEpisodeNumber?.toLongOrNull() ?: 0L
    if (dramaEpisodeNumber == null || dramaId <= 0L) {
        // Even without an overlay, leaving composition clears the blocking flag, so the feed is
        // never left blocked by this call site.
        DisposableEffect(Unit) { onDispose { onBlockingChange(false) } }
        return
    }

    // Only the current item loads the drama's episode list.
    LaunchedEffect(dramaId, isCurrent, ensureEpisodesOnEnter) {
        // The effect restarts whenever any of its keys change, so an item that becomes current
        // starts loading its episodes then.
        if (ensureEpisodesOnEnter && isCurrent) {
            DramaEpisodeLoader.ensure(dramaId)
        }
    }

    // Opening the episode sheet refreshes the episode list.
    LaunchedEffect(state.stage, dramaId) {
        // This runs on each change of stage into SHEET, so every opening of the sheet triggers a
        // refresh.
        if (state.stage == DramaState.Stage.SHEET) {
            DramaEpisodeLoader.refresh(dramaId)
        }
    }

    // The loader effects are declared above this return, so they are still launched while the
    // collection cannot be found.
    val collection = DramaStore.findCollectionForItem(item)
    if (collection == null) {
        DisposableEffect(Unit) { onDispose { onBlockingChange(false) } }
        return
    }

    // The price is looked up by the string key; a null price is handled below by showing no
    // amount.
    val price = DramaStore.getCollectionPrice(dramaEpisodeNumber)
    val episode = DramaStore.findEpisode(item.bizId)
    val lock = DramaStore.getItemLock(item)
    val episodes = DramaStore.getEpisodes(dramaEpisodeNumber)
    episode?.episodeNo
    // Only LOCKED counts as blocking; any other lock value lets playback resume when a layer
    // closes.
    val blocked = lock == EpisodeLock.LOCKED

    // The feed disables paging while a layer is visible.
    LaunchedEffect(state.isVisible) { onBlockingChange(state.isVisible) }
    // Covers removal of the host while a layer is still visible, when the isVisible effect would
    // not run again.
    DisposableEffect(Unit) { onDispose { onBlockingChange(false) } }

    // Paywall and pay dialog pause playback; closing them resumes it unless the episode is locked.
    var pausedByFullscreen by remember { mutableStateOf(false) }
    // pausedByFullscreen records that this host did the pausing, so NONE resumes only after a
    // paywall or dialog. For example, PAYWALL then NONE with blocked false resumes, while with
    // blocked true playback stays paused. SHEET leaves playback untouched.
    LaunchedEffect(state.stage, blocked) {
        when (state.stage) {
            DramaState.Stage.PAYWALL, DramaState.Stage.PAY_DIALOG -> {
                pausedByFullscreen = true
                onForcePause()
            }
            DramaState.Stage.NONE -> {
                if (pausedByFullscreen) {
                    pausedByFullscreen = false
                    if (!blocked) onForceResume()
                }
            }
            DramaState.Stage.SHEET -> Unit
        }
    }

    // A locked current episode stays paused; the paywall is shown once per episode.
    var unlockPrompted by remember(item.bizId) { mutableStateOf(false) }
    // The pause is issued on every run, even when the paywall was already shown. The early return
    // only stops the paywall from reopening, for example after the user backs out and the effect
    // reruns.
    LaunchedEffect(item.bizId, isCurrent, blocked) {
        if (isCurrent && blocked) {
            onForcePause()
            if (unlockPrompted) return@LaunchedEffect
            unlockPrompted = true
            state.showPaywall()
        }
    }

    // The sheet gets the current bizId, the play callback, a dismiss action that returns the stage
    // from SHEET, and the toast callback.
    if (state.stage == DramaState.Stage.SHEET) {
        DramaEpisodeSheet(
            collection,
            item.bizId,
            onPlayEpisode,
            { state.dismissSheet() },
            onToast,
        )
    }

    if (state.stage == DramaState.Stage.PAYWALL) {
        // The darker scrim covers the playing video and consumes taps, so the feed cannot be
        // swiped or tapped behind the paywall.
        ConsumingFullScreenScrim(0.72f) {
            Column(
                Modifier.align(Alignment.Center).padding(horizontal = 34.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier.size(66.dp).background(ColorPalette.accent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Lock, null, Modifier.size(30.dp), tint = Color.Black)
                }
                Spacer(Modifier.height(16.dp))
                Text("本集需解锁", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text(
                    "解锁《${collection.title}》全部剧集\n一次付费，本合集永久畅看",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                )
                Spacer(Modifier.height(18.dp))
                Row(
                    Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.08f))
                        .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 14.dp, vertical = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    TitleWithSubtitle("本合集", "本合集解锁")
                    TitleWithSubtitle("永久", "有效期内不限次")
                }
                Spacer(Modifier.height(20.dp))
                // Prices come from the server; without a price the button shows no amount.
                val payText = if (price == null) "解锁全集" else "$price 钻石解锁全集"
                // Moving to PAY_DIALOG keeps playback paused, because the stage effect above
                // pauses again for that stage.
                IconActionButton(payText, Icons.Filled.LockOpen, onClick = { state.showPayDialog() })
                Spacer(Modifier.height(6.dp))
                // The episode right before the current one in the list, if any.
                val currentIndex = episodes.indexOfFirst { it.bizId == item.bizId }
                val recent = if (currentIndex > 0) episodes[currentIndex - 1] else null
                if (recent != null) {
                    TextButton("返回上一集 · 第 ${recent.episodeNo} 集") {
                        state.dismissPaywall()
                        // The paywall is dismissed first. If onPlayEpisode returns false, playback
                        // is forced to pause rather than left running on the locked episode.
                        if (!onPlayEpisode(recent.bizId)) onForcePause()
                    }
                }
            }
        }
    }

    if (state.stage == DramaState.Stage.PAY_DIALOG) {
        // The scope is cancelled when this branch leaves composition, so a purchase still running
        // when the stage moves away from PAY_DIALOG is cancelled with it.
        val scope = rememberCoroutineScope()
        ConsumingFullScreenScrim(0.45f) {
            Column(
                Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 26.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(ColorPalette.cardBackground),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    Modifier.padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Vertical poster; falls back to the item's cover, else an empty placeholder.
                    Box(
                        Modifier
                            .size(width = 76.dp, height = 102.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.coverPlaceholder),
                    ) {
                        // Blank strings count as missing; the collection's cover is preferred over
                        // the item's.
                        val coverUrl = collection.coverUrl.takeIf { it.isNotBlank() }
                            ?: item.coverUrl.takeIf { it.isNotBlank() }
                        if (coverUrl != null) {
                            // The URL goes through DramaStore.toCoverSource before Coil loads it,
                            // and is cropped to fill the fixed 76×102 box.
                            AsyncImage(
                                model = DramaStore.toCoverSource(coverUrl),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    Spacer(Modifier.height(13.dp))
                    Text(
                        "解锁《${collection.title}》",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text("短剧合集", color = ColorPalette.textSecondary, fontSize = 11.5.sp)
                    Column(
                        Modifier
                            .padding(top = 14.dp, bottom = 4.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(11.dp))
                            .background(Color.White.copy(alpha = 0.08f))
                            .padding(horizontal = 12.dp, vertical = 11.dp),
                    ) {
                        LabelValueRow("解锁范围", "本合集全集")
                        LabelValueRow("有效期", "永久")
                        // The amount row appears only when a price is known, matching the confirm
                        // label below.
                        if (price != null) {
                            LabelValueRow("需支付", "$price 钻石", highlight = true)
                        }
                    }
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(ColorPalette.divider),
                )
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The paying label takes precedence over the price, so the button text shows
                    // the running payment.
                    val payText = when {
                        state.isPaying -> "支付中…"
                        price != null -> "确认支付 $price 钻石"
                        else -> "确认支付"
                    }
                    // Disabled while a payment is running, so no second order is started.
                    IconActionButton(payText, Icons.Filled.LockOpen, enabled = !state.isPaying) {
                        // The purchase call is passed to state.purchase, which handles the result;
                        // dramaId and the current bizId identify the order.
                        scope.launch { state.purchase { onPurchase(dramaId, item.bizId) } }
                    }
                    Spacer(Modifier.height(6.dp))
                    // Only the dialog is dismissed here; whether playback resumes follows from the
                    // stage effect above.
                    TextButton("再想想") { state.dismissPayDialog() }
                }
            }
        }
    }
}

/** Full-screen dimmed layer that swallows taps so the feed below does not react. */
@Composable
private fun BoxScope.ConsumingFullScreenScrim(
    alpha: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The empty onClick consumes every tap on the layer, and the null indication with its own
    // interaction source shows no ripple.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha))
            .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
    ) {
        content()
    }
}

/** Wide pill button with an optional leading icon; dimmed and not clickable when disabled. */
@Composable
private fun IconActionButton(
    text: String,
    icon: ImageVector?,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When disabled, the clickable modifier is left out entirely rather than disabled, so taps
    // fall through to the parent. Inside a scrim they are swallowed there.
    Row(
        Modifier
            .width(230.dp)
            .height(46.dp)
            .clip(RoundedCornerShape(23.dp))
            .background(if (enabled) ColorPalette.primary else ColorPalette.primary.copy(alpha = 0.45f))
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, null, Modifier.size(17.dp), tint = Color.White)
            Spacer(Modifier.width(7.dp))
        }
        Text(text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/** Small secondary text action. */
@Composable
private fun TextButton(text: String, onClick: () -> Unit) {
    // The clickable area includes the horizontal padding, so the touch target is wider than the
    // text.
    Box(
        Modifier
            .height(32.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = ColorPalette.textSecondary, fontSize = 12.5.sp)
    }
}

/** Privilege item on the paywall: title (14) over a dimmed subtitle (11). */
@Composable
private fun TitleWithSubtitle(title: String, subtitle: String) {
    // Both texts are centred, so items of different widths line up on their middles within the
    // paywall row.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(2.dp))
        Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp)
    }
}

/** Label on the left, value on the right; the highlighted row is larger and uses the accent colour. */
@Composable
private fun LabelValueRow(
    label: String,
    value: String,
    highlight: Boolean = false,
) {
    // The highlighted row gets 6 dp of vertical padding instead of 4 to fit its larger text.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = if (highlight) 6.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = ColorPalette.textSecondary,
            fontSize = if (highlight) 14.sp else 12.sp,
        )
        // The weighted spacer takes all remaining width, pushing the value to the right edge
        // whatever the label's length.
        Spacer(Modifier.weight(1f))
        Text(
            value,
            color = if (highlight) ColorPalette.accent else Color.White,
            fontSize = if (highlight) 17.sp else 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
