/*
 * Builds a full-screen Compose event dialog whose lower section switches on a selected-tab value
 * held by LanternFestFragment: tab 1 shows four lantern reward cards, tab 2 shows a ranking of
 * paired users. FestQixiDialog binds a compose layout, then passes QIXIContent a
 * LanternFestFragment and two callbacks, one opening a user home and one opening a web page.
 * QIXIContent stacks a LazyColumn (a banner item, then a tab-keyed item), a back button, and an
 * own-rank row pinned to the bottom. Tab changes start the matching load through LaunchedEffect,
 * and all rank, pool, lantern and event values are read from state objects exposed by
 * LanternFestFragment.
 */
package com.lj250.zhaozhi.syfest.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.res.resolveImageUrl
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import com.lj250.bt.syview.AvatarView
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.syfest.model.CompleteQXLanternModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import kotlin.math.min

/**
 * Dialog fragment that hosts the whole event screen in Compose; the view layer is only the
 * ComposeBinding root, and every visible element comes from the composables below.
 */
class FestQixiDialog : AbsDialogFragment() {
    /**
     * Assigned in onBindView and read in initView, so onBindView has to run before initView or the
     * lateinit access throws.
     */
    lateinit var binding: ComposeBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_compose
    }

    /**
     * Sets the Compose content on the bound root; the user-home callback goes through
     * forwardUserHome, and the activity callback opens the given URL in a WebViewDialog on
     * childFragmentManager.
     */
    override fun initView(view: View) {
        val composeBinding = binding.root
        composeBinding.setContent {
            QIXIContent(
                LanternFestFragment(),
                { forwardUserHome(it) },
                { WebViewDialog.forward(childFragmentManager, it, "") }
            )
        }
    }

    /**
     * Binds the inflated layout_compose view so initView can reach its root.
     */
    override fun onBindView(view: View) {
        binding = ComposeBinding.bind(view)
        DisplayUtils.pxToDip(DisplayUtils.getScreenWidth())
    }

    /**
     * Opens a user home via parentFragmentManager, wrapping the uid in a fresh SyUserBean; a null
     * uid is passed through unchanged.
     */
    fun forwardUserHome(uid: String? = null) {
        RouteUtils.showUserHome(parentFragmentManager, SyUserBean().apply { this.uid = uid })
    }

    /**
     * Delegates to setFullScreen so the dialog window covers the whole screen.
     */
    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    companion object {
        /**
         * Creates the dialog with an empty argument Bundle; no arguments are read anywhere in this
         * class.
         */
        @JvmStatic
        fun newInstance(): FestQixiDialog {
            val args = Bundle()
            val fragment = FestQixiDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Root screen layout. Children of the Box are layered in order: the scrolling LazyColumn at
     * the back, the back button over its top-left corner, then the own-rank row aligned to the
     * bottom edge. Both callbacks are optional; when null, the taps that would use them do
     * nothing.
     */
    @Composable
    fun QIXIContent(
        viewModel: LanternFestFragment = LanternFestFragment(),
        onRedirectUserHome: ((String?) -> Unit)? = null,
        onRedirectActivity: ((String) -> Unit)? = null
    ) {
        Box(modifier = Modifier) {
            // Main Content
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painterResource(R.drawable.sy_qx_queqiao_bg),
                        contentScale = ContentScale.Crop
                    ),
            ) {
                // Banner item first, then the tab-dependent item, so the banner always scrolls
                // above the lantern list or ranking.
                qixiItemTop(viewModel, onRedirectActivity)
                qixiItemBottom(viewModel, onRedirectUserHome)
            }

            // Back Button
            Image(
                painter = painterResource(R.drawable.sy_round_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 15.dp, top = 35.dp)
                    .size(35.dp)
                    .clickable { dismissAllowingStateLoss() },
            )

            // When ownRank is null, no bottom row is drawn at all.
            val ownRank = viewModel.getOwnRankState().value
            // On tab 1 the early return@Box stops the Box content here, so the own-rank row only
            // appears on other tabs.
            if (ownRank != null) {
                // Rank Panel
                if(viewModel.getSelectedTabState().intValue==1){return@Box}
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(77.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // Rank -1 makes RankItem hide the rank number and use 19dp horizontal padding;
                    // the gradient and top-only rounded corners set this row apart from list
                    // entries.
                    RankItem(
                        -1,
                        ownRank,
                        Brush.verticalGradient(listOf(Color(0xFFDC8EFE), Color(0xFFE3A9FD))),
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                        onRedirectUserHome
                    )
                }
            }
        }
    }

    /**
     * Adds one fixed 547dp item whose background is the event image loaded from activeImg. The
     * notice text, gift button and the two link buttons are laid out inside it with Box alignment,
     * so they stay in place relative to that image.
     */
    private fun androidx.compose.foundation.lazy.LazyListScope.qixiItemTop(
        viewModel: LanternFestFragment,
        onRedirectActivity: ((String) -> Unit)?,
    ) {
        item {
            Box(
                modifier = Modifier
                    .height(547.dp)
                    .fillMaxWidth()
                    .paint(
                        rememberAsyncImagePainter(viewModel.getActiveInfoState().value.activeImg.resolveImageUrl()),
                        contentScale = ContentScale.Crop
                    ),
                contentAlignment = Alignment.TopCenter
            ) {
                // Notice text, only shown when present
                val notice = viewModel.getActiveInfoState().value.activeTime
                // activeTime is read again for the text itself; it is only drawn when non-null and
                // non-empty, 195dp below the top.
                if (!notice.isNullOrEmpty()) {
                    Text(
                        text = viewModel.getActiveInfoState().value.activeTime,
                        modifier = Modifier
                            .offset(y = 195.dp)
                            .background(
                                Brush.linearGradient(
                                    listOf(Color(0x00FE92DB), Color(0xFFFE92DB), Color(0x00FE92DB))
                                )
                            )
                            .padding(8.dp),
                        color = Color.White
                    )
                }

                // Activity Banner
                Column(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.BottomStart)
                ) {
                    // Bottom-left gift button, 120dp square; a tap passes WebUrls.qixiGiftPage to
                    // onRedirectActivity.
                    Image(
                        painter = painterResource(R.drawable.sy_qx_gift_btn),
                        contentDescription = "活动礼物",
                        modifier = Modifier
                            .clickable {
                                onRedirectActivity?.invoke(WebUrls.qixiGiftPage)
                            }
                            .width(120.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Fit
                    )
                }

                // Bottom-right column of two 75dp buttons spaced 24dp apart, opening the rule and
                // reward pages respectively.
                Column(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.BottomEnd),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // 活动规则
                    Image(
                        painter = painterResource(R.drawable.sy_qx_rule),
                        contentDescription = "活动规则",
                        modifier = Modifier
                            .clickable {
                                onRedirectActivity?.invoke(WebUrls.qixiRulePage)
                            }
                            .width(75.dp)
                            .alpha(1f),
                        contentScale = ContentScale.Fit
                    )
                    // 活动奖励
                    Image(
                        painter = painterResource(R.drawable.sy_qx_rule_bonus),
                        contentDescription = "活动奖励",
                        modifier = Modifier
                            .clickable {
                                onRedirectActivity?.invoke(WebUrls.qixiRewardPage)
                            }
                            .width(75.dp)
                            .alpha(1f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    private fun androidx.compose.foundation.lazy.LazyListScope.qixiItemBottom(
        viewModel: LanternFestFragment,
        onRedirectUserHome: ((String?) -> Unit)?,
    ) {
        // The item key is the selected tab, so switching tabs replaces the item and drops any
        // remember state held inside it, such as LanternCard's sendShow.
        item(key = viewModel.getSelectedTabState().intValue) {
            // Load data whenever the selected tab changes
            LaunchedEffect(viewModel.getSelectedTabState().intValue) {
                // Runs when the item enters composition and again on each tab change. Tab 1 loads
                // lanterns; every other value, including tabs with no view below, loads rank data.
                if (viewModel.getSelectedTabState().intValue == 1) {
                    viewModel.loadLanterns()
                } else {
                    viewModel.loadRankData()
                }
            }

            // Tab 1: the lantern grid. Its 80dp bottom padding goes onto LanternList's Row, not
            // onto its outer Box.
            if (viewModel.getSelectedTabState().intValue == 1) {
                LanternList(
                    modifier = Modifier.padding(bottom = 80.dp),
                    list = viewModel.getLanterns(),
                    onSelect = { lantern ->
                        DelayedActionUtils.post("completeQXActivity") {
                            // A claim tap posts the submit through DelayedActionUtils under the
                            // fixed key "completeQXActivity"; the success callback shows a toast
                            // using the application context from AppConf.
                            viewModel.submitLantern(CompleteQXLanternModel(lantern.id)) {
                                ToastUtils.showShortMessage(AppConf.rootApp, "领取成功")
                            }
                        }
                    }
                )
            }
            // Tab 2: the ranking panel. Values other than 1 and 2 show neither view.
            if (viewModel.getSelectedTabState().intValue == 2) {
                RankPanel(viewModel, onRedirectUserHome)
            }
        }
    }
}

/**
 * Shared grey text colour used by the lantern cards, the rule text in RankPanel and the
 * lantern-list heading.
 */
val textColor = Color(0xFF9A9CB6)

/**
 * One 144dp-wide lantern card: a lantern image, a row of gift tiles with progress text, and a
 * claim button. Tapping anywhere on the card opens the reward dialog for sendInfo; tapping the
 * claim button calls onSelect with the whole model instead.
 */
@Preview
@Composable
fun LanternCard(
    model: QXLanternModel = QXLanternModel(emptyList()),
    onSelect: ((QXLanternModel) -> Unit)? = null
) {
    val sendId = model.sendInfo?.id
    // Keyed on sendInfo's id, so a model with a different reward resets the dialog flag to false
    // rather than carrying over an open dialog.
    var sendShow by remember(sendId) {
        mutableStateOf(false)
    }
    // Sets the flag only; if sendInfo is null, the check at the bottom shows nothing.
    Column(modifier = Modifier
        .width(144.dp)
        .clickable {
            sendShow = true
        }) {
        Image(
            painter = painterResource(id = R.drawable.sy_qx_lantern),
            contentDescription = model.giftData.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .height(208.dp)
        )
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // One column per gift entry, spread evenly across the 48dp row. Entries may be null,
            // in which case the tile image and caption are left empty.
            model.giftData.forEach {
                Column {
                    Box(
                        modifier = Modifier
                            .width(31.dp)
                            .height(31.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFF6342FA),
                                        Color(0xFFEE99C3)
                                    )
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .alpha(1f)
                            .border(
                                1.dp, Color(0xFFFFE5FC),
                                shape = RoundedCornerShape(4.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The thumb fills the 31dp tile minus a 1dp inset, so the gradient border
                        // stays visible around it.
                        AsyncImage(
                            model = it?.thumb?.resolveImageUrl(),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(1.dp)
                                .fillMaxWidth()
                                .aspectRatio(1f)
                        )
                    }
                    // Caption comes from the gift's own getAccomplishText; a null entry shows an
                    // empty string.
                    Text(text = it?.getAccomplishText() ?: "", color = textColor)
                }
            }
        }
        // The claim button has its own clickable inside the card's clickable, so taps on it go to
        // onSelect; its height follows width/2.5, e.g. 144dp wide gives 57.6dp.
        Box(
            modifier = Modifier
                .clickable { onSelect?.invoke(model) }
                .fillMaxWidth()
                .aspectRatio(2.5f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.sy_qx_complete),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
            Text(text = "领取", color = Color(0xFF501A57), fontSize = 14.sp)
        }
    }
    // Placed after the Column, so the reward dialog is emitted alongside the card; its dismiss
    // callback clears the flag.
    if (sendShow) {
        model.sendInfo?.let {
            GiftRewardDialog(it) {
                sendShow = false
            }
        }
    }
}

/**
 * Ranking panel. It shows the reward pool, the event divider images and rule text, then, only when
 * the rank list is non-empty, the top three as cards and every later entry as a RankItem row.
 * onTabClick receives a user uid from any avatar tap.
 */
@Preview
@Composable
fun RankPanel(fragment: LanternFestFragment = LanternFestFragment(), onTabClick: ((String?) -> Unit)? = null) {
    return Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 77dp bottom padding equals the height of the own-rank row that QIXIContent pins to
        // the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 14.dp, bottom = 77.dp)
                .border(1.dp, Color(0xFF9F98FA))
                .background(color = Color(0xFF423EAC)),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // PoolTotal reads rewardPoolState.value during composition, so a new pool string
                // redraws the total.
                PoolTotal(state = fragment.rewardPoolState)
            }

            val info = fragment.getActiveInfoState().value
            // Both divider images and the rule text come from the same active-info value as the
            // banner.
            DividerImages(leftImg = info.activeLeftImg, rightImg = info.activeRightImg)
            Text(
                text = info.activeRule,
                modifier = Modifier.padding(start = 33.dp, top = 24.dp, end = 33.dp),
                color = textColor,
                textAlign = TextAlign.Center
            )

            if (fragment.getRankList().isNotEmpty()) {
                // Takes at most the first three entries. For example, with 5 entries ranks holds
                // entries 0..2; with 2 entries it holds only 0..1.
                val ranks = fragment.getRankList().subList(0, min(3, fragment.getRankList().size))
                // The top three are shown as cards; a missing slot falls back to a placeholder card.
                Box(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.85f)) {
                    // Each top slot indexes ranks directly inside runCatching. When the index is
                    // past the end, the failure branch shows a placeholder card with the negated
                    // rank and null data. For example, with 2 entries the third slot becomes
                    // RankCard(-3, null). The -2 and -3 placeholders get no click callback.
                    runCatching {
                        RankCard(1, ranks[0], onTabClick)
                    }.onFailure {
                        RankCard(-1, null, onTabClick)
                    }
                }
                // Second and third places share one row at equal weights, below the wider
                // first-place card, which takes 85% of the width.
                Row {
                    Box(modifier = Modifier.weight(1f)) {
                        runCatching {
                            RankCard(2, ranks[1], onTabClick)
                        }.onFailure {
                            RankCard(-2, null)
                        }
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        runCatching {
                            RankCard(3, ranks[2], onTabClick)
                        }.onFailure {
                            RankCard(-3, null)
                        }
                    }
                }
                // Entries after the third become list rows numbered from 4. For example, with 5
                // entries, indices 0 and 1 of others are shown as ranks 4 and 5.
                if (fragment.getRankList().size > 3) {
                    val others = fragment.getRankList().subList(3, fragment.getRankList().size)
                    others.forEachIndexed { index, data ->
                        Box(modifier = Modifier.padding(6.dp)) {
                            RankItem(index + 4, data, onClick = onTabClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Label over the pool amount; the amount is whatever string the state holds, shown without
 * formatting, and the default exists for the preview.
 */
@Preview
@Composable
fun PoolTotal(state: MutableState<String> = mutableStateOf("00000")) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "奖池总金额",
            color = Color(0xFFF9E8AC),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = state.value,
            color = colorResource(id = R.color.white),
            fontSize = 26.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One 77dp row: rank number, up to two overlapping avatars, the joined names and IDs, then the
 * received value and pool share. data.users is treated as a pair, with the first user required for
 * the first avatar's click and the second optional.
 */
@Composable
fun RankItem(
    rank: Int,
    data: QXRankListData,
    background: Brush = Brush.verticalGradient(listOf(Color(0xFF7450DB), Color(0xFFAC88EF))),
    shape: Shape = RoundedCornerShape(10.dp),
    onClick: ((String?) -> Unit)? = null
) {
    // Rank 1 uses white text; every other rank, including -1 for the own-rank row, uses the dark
    // purple.
    val textCol = if (rank == 1) Color.White else Color(0xFF591A85)

    // Rank -1 marks the own-rank row: it gets 19dp horizontal padding instead of 6dp and an empty
    // rank label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(77.dp)
            .background(background, shape = shape)
            .border(1.dp, Color(0xFFE7C3FF), shape = shape)
            .padding(
                horizontal = if (rank == -1) {
                    19.dp
                } else {
                    6.dp
                },
                vertical = 6.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = if (rank != -1) "${rank}" else "", color = textCol, fontSize = 15.sp)
        Row(modifier = Modifier.height(36.dp)) {
            // The first avatar's tap passes users[0].uid. setUrls runs in the update block inside
            // runCatching, so an exception there leaves the view without images instead of
            // propagating.
            AndroidView(
                factory = { ctx ->
                    AvatarView(ctx, null)
                },
                modifier = Modifier
                    .clickable { onClick?.invoke(data.users[0].uid) }
                    .fillMaxHeight()
                    .aspectRatio(1f)
            ) { view ->
                runCatching {
                    view.setUrls(
                        data.users[0].avatarUrl,
                        data.users[0].garlandUrl
                    )
                }
            }
            // The second avatar is shifted 10dp left to overlap the first. Its tap uses
            // getOrNull(1), so a single-user entry gives no callback, and the runCatching around
            // setUrls leaves this view unset in that case.
            AndroidView(
                factory = { ctx -> AvatarView(ctx, null) },
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .offset(x = -(10.dp))
                    .clickable { data.users.getOrNull(1)?.let { onClick?.invoke(it.uid) } }
            ) {
                runCatching {
                    it.setUrls(
                        data.users[1].avatarUrl,
                        data.users[1].garlandUrl
                    )
                }
            }
        }
        // This is the only weighted child in the Row, so it takes all width left over after the
        // fixed-size children, whatever the weight value.
        Column(modifier = Modifier.weight(38f)) {
            Text(
                text = data.users.joinToString(" & ") { it.displayName() ?: "" },
                color = textCol,
                fontSize = 15.sp
            )
            Text(
                text = "ID: ${
                    data.users.joinToString(" & ") {
                        it.userCode ?: ""
                    }
                }",
                color = textCol,
                fontSize = 12.sp
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Unit and raw received value, separated by a space; RankCard formats the same value
            // through NumberTool instead.
            Text(text = "${data.unit} ${data.receiveValue}", color = textCol, fontSize = 12.sp)
            Text(
                text = "奖:${data.poolValue}",
                color = colorResource(id = R.color.red1),
                fontSize = 15.sp,
                style = TextStyle(shadow = Shadow(Color.White, Offset(1f, 1f), 0.5f))
            )
        }
    }
}

/**
 * Avatar with a name pill and an ID line, tinted by rank. A null model shows the launcher icon, a
 * fixed placeholder name and no ID line. The caller's modifier sets the avatar's width and click,
 * and aspectRatio(1f) is added to make it square.
 */
@Composable
fun RankUserAvatar(modifier: Modifier, rank: Int, model: QiQiaoRankUserModel? = null) {
    // remember(rank) recomputes the colour only when rank changes. Only 1 and 2 have their own
    // colours; 3, and the negative placeholder ranks passed by RankCard, take the else branch.
    val bgColor = remember(rank) {
        when (rank) {
            1 -> Color(0xFF802600)
            2 -> Color(0xFF9D449E)
            else -> Color(0xFF303985)
        }
    }
    // Gradient behind the name pill, chosen with the same rank cases as bgColor.
    val ring = remember(rank) {
        when (rank) {
            1 -> Brush.linearGradient(listOf(Color(0xFFFFBC57), Color(0xFFFA605E)))
            2 -> Brush.linearGradient(listOf(Color(0xFFDE5EFA), Color(0xFFFF57E2)))
            else -> Brush.linearGradient(listOf(Color(0xFF8360EB), Color(0xFF626EF9)))
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(0.3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AndroidView(
            factory = { ctx ->
                AvatarView(ctx, null)
            }, modifier = modifier
                .aspectRatio(1f),
        ) { view ->
            if (model == null) {
                // No model, so the view gets the local launcher mipmap instead of remote URLs.
                view.setRes(R.mipmap.ic_launcher)
            } else {
                view.setUrls(
                    model.avatarUrl,
                    model.garlandUrl
                )
            }
        }
        // RoundedCornerShape(50) is 50%, which gives the pill fully rounded ends.
        Text(
            text = model?.displayName() ?: "虚位以待",
            modifier = Modifier
                .background(ring, shape = RoundedCornerShape(50))
                .border(1.dp, Color.White, shape = RoundedCornerShape(50))
                .padding(5.dp),
            color = Color.White,
            fontSize = 9.sp,
            textAlign = TextAlign.Center
        )
        // The ID line uses bgColor as its text colour and is skipped entirely for placeholders.
        if (model != null) {
            Text(
                text = "ID:${model.userCode}",
                color = bgColor,
                fontSize = 9.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(shadow = Shadow(Color.White, Offset(1f, 1f), 0.5f))
            )
        }
    }
}

/**
 * Card for one of the top three pairs. All avatar geometry is derived from the measured box and
 * written in units of a 163-wide design, so the card scales with the available width. Negative
 * ranks are placeholders with null data; they keep the frame and avatars but hide the value and
 * pool texts.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun RankCard(rank: Int, data: QXRankListData? = null, onClick: ((String?) -> Unit)? = null) {
    // True for ranks 1, 2, -1 and -2; rank 3, -3 and any other value use the second palette and
    // the third-place frame.
    val top12 = rank == -2 || rank == -1 || (rank > 0 && rank <= 2)
    // The destructured Triple sets the frame drawable, the value text colour and the value pill
    // background together.
    val (rankResId, textCol, bg) = if (top12) {
        Triple(
            when (rank) {
                -2 -> R.drawable.sy_qx_qiqiao_rank_top_2
                -1 -> R.drawable.sy_qx_qiqiao_rank_top_1
                1 -> R.drawable.sy_qx_qiqiao_rank_top_1
                2 -> R.drawable.sy_qx_qiqiao_rank_top_2
                else -> R.drawable.sy_qx_qiqiao_rank_top_3
            },
            Color(0xFF813739),
            Brush.linearGradient(listOf(Color(0xFFF9A1DA), Color(0xFFF8C5EA)))
        )
    } else {
        // Rank 3 and every other rank outside the top12 set share this frame and palette.
        Triple(
            R.drawable.sy_qx_qiqiao_rank_top_3,
            Color(0xFF2D388E),
            Brush.linearGradient(listOf(Color(0xFFA0B0FB), Color(0xFFC8DAFF)))
        )
    }
    // Height is width*109/163 for rank 1 only; all other ranks, including the -1 placeholder, use
    // width*149/163. For example, 326dp wide gives 218dp for rank 1 and 298dp otherwise.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(163f / if (rank == 1) 109f else 149f)
    ) {
        // Ranks 1 and -1 use 25/163 of the width for each avatar and the others use 35/163. For
        // example, 326dp wide gives 50dp or 70dp.
        val avatarSize = (if (rank != -1 && rank != 1) maxWidth * 35f else maxWidth * 25f) / 163
        // Always divided by 109, even on the taller cards. For rank 1 at 218dp high, 218*40/109 =
        // 80dp; other ranks use 35/109 of their own height.
        val avatarTop = (if (rank != -1 && rank != 1) maxHeight * 35 else maxHeight * 40) / 109
        // Side inset in 163rds of the width: 45 for ranks 1 and -1, 25 otherwise. At 326dp wide
        // that is 90dp or 50dp from each edge.
        val avatarSide = if (rank != -1 && rank != 1) 25 else 45
        Image(
            painter = painterResource(id = rankResId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
        // The heart link sits 10dp below the avatar top, centred, at 69/163 of the width (138dp on
        // a 326dp card).
        Image(
            painter = painterResource(id = R.drawable.sy_qx_heart_link),
            contentDescription = "",
            modifier = Modifier
                .padding(top = avatarTop + 10.dp)
                .align(Alignment.TopCenter)
                .width(maxWidth * 69f / 163f)
        )
        // Left avatar. users.get(0) is read both for the model and, at tap time, for the uid; null
        // data gives a null model and therefore a placeholder avatar.
        Box(
            modifier = Modifier
                .padding(start = maxWidth * avatarSide / 163, top = avatarTop)
                .align(Alignment.TopStart)
        ) {
            // Exceptions thrown while composing the avatar are caught here, so that avatar slot is
            // left empty instead of failing the card.
            runCatching {
                RankUserAvatar(
                    Modifier
                        .clickable { onClick?.invoke(data?.users?.get(0)?.uid) }
                        .width(avatarSize),
                    rank,
                    data?.users?.get(0)
                )
            }
        }
        // Right avatar, mirrored from the top-end corner with the same inset and using the second
        // user.
        Box(
            modifier = Modifier
                .padding(top = avatarTop, end = maxWidth * avatarSide / 163)
                .align(Alignment.TopEnd)
        ) {
            runCatching {
                RankUserAvatar(
                    Modifier
                        .clickable { onClick?.invoke(data?.users?.get(1)?.uid) }
                        .width(avatarSize),
                    rank,
                    data?.users?.get(1)
                )
            }
        }

        // Value and pool texts only appear for real entries; placeholders stop at the frame and
        // avatars.
        if (data != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .sizeIn(minWidth = 83.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Builds unit, a colon and the value formatted by NumberTool.formatCount, drawn on
                // a 15dp-high rounded pill.
                Text(
                    data.unit + ":" + NumberTool.formatCount(data.receiveValue),
                    color = textCol,
                    fontSize = 10.sp, modifier = Modifier
                        .background(bg, shape = RoundedCornerShape(8.dp))
                        .border(
                            1.dp,
                            Color(0x66FFFFFF),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .height(15.dp)
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp, vertical = 1.dp),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "奖:${data.poolValue}",
                    color = colorResource(id = R.color.red1),
                    fontSize = 12.sp,
                    style = TextStyle(shadow = Shadow(Color.White, Offset(1f, 1f), 0.5f))
                )
            }
        }
    }

}

/**
 * Centred 40dp row: remote left image, local divider drawable, remote right image. Both strings go
 * through resolveImageUrl before loading.
 */
@Preview
@Composable
fun DividerImages(leftImg: String, rightImg: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = leftImg.resolveImageUrl(),
            contentDescription = ""
        )
        Image(
            painter = painterResource(R.drawable.sy_qiqiao_rank_divider),
            contentDescription = ""
        )
        AsyncImage(
            model = rightImg.resolveImageUrl(),
            contentDescription = ""
        )
    }
}


/**
 * Reward popup for a lantern's sendInfo. It shows one gift tile with a day-count tag, the gift
 * name below it, and a decorative image in the bottom-end corner, all inside the shared QIXIDialog
 * frame.
 */
@Preview
@Composable
fun GiftRewardDialog(data: GiftDataInfo, onDismiss: (() -> Unit)? = null) {
    // Width scales the screen width in dp by 321/360. For example, a 360dp-wide screen gives 321dp
    // and a 411dp screen gives about 366.5dp; the height is fixed at 341dp.
    QIXIDialog(modifier = Modifier
        .height(341.dp)
        .width((DisplayUtils.pxToDip(DisplayUtils.getScreenWidth()) * 321f / 360f).dp), title = "星灯奖励", onDismiss = onDismiss) {
        Column(
            modifier = Modifier
                .width(84.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp)
                    .background(
                        Brush.verticalGradient(listOf(Color(0xFF6442F8), Color(0xFFF193C8))),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .border(2.dp, Color(0xFFFFEBB6), shape = RoundedCornerShape(10.dp))
            ) {
                // Day tag pinned to the tile's top-end corner. Its 10dp top-end and bottom-start
                // radii match the tile's 10dp rounding, so it sits flush in that corner.
                Text(
                    text = "${data.sendDay}天",
                    color = Color(0xFF802600),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            Color(0xFFFFEBB6),
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 10.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 10.dp
                            )
                        )
                        .padding(horizontal = 9.dp)
                )
                // 20dp padding inside the 84dp tile leaves 44dp for the thumbnail.
                AsyncImage(
                    model = data.thumb.resolveImageUrl(),
                    contentDescription = "",
                    modifier = Modifier.padding(20.dp)
                )
            }
            Text(text = data.name, color = Color.White, fontSize = 12.sp)
        }
        Image(
            painter = painterResource(id = R.drawable.sy_qx_butterfly),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Preview of a first-place card built from an empty QXRankListData.
 */
@Preview
@Composable
fun Preview() {
    RankCard(1, data = QXRankListData())
}

/**
 * Shared dialog frame. The caller's modifier sizes the outer Box and is also reused on the
 * background image, which then fills that size. A title banner is centred at the top, and content
 * is drawn last in a BoxScope so callers can align children within the frame. Both the back press
 * and an outside tap go through onDismissRequest to onDismiss.
 */
@Preview
@Composable
fun QIXIDialog(
    modifier: Modifier,
    title: String,
    onDismiss: (() -> Unit)? = null,
    content: @Composable (BoxScope.() -> Unit)
) {
    Dialog(onDismissRequest = { onDismiss?.invoke() }) {
        Box(
            modifier = modifier.background(
                Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
        ) {
            Image(
                painter = painterResource(R.drawable.sy_qx_dialog_bg),
                contentDescription = "",
                modifier = modifier.fillMaxSize()
            )
            // BoxWithConstraints supplies maxWidth so the 35dp title banner can be a fixed
            // fraction of the dialog width.
            BoxWithConstraints(modifier = Modifier.align(Alignment.TopCenter)) {
                Box(modifier = Modifier
                    .width(maxWidth * 0.52024925f)
                    .height(35.dp)) {
                    Image(
                        painter = painterResource(R.drawable.sy_qx_dialog_title),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 5.dp)
                            .align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Called after the background and title, so the caller's children draw on top of both.
            content()
        }

    }
}


/**
 * Lantern section: a heading, two decorative line images, and four LanternCards in two offset
 * columns. The modifier argument goes onto the card Row, while the outer Box keeps its own 100dp
 * bottom padding.
 */
@Composable
fun LanternList(
    modifier: Modifier,
    list: SnapshotStateList<QXLanternModel>,
    onSelect: ((QXLanternModel) -> Unit)? = null,
) {

    Box(
        modifier = Modifier
            .padding(bottom = 100.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The heading takes a fixed fraction of the Box width and sits 12dp from the top.
        Text(
            text = "赠送/收到指定礼物累计到指定数量, 可点亮星灯，点亮后可领取奖励哦!",
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(0.58055556f),
            color = textColor
        )
        Image(
            painter = painterResource(R.drawable.sy_qx_lantern_lines_1),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
        // The same line drawable is repeated 350dp lower.
        Image(
            painter = painterResource(R.drawable.sy_qx_lantern_lines_1),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 350.dp)
        )
        // The card Row starts 75dp below the top of the Box, leaving room for the heading.
        Row(
            modifier = modifier
                .offset(y = 75.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // This return leaves LanternList itself, not only the Row, so an empty list still
            // shows the heading and line images but no cards.
            if (list.isEmpty()) return
            // Left column holds list[0] above list[2], separated by a 100dp spacer; every card
            // passes its model straight to onSelect.
            Box {
                Column {
                    LanternCard(list[0]) {
                        onSelect?.invoke(it)
                    }
                    Spacer(modifier = Modifier.height(100.dp))
                    LanternCard(list[2]) {
                        onSelect?.invoke(it)
                    }
                }
            }
            // Right column holds list[1] above list[3], shifted 50dp down, so the cards alternate
            // in height from left to right: 0, 1, 2, 3.
            Box(modifier = Modifier.offset(y = 50.dp)) {
                Column {
                    LanternCard(list[1]) {
                        onSelect?.invoke(it)
                    }
                    Spacer(modifier = Modifier.height(100.dp))
                    LanternCard(list[3]) {
                        onSelect?.invoke(it)
                    }
                }
            }
        }
    }
}
