package com.lj250.zhaozhi.syfest.fragment

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.lj250.bt.utils.ToastUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.AppContextHolder
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syfest.model.CompleteQXLanternModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import images.ImageUrls

class FestQixiDialog : AbsDialogFragment() {
    /**
     * Assigned in onBindView and read in initView, so onBindView must run first. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ComposeBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_compose
    }

    override fun initView(view: View) {
        val composeBinding = binding.root
        composeBinding.setContent {
            // A user-home tap routes through parentFragmentManager. A page tap opens a
            // WebViewDialog on this dialog's childFragmentManager.
            QIXIContent(
                LanternFestFragment(),
                { forwardUserHome(it) },
                { WebViewDialog.forward(childFragmentManager, it, "") }
            )
        }
    }

    override fun onBindView(view: View) {
        binding = ComposeBinding.bind(view)
        DisplayUtils.pxToDip(DisplayUtils.getScreenWidth())
    }

    fun forwardUserHome(uid: String? = null) {
        // With the default null uid, the route still receives an SyUserBean, but its uid is null.
        RouteUtils.showUserHome(parentFragmentManager, SyUserBean().apply { this.uid = uid })
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FestQixiDialog {
            // Arguments are always an empty Bundle, since the content needs no parameters.
            val args = Bundle()
            val fragment = FestQixiDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both callbacks are nullable. When one is null, the taps that use it do nothing.
     */
    @Composable
    fun QIXIContent(
        viewModel: LanternFestFragment = LanternFestFragment(),
        onRedirectUserHome: ((String) -> Unit)? = null,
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

            // The panel shows the current user's rank as item -1. It is skipped when there is no
            // rank yet, and also on tab 1, where the early return ends the Box before the Row is
            // added.
            val ownRank = viewModel.ownRankState.value
            if (ownRank != null) {
                // Rank Panel
                if(viewModel.selectedTabState.intValue==1){return@Box}
                // The Row is pinned over the bottom 77dp of the list instead of scrolling with it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(77.dp)
                        .align(Alignment.BottomCenter)
                ) {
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
     * This is a LazyListScope extension, so its items join the same LazyColumn as qixiItemBottom.
     * This item has no key and keeps its state across tab switches.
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
                        rememberAsyncImagePainter(ImageUrls.fullUrl(viewModel.activityInfoState.value.imageUrl)),
                        contentScale = ContentScale.Crop
                    ),
                contentAlignment = Alignment.TopCenter
            ) {
                // Notice text, only shown when present
                val notice = viewModel.activityInfoState.value.notice
                // A null or empty notice leaves out the whole gradient strip, not just the text.
                // After this check, toString() returns the notice itself.
                if (!notice.isNullOrEmpty()) {
                    Text(
                        text = viewModel.activityInfoState.value.notice.toString(),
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
                    Image(
                        painter = painterResource(R.drawable.sy_qx_gift_btn),
                        contentDescription = "活动礼物",
                        modifier = Modifier
                            .clickable {
                                // The gift, rule and reward buttons all pass a string to
                                // onRedirectActivity. Here it is the app channel value, not a URL
                                // getter.
                                onRedirectActivity?.invoke(AppConf.getAppChannel())
                            }
                            .width(120.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Fit
                    )
                }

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
                                onRedirectActivity?.invoke(AppConf.getRuleUrl())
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
                                onRedirectActivity?.invoke(AppConf.getRewardUrl())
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
        onRedirectUserHome: ((String) -> Unit)?,
    ) {
        // Keying the item on the tab makes a tab switch drop this item's remembered state and
        // build a fresh one. The LaunchedEffect below also restarts on every switch, so each
        // switch triggers a reload.
        item(key = viewModel.selectedTabState.intValue) {
            // Load data whenever the selected tab changes
            LaunchedEffect(viewModel.selectedTabState.intValue) {
                // Only tab 1 loads lanterns. Every other tab value loads rank data, but only tab 2
                // renders anything from it.
                if (viewModel.selectedTabState.intValue == 1) {
                    viewModel.loadLanterns()
                } else {
                    viewModel.loadRankData()
                }
            }

            if (viewModel.selectedTabState.intValue == 1) {
                LanternList(
                    modifier = Modifier.padding(bottom = 80.dp),
                    lanterns = viewModel.lanterns,
                    onLanternComplete = { lantern ->
                        DelayedActionUtils.execute("completeQXActivity") {
                            // Every lantern completion goes through the same "completeQXActivity"
                            // key. The success toast appears only when submitLantern invokes its
                            // callback.
                            viewModel.submitLantern(CompleteQXLanternModel(lantern.id)) {
                                ToastUtils.showShort(AppContextHolder.context, "领取成功")
                            }
                        }
                    }
                )
            }
            // Rank data loads for any tab other than 1, but the rank list is shown only when the
            // tab is 2. Any other value leaves this item empty.
            if (viewModel.selectedTabState.intValue == 2) {
                RankPanel(viewModel, onRedirectUserHome)
            }
        }
    }
}
