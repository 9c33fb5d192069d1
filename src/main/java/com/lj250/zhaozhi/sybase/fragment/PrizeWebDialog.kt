/*
 * Shows a full-screen dialog fragment whose Compose layout centres a gradient card holding a title
 * bar and an embedded web view that loads a given URL. The companion show() either passes a new
 * title and URL to a live instance through reload(), or creates an instance with them in pending
 * fields and arguments, which initView copies into Compose state. Changes to that state recompose
 * the layout: a loadTicket change reloads the page, and canCancelState toggles the close button
 * and tap-to-close on the scrim. Event-bus handlers grant close permission or dismiss, and
 * onDestroy unregisters, destroys the web view and clears the static instance.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.bridge.BizJsBridge
import com.lj250.zhaozhi.sybase.bridge.CloseDialogEvent
import com.lj250.zhaozhi.sybase.bridge.SetCanCancelEvent
import com.lj250.zhaozhi.sybase.web.TransparentWebBg
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import android.net.Uri
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 运营弹窗，全屏显示，中间卡片承载活动 H5 页面；H5 放开关闭权限后显示关闭按钮。
 */
class PrizeWebDialog : AbsDialogFragment() {

    /**
     * Set in initView and cleared in onDestroy, so it is null outside the view's lifetime.
     */
    private var binding: ComposeBinding? = null
    /**
     * Assigned by the AndroidView factory and cleared only by releaseWebView for the same
     * instance, so releasing an older view never drops a newer one.
     */
    internal var mWebView: WebView? = null

    private val titleState = mutableStateOf("")
    private val urlState = mutableStateOf("")
    /**
     * Only changes of this counter matter: each reload adds one, which restarts the LaunchedEffect
     * keyed on it and reloads even an unchanged URL.
     */
    private val loadTicket = mutableStateOf(0)
    /**
     * Starts false; only onSetCanCancelEvent sets it true, and every reload resets it to false.
     */
    private val canCancelState = mutableStateOf(false)

    override fun getLayoutId(): Int = R.layout.layout_compose

    /**
     * The isBlank checks keep values that reload already wrote before the view existed. pendingUrl
     * wins over arguments; a recreated instance has null pending fields, so it falls back to the
     * saved arguments.
     */
    override fun initView(view: View) {
        binding = ComposeBinding.bind(view)
        if (urlState.value.isBlank()) {
            urlState.value = pendingUrl ?: arguments?.getString(ARG_URL).orEmpty()
        }
        if (titleState.value.isBlank()) {
            titleState.value = pendingTitle ?: arguments?.getString(ARG_TITLE).orEmpty()
        }
        // Registered before the content is set; handlers are declared for the main thread.
        registerEventBus(this)
        // The lambda reads the state values, so writing any of them recomposes PrizeContent with
        // the new values.
        binding?.root?.setContent {
            PrizeContent(titleState.value, urlState.value, loadTicket.value, canCancelState.value) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onBindView(view: View) = Unit

    /**
     * From Android R the window may always extend into the display cutout, on P and Q only at
     * short edges, and below P the mode is left alone. The match-parent size and layout flags let
     * the scrim cover the whole screen behind the system bars.
     */
    override fun setWindowAttributes(window: Window?) {
        window ?: return
        val params = window.attributes
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Reports the live state to AbsDialogFragment, so it changes whenever applyCanCancel runs.
     */
    override fun canCancel(): Boolean = canCancelState.value

    @Composable
    private fun PrizeContent(
        title: String,
        url: String,
        loadTicket: Int,
        canCancel: Boolean,
        onClose: () -> Unit,
    ) {
        // pointerInput is keyed on canCancel so the tap detector restarts with the current value
        // instead of keeping the first one it captured.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .pointerInput(canCancel) { detectTapGestures(onTap = { if (canCancel) onClose() }) },
        ) {
            // Example: maxWidth 400dp and maxHeight 800dp give a 336x560dp card, a 240dp vertical
            // gap, a 120dp top offset and a 32dp side gap, which equals (400-336)/2 because 0.08
            // is (1-0.84)/2.
            val dialogWidth = maxWidth * CARD_WIDTH_RATIO
            val dialogHeight = maxHeight * CARD_HEIGHT_RATIO
            val dialogVerticalGap = maxHeight - dialogHeight
            val dialogCenterOverflowY = dialogVerticalGap / 2
            val dialogHorizontalGap = maxWidth * CARD_SIDE_MARGIN_RATIO

            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(dialogWidth)
                    .height(dialogHeight)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(cardGradient(dialogWidth, dialogHeight)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleBar(title)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = largeGap, top = 0.dp, end = largeGap, bottom = contentBottomPadding)
                        .clip(RoundedCornerShape(mediumGap)),
                ) {
                    AndroidView(
                        factory = { context -> createPrizeWebView(context) },
                        modifier = Modifier.fillMaxSize(),
                        onRelease = ::releaseWebView,
                    )
                }
            }
            // Close button sits on the card's top-right corner
            if (canCancel) {
                // With the example sizes, x = 9.55-13.5-32 = -35.95dp and y = 120+3.44-9.55 =
                // 113.89dp, so the button centre sits 13.5dp inside the card's right edge and
                // 3.44dp below its top. It comes after the Column, so it draws above the card, and
                // indication = null gives no ripple.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = iconSize / 2 - closeButtonInsetEnd - dialogHorizontalGap,
                            y = dialogCenterOverflowY + closeButtonInsetTop - iconSize / 2,
                        )
                        .size(iconSize)
                        .clip(CircleShape)
                        .background(backgroundColor)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onClose() },
                    contentAlignment = Alignment.Center,
                ) {
                    // Two diagonals across a lineSpacing square with round caps and dotSize stroke
                    // width form the cross.
                    Canvas(modifier = Modifier.size(lineSpacing)) {
                        val side = size.width
                        drawLine(
                            color = closeIconColor,
                            start = Offset.Zero,
                            end = Offset(side, side),
                            strokeWidth = dotSize.toPx(),
                            cap = StrokeCap.Round,
                        )
                        drawLine(
                            color = closeIconColor,
                            start = Offset(side, 0f),
                            end = Offset(0f, side),
                            strokeWidth = dotSize.toPx(),
                            cap = StrokeCap.Round,
                        )
                    }
                }
            }
            // Reloads the page whenever the ticket changes
            LaunchedEffect(loadTicket) {
                // This also runs on first composition with ticket 0, which makes the first load
                // happen here; if mWebView is still null, nothing loads. A URL change without a
                // ticket change does not restart the effect.
                if (url.isNotBlank()) mWebView?.loadUrl(url)
            }
        }
    }

    /**
     * One bold line, ellipsized, padded 56dp on both sides, with a 1dp translucent divider 2dp
     * above the bar's bottom.
     */
    @Composable
    private fun TitleBar(title: String) {
        Box(
            modifier = Modifier.fillMaxWidth().height(buttonHeight),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 56.dp).offset(y = titleOffsetY),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dividerBottomPadding)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(dividerColor),
            )
        }
    }

    /**
     * The brush is remembered per size and density. Example: 336x560dp at density 3 is
     * 1008x1680px, so the end point is about (927.9, 656.4) from the top-left; past that point the
     * default clamp mode keeps accentColor.
     */
    @Composable
    private fun cardGradient(dialogWidth: Dp, dialogHeight: Dp): Brush {
        val density = LocalDensity.current
        return remember(dialogWidth, dialogHeight, density) {
            val end = with(density) {
                Offset(dialogWidth.toPx() * RATIO_LARGE, dialogHeight.toPx() * RATIO_SMALL)
            }
            Brush.linearGradient(
                colors = listOf(redColor, accentColor),
                start = Offset.Zero,
                end = end,
            )
        }
    }

    /**
     * The bridge gets the same HOST_TAG that onSetCanCancelEvent checks. Mixed content is never
     * allowed, and the client receives this dialog so it can dismiss it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createPrizeWebView(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            TransparentWebBg.installTransparentListener(this)
            addJavascriptInterface(BizJsBridge(context, HOST_TAG), "BizJsBridge")
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = PrizeWebClient(context, this@PrizeWebDialog)
            webChromeClient = PrizeWebChromeClient()
            mWebView = this
        }
    }

    /**
     * Reached from AndroidView's onRelease and from onDestroy, so it can run twice for one view.
     * Each step is wrapped in runCatching so a failure in detaching still lets destroy run.
     */
    private fun releaseWebView(webView: WebView?) {
        if (webView == null) return
        if (mWebView === webView) mWebView = null
        runCatching { (webView.parent as? ViewGroup)?.removeView(webView) }
        runCatching { webView.destroy() }
    }

    /**
     * Unregistering first stops events reaching a fragment being torn down; currentInstance is
     * cleared only if it still points here, so a newer dialog's reference survives.
     */
    override fun onDestroy() {
        unregisterEventBus(this)
        releaseWebView(mWebView)
        binding = null
        if (currentInstance === this) currentInstance = null
        super.onDestroy()
    }

    /**
     * Plain fields that are not saved with state, lost on recreation, after which the arguments
     * are used.
     */
    private var pendingUrl: String? = null
    private var pendingTitle: String? = null

    /**
     * A blank URL leaves the current page untouched. Pending fields are updated so that an
     * initView that has not run yet picks up these values. Close permission resets so the new page
     * must grant it again, and arguments are rewritten for recreation unless they are null.
     */
    fun reload(title: String?, url: String?) {
        if (url.isNullOrBlank()) return
        Logger.t(TAG).d("运营弹窗重新加载: title=$title url=$url")
        pendingTitle = title
        pendingUrl = url
        titleState.value = title.orEmpty()
        urlState.value = url
        loadTicket.value += 1
        applyCanCancel(false)
        arguments?.putString(ARG_TITLE, title)
        arguments?.putString(ARG_URL, url)
    }

    /**
     * The state updates even with no dialog yet. Outside-touch cancel stays off in both cases,
     * leaving scrim taps to PrizeContent.
     */
    private fun applyCanCancel(value: Boolean) {
        canCancelState.value = value
        val d = dialog ?: return
        d.setCancelable(value)
        d.setCanceledOnTouchOutside(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetCanCancelEvent(event: SetCanCancelEvent) {
        // Events for other host tags are ignored.
        if (event.hostTag != HOST_TAG) return
        Logger.t(TAG).d("H5 要求放开关闭权限")
        applyCanCancel(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogEvent(event: CloseDialogEvent) {
        // Unlike the cancel event, this one is not filtered by host tag; isAdded avoids dismissing
        // a detached fragment.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "prize_web_dialog"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_URL = "arg_url"
        private const val HOST_TAG = "prize"

        private const val CARD_WIDTH_RATIO = 0.84f
        private const val CARD_HEIGHT_RATIO = 0.70f
        private const val CARD_SIDE_MARGIN_RATIO = 0.08f

        /**
         * Set in show before safeShow, so a second call made before the fragment manager knows the
         * tag still finds this instance.
         */
        @Volatile private var currentInstance: PrizeWebDialog? = null

        /** Shows the dialog, or reloads the one already showing. */
        @JvmStatic
        fun show(fm: FragmentManager, title: String?, url: String?) {
            if (url.isNullOrBlank()) return
            val existing = fm.findFragmentByTag(TAG) as? PrizeWebDialog
            // The tagged fragment is preferred over currentInstance, and any instance being
            // removed is skipped so a new one is created.
            val live = existing?.takeIf { !it.isRemoving } ?: currentInstance?.takeIf { !it.isRemoving }
            if (live != null) {
                live.reload(title, url)
                return
            }
            val dialog = PrizeWebDialog().apply {
                pendingTitle = title
                pendingUrl = url
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                }
            }
            currentInstance = dialog
            Logger.t(TAG).d("弹出运营弹窗: title=$title url=$url")
            dialog.safeShow(fm, TAG)
        }
    }
}

/**
 * Fractions of card width and height that place the gradient's end point.
 */
private const val RATIO_LARGE = 0.9205F
private const val RATIO_SMALL = 0.3907F
/**
 * Derived tints keep the base colour and replace only alpha; 0.6 means 60% opacity.
 */
val scrimColor = Color.Black.copy(alpha = 0.6F)
val cornerRadius = 18.dp
/**
 * These are ARGB literals, and the leading FF makes them fully opaque.
 */
val redColor = Color(0xFFFF696B)
val accentColor = Color(0xFFFF8F4C)
val buttonHeight = 50.dp
val closeButtonInsetTop = 3.44.dp
val dotSize = 1.45.dp
val dividerColor = Color.White.copy(alpha = 0.25F)
val dividerBottomPadding = 2.dp
val mediumGap = 5.dp
val largeGap = 12.dp
/**
 * Leaves card space below the web view's rounded area.
 */
val contentBottomPadding = 40.dp
val backgroundColor = Color.Black.copy(alpha = 0.3F)
/**
 * Diameter of the round close button; its half is used to centre it in the offset math.
 */
val iconSize = 19.1.dp
val lineSpacing = 9.6.dp
val closeIconColor = Color.White
val closeButtonInsetEnd = 13.5.dp
val titleOffsetY = 2.5.dp

/** Keeps http(s) pages in the card; another scheme opens its app, and the pop-up closes when it does. */
private class PrizeWebClient(private val context: Context, private val dialog: PrizeWebDialog) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A URL without a scheme gives an empty string, so it goes to tryOpenScheme like any other
        // non-web scheme.
        val scheme = Uri.parse(url).scheme.orEmpty()
        if (scheme == "http" || scheme == "https") return false
        if (RouteUtils.tryOpenScheme(context, scheme, url) && dialog.isAdded) dialog.dismissAllowingStateLoss()
        // Returns true for every non-http(s) URL, so the web view never loads it even when opening
        // failed; the dialog closes only on success and only if it is added.
        return true
    }
}

/**
 * Adds no overrides, so the base WebChromeClient behaviour applies.
 */
private class PrizeWebChromeClient : WebChromeClient()
