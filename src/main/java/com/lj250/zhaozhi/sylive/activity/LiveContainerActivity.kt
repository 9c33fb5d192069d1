/*
 * Hosts live rooms as pages of a ViewPager2 backed by the LiveState page list, and chooses how the
 * screen closes depending on whether the user is the anchor. Static starters log in to IM through
 * ImUtil, then launch the activity with either a room id or a full enter-room response in the
 * intent, and initView turns that extra into the first page. Selecting a page clears the view
 * model's queues and posts that page's model on EventBus through DelayedActionUtils. Swiping
 * between rooms is switched on and off by the onMic LiveData and by EventBus events about mic
 * state and view dragging. Companion flags record whether a room screen exists, whether it is
 * resumed, and whether it was opened as a return to a room.
 */
package com.lj250.zhaozhi.sylive.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.live.room.OnEndLiveEvent
import app.live.room.SwitchRoomEvent
import com.lj250.bt.utils.OnViewDragEvent
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveContainerBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.LiveEndFragment
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.EndLiveModel
import com.lj250.zhaozhi.sylive.model.LivePageItemModel
import com.lj250.zhaozhi.sylive.model.LivePageItemRichModel
import com.lj250.zhaozhi.sylive.model.ReCheckLive
import com.lj250.zhaozhi.sylive.model.ReEndLive
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.util.ImUtil
import com.lj250.zhaozhi.sylive.util.LiveCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import roomevent.LeaveRoomEvent
import roomevent.MicroUpStatusChangeEvent

class LiveContainerActivity : SyBaseActivity() {
    /**
     * Activity-scoped LiveState holding the page list, the role, and the mic, PK and end-of-live
     * state that every decision below reads.
     */
    private val viewModel: LiveState by viewModels()
    private lateinit var binding: LiveContainerBinding
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Built in initViewCompments over viewModel.pageItems, so items added to that list reach the
     * pager only after notifyDataSetChanged.
     */
    var adapter: LivePagerAdapter? = null

    override fun initViewCompments() {
        super.initViewCompments()
        binding = LiveContainerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        adapter = LivePagerAdapter(this, viewModel.pageItems)
    }

    private fun initPageListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Queues are cleared before the new page's model is posted, so nothing queued
                // earlier is carried into the newly selected room.
                clearQueue()
                val item: LivePageItemModel = adapter!!.data[position]
                // The delayed action is keyed by "live-" plus the item's string form, and the
                // posted model lets whatever handles that page react to its selection.
                DelayedActionUtils.post("live-$item") { postModel(item) }
            }

            private fun postModel(model: LivePageItemModel) {
                EventBus.getDefault().post(model)
            }
        })
    }

    private fun observeLiveState() {
        this.viewModel.onMic.observe(this) {
            // A null onMic value counts as off.
            updateInputEnabled(this, it == true)
        }
    }

    fun clearQueue() {
        viewModel.clearQueues()
    }

    override fun initView() {
        super.initView()
        living = true
        binding.viewPager.apply {
            adapter = this@LiveContainerActivity.adapter
        }
        initPageListener()
        observeLiveState()
        // Starts on the first page and keeps one page on each side of it alive offscreen.
        binding.viewPager.currentItem = 0
        binding.viewPager.offscreenPageLimit = 1
        val liveId = intent.getStringExtra("liveId")
        val info = intent.getSerializableExtra("liveInfoKey") as CreateEnterRoomResp?
        if (liveId.isNullOrEmpty().not() || info == null) {
            intent.getStringExtra("liveId")?.let {
                viewModel.pageItems.add(LivePageItemModel(it))
            }
            adapter?.notifyDataSetChanged()
            return
        }
        // The rich page carries the whole enter-room response, so this room is not identified by
        // id alone.
        this.viewModel.pageItems.add(LivePageItemRichModel(info))
        adapter?.notifyDataSetChanged()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here, so leaving always goes through showExitDialog rather than
        // finishing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true
        } else return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        // Viewers leave at once, and only the anchor gets the confirmation dialog.
        if (!viewModel.isAnchor) closeLive() else LiveAlertDialog.show(
            supportFragmentManager,
            "提示",
            if (viewModel.isAnchor) "关闭直播间" else "退出直播间",
            object : ConfirmDialogListener {
                override fun onCancel() {
                    /*do nothing*/
                }

                override fun onConfirm() {
                    closeLive()
                }
            })
    }

    /**
     * endLive is sent inside ReEndLive and matters only on the anchor branch. On the viewer
     * branch: with no room response, it stops pushing and finishes. With no stored end info, it
     * shows a progress dialog, posts LeaveRoomEvent, calls checkLive and finishes 500 ms after
     * that call completes, whatever its result. With stored end info, it shows the end screen
     * instead.
     */
    fun closeLive(endLive: Boolean = false) {
        // A user who is on mic is taken off mic first, through operateSelfLive.
        if (viewModel.isMeOnMic()) operateSelfLive()
        if (viewModel.isAnchor) {
            // An anchor in a PK cannot end the room: a toast is shown and nothing else happens.
            if (viewModel.pkOn.value!!) {
                ToastUtils.showShortFormattedMessage(
                    this, getString(R.string.in_pk)
                ); return
            }
            presenter.endLive(ReEndLive(endLive), object : HttpCallback<EndLiveModel>() {
                override fun onSuccess(o: EndLiveModel?, message: String?, code: Int) {
                    showEndLive(o)
                }

                override fun onError(obj: EndLiveModel?, message: String?, code: Int) {
                    super.onError(obj, message, code)
                    // On error the end screen still opens, with a null model.
                    showEndLive(null)
                }
            })
        } else {
            val liveInfo = getLiveInfo()
            if (liveInfo == null) {
                clearLiveState()
                finish()
                return
            }
            val endLiveInfo = viewModel.endLiveInfo.value
            if (endLiveInfo == null) {
                showDialog()
                EventBus.getDefault().post(LeaveRoomEvent(AppConf.uid))
                presenter.checkLive(ReCheckLive(liveInfo.uid!!), object : HttpCallback<Any>() {
                    override fun onSuccess(o: Any?, message: String?, code: Int) {}
                    override fun onComplete() {
                        super.onComplete()
                        dismissDialog()
                        clearLiveState()
                        binding.root.postDelayed({
                            finish()
                        }, 500)
                    }
                })
            } else {
                showEndLive(endLiveInfo)
            }
        }
    }

    /**
     * Stops pushing, stamps the room owner's uid onto the model, then shows LiveEndFragment under
     * the tag live-endlive only when no attached fragment has that tag, so repeated end events
     * show it once.
     */
    private fun showEndLive(model: EndLiveModel?) {
        clearLiveState()
        try {
            // Any failure while reading the uid is swallowed so that the end screen still appears.
            if (model != null) model.liveUid = getLiveInfo()?.uid
        } catch (ignore: Exception) {
        }
        // After destruction the fragment manager is not used, so only the push is stopped.
        if (isDestroyed) return
        supportFragmentManager.findFragmentByTag("live-endlive").apply {
            if (this == null || !isAdded) LiveEndFragment.newInstance(model)
                .safeShow(supportFragmentManager, "live-endlive")
        }
    }


    private fun clearLiveState() {
        // runCatching keeps a failing stopPush from breaking the close or end flow.
        runCatching {
            viewModel.stopPush()
        }
    }

    private fun operateSelfLive() {
        if (viewModel.isAnchor) return
        operateLive(null)
    }

    /**
     * A null userId targets the current user, and an id equal to the room owner's uid returns
     * without a request. toUid stays null when the id is the user's own uid. On success, a user
     * who is not the room owner stops pushing.
     */
    private fun operateLive(userId: String?) {
        userId?.let {
            if (it == getLiveInfo()?.uid) return
        }
        val reOperateLive = ReOperateLive()
        if (AppConf.uid != userId) reOperateLive.toUid = userId
        else reOperateLive.toUid = null
        reOperateLive.liveUid = getLiveInfo()?.uid
        presenter.operateLive(reOperateLive, object : HttpCallback<Any>() {
            override fun onSuccess(o: Any?, message: String?, code: Int) {
                if (getLiveInfo()?.isMe() != true) viewModel.stopPush()
            }
        })
    }

    private fun getLiveInfo(): CreateEnterRoomResp? = viewModel.roomResp.value

    /**
     * 主播端或 onMic 为 true 时禁止滑动切换直播间
     */
    private fun updateInputEnabled(context: LiveContainerActivity, onMic: Boolean) {
        if (context.viewModel.isAnchor) {
            context.binding.viewPager.setUserInputEnabled(false)
            return
        }
        context.binding.viewPager.setUserInputEnabled(!onMic)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndLiveEvent(event: OnEndLiveEvent) {
        showEndLive(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroUpStatusChangeEvent(event: MicroUpStatusChangeEvent) {
        // updateInputEnabled locks anchors either way, so for viewers the lock follows isUp.
        updateInputEnabled(this, event.isUp || viewModel.isAnchor)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewDraggingEvent(event: OnViewDragEvent) {
        // While a view is being dragged, paging is off; once dragging stops, the mic and role rule
        // decides again.
        if (event.isDragging) binding.viewPager.setUserInputEnabled(false)
        if (!event.isDragging) updateInputEnabled(
            this, viewModel.onMic.value == true
        )
    }

    /**
     * Resets the companion flags so the next room screen starts with them false.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActivityResumed = false
        isBackToRoom = false
        living = false
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
    }

    companion object {
        /**
         * Set in onResume and cleared only in onDestroy or through setActivityResumed, so it stays
         * true while the screen is paused.
         */
        private var isActivityResumed = false

        /** True while a room screen exists. */
        private var living = false

        @JvmStatic
        fun isLiving() = living

        /** Opens the room entered (LiveRoomEnterPresenter): IM login first, then the room. */
        @JvmStatic
        fun open(context: Context, resp: CreateEnterRoomResp?, isBack: Boolean, pushType: Int?) =
            startLive(context, resp, isBack, pushType)

        /**
         * Written by startLive from isBack once IM login completes, and reset in onDestroy;
         * startLiveById leaves it unchanged.
         */
        @JvmField
        var isBackToRoom = false
        fun isActivityResumed(): Boolean {
            return isActivityResumed
        }

        fun setActivityResumed(activityResumed: Boolean) {
            isActivityResumed = activityResumed
        }

        /**
         * Opens a room by id, which initView turns into a LivePageItemModel. A non-null flag
         * replaces the intent flags. The activity is started only from onComplete of the IM login,
         * and onError starts nothing.
         */
        fun startLiveById(
            context: Context, liveId: String?, isBack: Boolean?, flag: Int?
        ) {
            val intent = Intent().apply {
                setClass(context, LiveContainerActivity::class.java)
                putExtra("liveId", liveId)
                putExtra("isBack", isBack)
                putExtra("shownTips", false)
                if (flag != null) setFlags(flag)
            }
            ImUtil.loginAndInit(context, object : LiveCallback {
                override fun onError(code: Int, describe: String?) {}
                override fun onComplete() {
                    context.startActivity(intent)
                }
            })
        }

        /**
         * Same flow as startLiveById, but it passes the full response under liveInfoKey, which
         * initView uses when no non-empty liveId is present.
         */
        fun startLive(
            context: Context, it: CreateEnterRoomResp?, isBack: Boolean?, flag: Int? = null
        ) {
            val intent = Intent().apply {
                setClass(context, LiveContainerActivity::class.java)
                putExtra("liveInfoKey", it)
                putExtra("isBack", isBack)
                putExtra("shownTips", false)
                if (flag != null) setFlags(flag)
            }
            ImUtil.loginAndInit(context, object : LiveCallback {
                override fun onError(code: Int, describe: String?) {}
                override fun onComplete() {
                    isBackToRoom = isBack == true
                    context.startActivity(intent)
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomEvent(e: SwitchRoomEvent) {
        // Switching rooms goes through LiveRoomEnterPresenter, with an empty completion callback.
        LiveRoomEnterPresenter(this).enterRoomWithDialog(
            e.liveUid
        ) {}

    }


    /**
     * Following another room is allowed only for a viewer who is not on mic, and only when uid
     * differs from the current room owner's uid.
     */
    override fun followLive(uid: String?) {
        if (viewModel.onMic.value != true && viewModel.isAnchor.not() && getLiveInfo()?.uid != uid) {
            super.followLive(uid)
        }
    }

    override fun watchLiveByUrl(url: String?) {
        // Same guards as followLive, checked before asking. url is compared with the room owner's
        // uid and then passed on to followLive as a uid.
        if (viewModel.onMic.value == true || viewModel.isAnchor || getLiveInfo()?.uid == url) return
        LiveAlertDialog.show(
            supportFragmentManager, "提示", "离开当前直播间？", object : ConfirmDialogListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    followLive(url)
                }
            })
    }

}
