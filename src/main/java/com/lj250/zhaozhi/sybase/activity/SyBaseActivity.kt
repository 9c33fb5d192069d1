/*
 * Serves as the base screen for pull-to-refresh lists and connects app-wide EventBus messages to
 * each activity. The refresh layout's callbacks set isRefreshUp and isLoadAll and call
 * refreshListData or loadMoreData, which subclasses override to fetch data. Results come back
 * through onRefreshComplete or onLoadMoreComplete, which fill dataList and notify the adapter
 * returned by provideRefreshAdaptor. The bus stays registered from onCreate to onDestroy, so
 * several handlers check the paused flag, kept by onPause and onResume, to act only while the
 * screen is in front. Live-room actions go through one LiveConnectPresenter created on first use.
 */
package com.lj250.zhaozhi.sybase.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.util.log.Log
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.bt.syutil.ProfileFuncIds
import com.lj250.bt.utils.CollectionUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.fragment.BannerPlayer
import com.lj250.zhaozhi.sybase.fragment.LiveRoomCardDialog
import com.lj250.zhaozhi.sybase.fragment.PrizeWebDialog
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.SystemGalleryPicker
import com.lj250.zhaozhi.sybase.utils.UpdateEvent
import com.lj250.zhaozhi.sybase.utils.VersionCheckHelper
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.activitys.OnEnterLiveByUrlEvent
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.sylive.presenter.OnLiveBannerEvent
import com.lj250.zhaozhi.sylive.presenter.LiveConnectPresenter
import com.lj250.zhaozhi.sylive.presenter.OnLiveRecommendEvent
import com.lj250.zhaozhi.sylive.util.ImUtil
import com.lj250.zhaozhi.sylive.util.LiveCallback
import com.tencent.qgame.animplayer.AnimView
import listener.ItemClickListener
import permission.PermissionListener
import loading.HttpLoadingEvent
import me.dkzwm.widget.srl.extra.header.MaterialHeader
import me.dkzwm.widget.srl.indicator.IIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prize.PrizeMsgEvent
import event.CheckTokenEvent

/**
 * 普通列表多类型刷新页面
 *
 * 注意，里面会封装刷新的功能
 */
open class SyBaseActivity : BTBaseFragmentActivity<ApiRequestRepository>(), HttpRefreshListener, ItemClickListener {
    /**
     * Invoked by onActivityResult for the installPackageRequestCode result, with true only on
     * RESULT_OK; null means nothing is waiting for that result.
     */
    var onAgreeInstallPackage:((agree:Boolean)->Unit)? = null
    lateinit var shakeAnimation : Animation

    /**
     * Remembers that one refresh already came back empty while dataList was empty;
     * onRefreshComplete uses it to turn a second empty result into an empty list instead of the
     * reload view.
     */
    var hasRefreshOnEmpty = false

    open val showMoreBtn = false
    open fun isTitleAreaTransparent() = false
    /**
     * -1 means no title, and initTitleArea then leaves pageTitle's text untouched.
     */
    open fun getTitleId(): Int = -1
    /**
     * When false, initViewCompments creates no BannerPlayer, so onGlobalMsgEvent drops banners
     * through its null-safe call.
     */
    open val showGlobalMsg: Boolean = true

    val presenter: ApiRequestRepository get() = mPresenter

    private var animView: AnimView? = null

    var globalMsgHelper: BannerPlayer? = null

    override fun getLayoutId(): Int = 0

    protected override fun createPresenter(): ApiRequestRepository = ApiRequestRepository(this)

    private var livePresenter: LiveConnectPresenter? = null

    /**
     * Builds the LiveConnectPresenter on the first call and returns that same instance afterwards.
     */
    private fun getLivePresenter(): LiveConnectPresenter {
        if (livePresenter == null) {
            livePresenter = LiveConnectPresenter(mContext)
        }
        return livePresenter!!
    }

    override fun addOnClick() {
        super.addOnClick()
        // Tapping the reload view retries the whole first-page refresh rather than a load-more.
        reloadingLayout?.setOnClickListener {
            refreshListData()
        }
    }

    override fun btItemClick(v: View?, pos: Int, data: Any?, type: AdatpterItemType?) {}

    open fun followLive(uid: String?) {
        getLivePresenter().follow(uid)
    }

    open fun loadMoreData() {

    }

    fun hideReloadingView() {
        reloadingLayout?.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        refreshListData()
    }

    fun initTitleArea() {
        findViewById<View>(R.id.moreBtn)?.apply {
            visibility = if(showMoreBtn) View.VISIBLE else View.GONE
            setOnClickListener { openMoreMenu() }
        }
        findViewById<View>(R.id.backBtn)?.apply {
            setOnClickListener { onBackPressed() }
        }
        if (getTitleId() != -1) {
            findViewById<TextView>(R.id.pageTitle)?.apply { setText(getTitleId()) }
        }

        // For pages drawn under the transparent status bar: clears the title background, since
        // color 0 is fully transparent, and tints the back button, title and more button white.
        if (isTitleAreaTransparent()) {
            findViewById<View>(R.id.title_grp)?.apply {
                setBackgroundColor(0)
            }
            findViewById<ImageView>(R.id.backBtn)?.apply {
                imageTintList = ColorStateList.valueOf(getColor(R.color.white))
            }
            findViewById<TextView>(R.id.pageTitle)?.apply {
                setTextColor(getColor(R.color.white))
            }
            findViewById<View>(R.id.moreBtn)?.apply {
                backgroundTintList = ColorStateList.valueOf(getColor(R.color.white))
            }
        }
    }

    /**
     * Sets a vertical linear list with an item decoration and attaches the adapter from
     * provideRefreshAdaptor, which is null unless a subclass overrides it.
     */
    open fun setupRefreshList() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(0, 1, 12))
            adapter = provideRefreshAdaptor()
        }
    }

    override fun initView() {
        super.initView()
        createDialog()
    }

    override fun initViewCompments() {
        super.initViewCompments()
        initTitleArea()
        initRefreshLayout()
        if (showGlobalMsg) {
            // The banner player gets the fragment manager and 47 dp converted to pixels;
            // onGlobalMsgEvent queues banners on it.
            globalMsgHelper = BannerPlayer(
                supportFragmentManager,
                DisplayUtils.dipToPx(47)
            )
        }
    }

    open fun openMoreMenu() {}

    open fun watchLiveByUrl(uid: String?) {
        // While paused, only LiveContainerActivity follows the uid; every other screen ignores the
        // request.
        if (paused && this !is LiveContainerActivity) return
        followLive(uid)
    }

    open fun provideRefreshAdaptor(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return null
    }

    /**
     * The base version only resets paging flags: isRefreshUp marks the next result as a first page
     * and isLoadAll re-enables load-more. An override that skips super leaves isLoadAll as it was,
     * so load-more can stay disabled after a full load.
     */
    open fun refreshListData() {
        isRefreshUp = true
        isLoadAll = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 沉浸式状态栏
        val mRootView = window.decorView
        // Lays content out under the status bar, and the next line makes that bar transparent.
        mRootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        try {
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
        }catch (e:Exception) {

        }
        // Registered here and unregistered only in onDestroy, so handlers also fire while the
        // activity is paused; this is why the handlers below check paused.
        registerEventBus(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the install-package request is handled here; any other request code is left to the
        // base class.
        if(requestCode == ProfileFuncIds.installPackageRequestCode()) {
            onAgreeInstallPackage?.invoke(resultCode == Activity.RESULT_OK)
        }
    }

    /** Asks for the permission to read the user's images; the callback gets whether it was granted. */
    fun getPickImagePermission(callback: (Boolean) -> Unit) {
        // Android 13 (API 33) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for image
        // access, so the requested permission depends on the running SDK.
        val permission = if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE
        requestRuntimePermission(arrayOf(permission), "相册权限申请", "需要读取您的相册来选择图片", object : PermissionListener {
            override fun onGranted() = callback(true)

            override fun onDenied(deniedPermissions: List<String>) = callback(false)
        })
    }

    fun pickImage(maxCount: Int, enableCamera: Boolean, callback: (List<String>)->Unit) {
        SystemGalleryPicker.pickImages(this, maxCount, enableCamera, callback)
    }

    private fun initRefreshLayout() {
        // Screens whose layout has no refresh layout skip all of this setup.
        if (mRefreshLayout == null) return
        val header = MaterialHeader<IIndicator>(this).apply {
            setColorSchemeColors(resources.getIntArray(R.array.google_colors))
            setPadding(0, me.dkzwm.widget.srl.util.PixelUtl.dp2px(this@SyBaseActivity, 20f), 0, me.dkzwm.widget.srl.util.PixelUtl.dp2px(this@SyBaseActivity, 20f))
        }
        mRefreshLayout.setHeaderView(header)
        mRefreshLayout.setDisableWhenAnotherDirectionMove(true)
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setEnableAutoRefresh(true)
        mRefreshLayout.setOnRefreshListener(object : me.dkzwm.widget.srl.SmoothRefreshLayout.OnRefreshListener {
            override fun onLoadingMore() {
                // Marks the pending request as a next page, not a first page.
                isRefreshUp = false

                // Three cases. If everything is loaded, this just ends the spinner. A non-empty
                // list shows the footer and calls loadMoreData after a 200 ms delay. An empty list
                // marks everything loaded, since there is no page to continue from.
                if (isLoadAll) {
                    mRefreshLayout.refreshComplete()
                } else if (CollectionUtils.isNotEmpty(dataList)) {
                    addFooterMode(provideRefreshAdaptor(), true, true)
                    refreshHandler.postDelayed({ loadMoreData() }, 200)
                } else {
                    isLoadAll = true
                }
            }

            override fun onRefreshing() {
                isRefreshUp = true
                refreshListData()
            }
        })
        // Load-more is not triggered while the items do not fill the view, so a short first page
        // does not immediately request page two.
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true)
    }

    override fun onResume() {
        super.onResume()
        // Cleared here and set in onPause; the event handlers and watchLiveByUrl read it.
        paused = false

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Appends a non-empty page. A null or empty page sets isLoadAll instead, so the next
     * onLoadingMore only ends the spinner.
     */
    fun onLoadMoreComplete(list: List<Any>?) {
        mRefreshLayout.refreshComplete()
        if (list?.isNotEmpty() == true) {
            dataList.addAll(list)
            provideRefreshAdaptor()?.notifyDataSetChanged()
        } else {
            isLoadAll = true
        }
    }

    /**
     * Replaces dataList when the result is non-empty, when old data exists, or after one earlier
     * empty result; a null list counts as empty. Example: with dataList empty, an empty result and
     * the flag false, the reload view shows and the flag is set. A second empty result then hides
     * the reload view and shows an empty list. With old data present, an empty result clears it.
     */
    fun onRefreshComplete(list: List<Any>?) {
        mRefreshLayout.refreshComplete()

        if (list?.isNotEmpty() == true || dataList.isNotEmpty() || hasRefreshOnEmpty) {
            hideReloadingView()
            dataList.clear()
            dataList.addAll(list ?: emptyList())
            provideRefreshAdaptor()?.notifyDataSetChanged()
        } else {
            hasRefreshOnEmpty = true
            showReLoadingView()
        }
    }

    fun stopRefresh() {
        mRefreshLayout.refreshComplete()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHttpLoadingEvent(event: HttpLoadingEvent) {
        if (event is HttpLoadingEvent.Show) {
            showDialog()
        } else if (event is HttpLoadingEvent.Dismiss){
            dismissDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent) {
        // Update prompts, banners, prize dialogs and recommend cards are skipped while paused, not
        // deferred: the handler returns and the event is gone.
        if (paused) return
        VersionCheckHelper.promptUpdate(this, event.data.let {
            it.copy(status = 1)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterLiveByUrlEvent(event: OnEnterLiveByUrlEvent) {
        // Removes the event from EventBus's sticky store so screens registering later do not
        // receive it again. It then hands the uid to watchLiveByUrl, which may still ignore it
        // while paused.
        EventBus.getDefault().removeStickyEvent(event)
        watchLiveByUrl(event.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalMsgEvent(event: OnLiveBannerEvent) {
        if (paused) return
        globalMsgHelper?.enqueue(event.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrizeMsgEvent(event: PrizeMsgEvent) {
        if (paused) return
        // A null or blank url leaves nothing to show, so no dialog opens.
        if (!event.url.isNullOrBlank()) {
            PrizeWebDialog.show(supportFragmentManager, event.prize, event.url)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRecommendEvent(event: OnLiveRecommendEvent) {
        // Cards show only on a resumed screen other than the live container, and only with a
        // non-null bean. Choosing a card enters that uid's room in a new task, with activities
        // above it cleared.
        if (this !is LiveContainerActivity && event.bean != null && !paused) {
            LiveRoomCardDialog.show(supportFragmentManager, event.bean) { uid ->
                getLivePresenter().enterLiveRoom(uid, false, null, true, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckTokenEvent(event: CheckTokenEvent) {
        Log.d("EventBus", "onCheckTokenEvent")
        if (event.isValid) {
            // A valid token connects IM, except in the live container. An invalid token shows a
            // dialog that clears login and opens the login screen whichever button is pressed.
            if(this !is LiveContainerActivity) ImUtil.loginAndInit(applicationContext, EmptyLiveCallback())
        } else LiveAlertDialog.show(supportFragmentManager,"温馨提示", "登录状态已失效", false, object : ToggleListener {
            override fun onToggle(turnOn: Boolean) {
                UserManager.clearLogin()
                RouteUtils.openLogin(this@SyBaseActivity)
            }
        })
    }

    /**
     * Ignores both callbacks, so IM login errors and completion have no effect on this screen.
     */
    class EmptyLiveCallback: LiveCallback {
        override fun onError(code: Int, err: String?) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Starts false and is changed only by onPause and onResume.
     */
    private var paused = false

    override fun onPause() {
        super.onPause()
        paused = true
    }
}
