/*
 * Shows one live-room mic seat as a video cell. It pulls the seated user's stream into a player
 * and overlays the name, coins, PK score, side tag and a win/defeat/tie badge. When the user has
 * no video or is away, it swaps the video for an avatar placeholder. Callers drive it through
 * bindData, which acts on a command string and then always ends in onViewReady; the parent
 * callbacks onMicEmpty and onPlayerBound clear or fill the cell. The fields placeholderShown,
 * hasLeft and lastUid are shared between these paths: they decide whether video or placeholder is
 * visible and whether playback restarts. EventBus handlers react to away/resume and volume events,
 * but only for the seat's own uid.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sybase.utils.OptionalUtils
import com.lj250.zhaozhi.sylive.eventbus.MicDisplayEvent
import com.lj250.zhaozhi.sylive.eventbus.OnVolChangeEvent
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.presenter.LivePlayerPresenter
import com.lj250.zhaozhi.sylive.util.LogUtil
import com.orhanobut.logger.Logger
import com.tencent.live2.impl.V2TXLivePlayerImpl
import app.live.room.appendLiveParams
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class LivePlayerVideoView(
    private val context: Context,
    private val attributeSet: AttributeSet? = null
) : LivePlayerView(context, attributeSet) {

    /**
     * Animates the win image. It is created in init and dereferenced with !! in showWinResult.
     */
    private var winPresenter: LivePlayerPresenter? = null
    /**
     * Starts at -1 so the first result always passes the 5-second check, because the current time
     * minus -1 is far above 5000.
     */
    private var lastWinTime: Long = -1

    init {
        // The player has to exist before its playout volume is set on the next line.
        player = V2TXLivePlayerImpl(context)
        player.setPlayoutVolume(maxVolume)
        winPresenter = LivePlayerPresenter(binding.videoGroup.winImg)
        binding.videoGroup.root.visibility = View.VISIBLE
        binding.soundGroup.root.visibility = View.GONE
        binding.videoGroup.orderSongBtn.setOnClickListener(this)
        binding.videoGroup.root.setOnClickListener(this)
        binding.videoGroup.ctrMicBtn.setOnClickListener(this)
        binding.videoGroup.closeMicBtn.setOnClickListener(this)
        binding.videoGroup.bottomLeftArea.setOnClickListener(this)
        binding.videoGroup.cellNameTv.setOnClickListener(this)
        applyRenderView()
        // Styled attributes are read by index: 0 is the cell name, 2 is the gender text and 1 is
        // the gender icon resource. The gender tag appears only when the text is non-empty and the
        // resource is non-zero. Any exception leaves the layout defaults unchanged.
        try {
            val a =
                context.obtainStyledAttributes(attributeSet, R.styleable.LivePlayerView)
            val cellName = a.getString(0)
            binding.videoGroup.cellNameTv.text = cellName
            val gender = a.getString(2)
            val genderLevel = a.getResourceId(1, 0)
            val genderStr = gender ?: ""
            if (genderStr.isNotEmpty() && genderLevel != 0) {
                binding.videoGroup.genderTagGrp.visibility = View.VISIBLE
                binding.videoGroup.genderIcon.setImageResource(genderLevel)
                binding.videoGroup.genderLabel.text = genderStr
            }
            a.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Set by the "LinkMic" and "NinePK" commands in bindData. It enables the side tag, the win
     * badge and the choose-side click.
     */
    protected var mIsLinkMic = false
    fun showWinResult(win: String) {
        LogUtil.logDebug(logTag, "win=$win")
        val currentTimeMillis = System.currentTimeMillis()
        // Every call inside the window also moves lastWinTime forward, so results keep being
        // dropped while they arrive less than 5 s apart. Example: last display at 10000 and a call
        // at 13000 gives 3000 < 5000, so the result is skipped and lastWinTime becomes 13000.
        if (currentTimeMillis - lastWinTime < 5000) {
            LogUtil.logDebug(logTag, "win 5秒内不展示")
            lastWinTime = System.currentTimeMillis()
            return
        }
        // Code "0" means there is no result to show. Codes "1", "2" and "3" select the win, defeat
        // and tie images.
        if ("0" == win) {
            LogUtil.logDebug(logTag, "skip ->" + win)
            return
        }
        when (win) {
            "1" -> {
                LogUtil.logDebug(logTag, "win" + win)
                binding.videoGroup.winImg.setImageResource(R.drawable.sy_pk_win)
            }

            "2" -> {
                LogUtil.logDebug(logTag, "defeat" + win)
                binding.videoGroup.winImg.setImageResource(R.drawable.sy_pk_defeat)
            }

            "3" -> {
                LogUtil.logDebug(logTag, "tie" + win)
                binding.videoGroup.winImg.setImageResource(R.drawable.sy_pk_tie)

            }
        }
        // The stored code is reset to "0" so that rebinding the same data later stops at the "0"
        // check instead of showing the badge again.
        userData.win = "0"
        lastWinTime = currentTimeMillis
        winPresenter!!.show()

    }

    /**
     * 上次绑定的用户 uid，相同时不重新拉流
     */
    private var lastUid: String? = null


    /**
     * Side 1 gets the red background and side 2 the blue one. Any other value gets a neutral shape
     * with a tint. The tint is cleared first so a tint left from an earlier neutral state does not
     * color the red or blue background.
     */
    private fun setLinkMicData(bean: MicStatusBean) {
        binding.videoGroup.cellNameTv.backgroundTintList = null
        val sideStr: String
        when (bean.side) {
            1 -> {
                binding.videoGroup.cellNameTv.setBackgroundResource(R.drawable.sy_red_side)
                sideStr = context.getString(R.string.red_side)
            }

            2 -> {
                binding.videoGroup.cellNameTv.setBackgroundResource(R.drawable.sy_blue_side_round)
                sideStr = context.getString(R.string.blue_side)
            }

            else -> {
                binding.videoGroup.cellNameTv.setBackgroundResource(R.drawable.sy_rect_shape)
                binding.videoGroup.cellNameTv.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.cell_name))
                sideStr = "阵营"
            }
        }

        binding.videoGroup.cellNameTv.text = sideStr

    }

    /**
     * True while the avatar placeholder is faded in over the video. It is set by showPlaceholder
     * and cleared by hidePlaceholder and onMicEmpty. Volume ripples run only while it is true.
     */
    private var placeholderShown = false

    /**
     * Show or hide runs only on a change of state, so repeated binds do not restart the fades. A
     * null userData counts as having video, which hides the placeholder.
     */
    private fun refreshPlaceholder() {
        val shouldShow = userData?.hasVideo == false
        when {
            shouldShow && !placeholderShown -> showPlaceholder()
            !shouldShow && placeholderShown -> hidePlaceholder()
        }
    }

    /**
     * Tri-state: null (untouched), false (online), true (away).
     */
    private var hasLeft: Boolean? = null

    /**
     * The early return on an unchanged value keeps repeated events from restarting the 500 ms
     * cross-fade.
     */
    private fun setHasLeft(b: Boolean?) {
        val placeholder = binding.videoGroup.placeholderView
        if (hasLeft == b) return
        hasLeft = b

        // The placeholder is made visible at alpha 0 before it is animated, so it fades in instead
        // of appearing at once.
        if (b == true) {
            placeholder.visibility = View.VISIBLE
            placeholder.alpha = 0f
            binding.videoGroup.placeHolderUserName.text = "暂时离开"
            binding.videoGroup.placeholderAvatar.setUrls(userData.avatarUrl, userData.garlandUrl)
        }

        // The two alphas always add to 1. For true, the placeholder goes to 1 and the video to 0;
        // for false or null, the placeholder goes to 0 and the video to 1.
        val phAlpha = if (b == true) 1f else 0f
        val pvAlpha = 1 - phAlpha
        Log.d(logTag, "set alpha : $phAlpha")
        Log.d(logTag, "set video alpha : $pvAlpha")
        Log.d(logTag, "has left: $b")

        binding.videoGroup.playerView
            .animate()
            .alpha(pvAlpha)
            .setDuration(500)
            .start()

        placeholder
            .animate()
            .alpha(phAlpha)
            .setDuration(500)
            .start()

        // When the user is away, the voice ripple is stopped. When the user returns, the player
        // view is made visible again and clearPlayer restores the seat background.
        if (b == true) {
            binding.videoGroup.placeholderRippleView.stopRipple()
            if (!placeholderShown) {
                binding.root.setBackgroundResource(R.color.transparent)
            }
        } else {
            binding.videoGroup.playerView.visibility = View.VISIBLE
            clearPlayer()
        }
    }

    /**
     * Visibility is set before the animation so the fade can be seen.
     */
    private fun fadeIn(view: View, duration: Long = 300L) {
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .start()
    }

    /**
     * The view becomes GONE only in the end action, after the fade has finished.
     */
    private fun fadeOut(view: View, duration: Long = 300L) {
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * Failures while updating the background or running the hook are logged and not rethrown.
     */
    private fun refreshView() {

        try {
            updateCellBackground()
            onRefreshHook()
        } catch (e: Throwable) {
            Log.d(logTag, "error  " + e.message)
        }

    }

    /**
     * 更新边框背景
     */
    private fun updateCellBackground() {
        // Side 1 maps to red, side 2 to blue, and any other value, 0 included, to the default
        // frame.
        binding.videoGroup.cellNameTv.setBackgroundResource(
            when (userData.side) {
                1 -> R.drawable.sy_cell_name_red
                2 -> R.drawable.sy_cell_name_blue
                else -> R.drawable.sy_cell_name_default
            })
    }

    private fun updateTeamPkCoin() {
        binding.videoGroup.pkCoinTv.text = userData.teamPkCoin
        try {
            updateCellBackground()
        } catch (e: Throwable) {
            Log.d(logTag, "error  " + e.message)
        }
    }

    /**
     * Reports the user as back through onStatsChanged(false) only if the placeholder was showing
     * and the seat is not the local user. After 500 ms it resets lastStatistics, but only if the
     * placeholder is still hidden by then.
     */
    private fun hidePlaceholder() {
        if (placeholderShown && userData?.isMe() != true) {
            onStatsChanged(false)
        }
        placeholderShown = false
        binding.root.setBackgroundResource(R.color.transparent)

        binding.videoGroup.playerView.postDelayed({
            if (!placeholderShown) {
                lastStatistics = "-1"
            }
        }, 500L)
    }

    fun onRefreshHook() {
    }

    /**
     * clearPlayer resets the seat background, then the video fades out while the avatar
     * placeholder fades in, both over 300 ms.
     */
    private fun showPlaceholder() {
        placeholderShown = true
        clearPlayer()
        binding.videoGroup.placeholderAvatar.setUrls(userData.avatarUrl, userData.garlandUrl)
        binding.videoGroup.placeHolderUserName.visibility = View.GONE

        fadeOut(binding.videoGroup.playerView)
        fadeIn(binding.videoGroup.placeholderView)
    }

    override fun onPlayReady() {
    }

    override fun onPrepare() {
    }

    /**
     * Uses the user's hex color when one is set. It falls back to bg_live when the value is null
     * or empty, or when Color.parseColor throws on a badly formed string.
     */
    override fun clearPlayer() {
        if (userData?.bgColorHex.isNullOrEmpty()) {
            binding.root.setBackgroundResource(R.drawable.bg_live)
        } else {
            try {
                binding.root.setBackgroundColor(Color.parseColor(userData.bgColorHex))
            } catch (e: Throwable) {
                binding.root.setBackgroundResource(R.drawable.bg_live)
            }
        }
    }

    /**
     * When musicPkFirst is "1", the ready-to-show icon appears. Any other value shows the cut-in
     * text and the score difference.
     */
    fun updateMusicPk() {
        binding.videoGroup.pkCoinTv.text = userData.musicPkCoin
        if ("1" == userData.musicPkFirst) {
            binding.videoGroup.pkShowIv.visibility = View.VISIBLE
            binding.videoGroup.pkDiffTv.visibility = View.GONE
            binding.videoGroup.pkShowTv.setText(R.string.sy_pk_ready_to_show)
        } else {
            binding.videoGroup.pkShowIv.visibility = View.GONE
            binding.videoGroup.pkDiffTv.visibility = View.VISIBLE
            binding.videoGroup.pkShowTv.setText(R.string.sy_pk_cut_in)
            binding.videoGroup.pkDiffTv.text = userData.musicPkDiff
        }
    }

    /**
     * pkGrp follows music PK only. The coin text shows during PK for music PK, or for team PK when
     * the user has a non-zero side; otherwise it is hidden.
     */
    override fun onViewReady() {
        try {
            updateCellBackground()
            binding.videoGroup.pkGrp.visibility =
                if (userData.checkMusicPKON()) View.VISIBLE else View.GONE
            if(userData.checkPKON()){
                if (userData.checkMusicPKON()) {
                    binding.videoGroup.pkCoinTv.visibility = View.VISIBLE
                    updateMusicPk()
                } else if (userData.checkTeamPkOn() && userData.side != 0) {
                    binding.videoGroup.pkCoinTv.visibility = View.VISIBLE
                    updateTeamPkCoin()
                } else {
                    binding.videoGroup.pkCoinTv.visibility = View.GONE
                }
            }else{
                binding.videoGroup.pkCoinTv.visibility = View.GONE
            }

        } catch (e: Exception) {
            Logger.d(e)
        }


    }

    /**
     * State is reset before setHasLeft(false). Setting hasLeft to null means the call does not
     * return early, so the fade back to video and clearPlayer always run. Clearing lastUid makes
     * the next occupant start a new stream.
     */
    override fun onMicEmpty() {
        super.onMicEmpty()
        placeholderShown = false
        hasLeft = null
        lastUid = null

        onPlayReady()
        setHasLeft(false)
        binding.videoGroup.emptyStatusGrp.visibility = View.VISIBLE
        binding.videoGroup.micUserNameTv.setText("")
        binding.videoGroup.coinGroup.visibility = View.GONE
        binding.videoGroup.closeMicBtn.visibility = View.GONE
        binding.videoGroup.playerView.visibility = View.INVISIBLE
        binding.videoGroup.topRightArea.visibility = View.GONE
        binding.videoGroup.closeMicBtn.visibility = View.GONE
        setPlaySuccess(false)
        lastStatistics = "-1"// 麦位清空时重置统计
        try {
            // Errors from stopping the stream are ignored.
            player.stopPlay()
        } catch (e: Exception) {
        }
    }

    override fun onPlayerBound() {
        super.onPlayerBound()
        // The comparison is made before lastUid is overwritten. Later it decides whether the
        // stream restarts.
        val isEqual = lastUid == userData.uid
        lastUid = userData.uid
        binding.videoGroup.coinGroup.visibility = View.VISIBLE
        binding.videoGroup.micUserNameTv.text = userData.displayName()
        binding.videoGroup.emptyStatusGrp.visibility = View.GONE
        binding.videoGroup.topRightArea.visibility = View.VISIBLE
        binding.videoGroup.coinValueTv.text = NumberTool.formatCount(userData.coin)
        // The seat is muted if status or voice is non-zero; a null field counts as 0. Example:
        // status 0 and voice 1 gives mute; both null gives not muted.
        val isMute = OptionalUtils.ofNullable(userData.status)
            .map { it != 0 }
            .orElse(false) || OptionalUtils.ofNullable(userData.voice)
            .map { it != 0 }
            .orElse(false)
        setMute(isMute)
        LogUtil.logDebug(
            logTag, "麦位${
                OptionalUtils.ofNullable(userData).map(MicStatusBean::position).orElse(-1)
            }" + "静音=status ${userData.status}||voice ${userData.voice}=$isMute"
        )

        if (imAnchor) {
            binding.videoGroup.closeMicBtn.visibility = View.VISIBLE
            binding.videoGroup.closeMicBtn.visibility = View.GONE
        }

        if (mIsLinkMic) {
            setLinkMicData(userData)
            showWinResult(userData.win)
        }

        // For this bean type, the corner overlays and the name tag are hidden, leaving only the
        // video.
        if (userData is MicroMicStatusBean) {
            listOf<View>(binding.videoGroup.topLeftArea,
                binding.videoGroup.topRightArea,
                binding.videoGroup.bottomLeftArea,
                binding.videoGroup.bottomRightArea,
                binding.videoGroup.cellNameTv).forEach { it.visibility = View.GONE }
        }
        try {
            // For the local user with video, hasLeft is set to true directly.
            // onStatsChanged(false) then reaches setHasLeft(false), which differs from true, so
            // the fade to video and clearPlayer run.
            if (userData.isMe() && userData.hasVideo) {
                this.lastStatistics = "-1"
                hasLeft = true
                onStatsChanged(false)
            }
        } catch (e: Throwable) {

        }
        // Playback restarts only for a new uid. Visibility is restored first because onMicEmpty
        // leaves the player view INVISIBLE.
        if (!isEqual) {
            if (binding.videoGroup.playerView.visibility != View.VISIBLE) {
                binding.videoGroup.playerView.visibility = View.VISIBLE
            }
            startPlay(userData.pullUrl.appendLiveParams())
            if (!placeholderShown) {
                clearPlayer()
            }
        }
    }

    /**
     * A null argument is a plain refresh. "UPDATE_COIN" updates only the coin text. "LinkMic" and
     * "Replay" set retrying before refreshing. "LinkMic" and "NinePK" turn on link-mic mode. Every
     * path then calls onViewReady and sets the alias.
     */
    override fun bindData(obj: Any?) {
        if (obj == null) {
            refreshMicState()
            refreshPlaceholder()
        } else if (obj === "UPDATE_COIN") {
            binding.videoGroup.coinValueTv.text = NumberTool.formatCount(userData.coin)
        } else if (obj === "LinkMic") {
            retrying = true
            mIsLinkMic = true
            refreshMicState()
        } else if (obj == "NinePK") {
            mIsLinkMic = true
            refreshMicState()
        } else if (obj === "Replay") {
            retrying = true
            refreshMicState()
        }
        onViewReady()

        binding.videoGroup.aliasTv.apply { text = userData?.alias }
    }

    /**
     * The parent handles the change first, then the cross-fade between video and placeholder
     * follows the new away state.
     */
    override fun onStatsChanged(isLeft: Boolean) {
        super.onStatsChanged(isLeft)
        setHasLeft(isLeft)
    }

    /**
     * The close-mic and control-mic buttons cast the view's tag to Int, so the tag must be set to
     * an Int or the click throws. Choosing a side needs link-mic mode and the local user. A tap on
     * the whole cell is forwarded with the uid only for this bean type.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.videoGroup.orderSongBtn) {
            clickInterface?.btItemClick(
                v, -1, userData, AdatpterItemType.ITEM_TYPE_LV_ORDER_SONG
            )
        }
        if (v == binding.videoGroup.closeMicBtn) {
            clickInterface?.btItemClick(
                v, getTag() as Int, userData, AdatpterItemType.ITEM_TYPE_LIVE_CLOSE_MIC
            )
        }
        if (v == binding.videoGroup.ctrMicBtn) {
            clickInterface?.btItemClick(
                v, getTag() as Int, userData, AdatpterItemType.ITEM_TYPE_LIVE_CTR_MIC
            )
        }

        if (v == binding.videoGroup.bottomLeftArea) {
            clickInterface?.btItemClick(
                v, 8293, userData, AdatpterItemType.ITEM_TYPE_VIEW_AUD
            )
        }

        if (v == binding.videoGroup.cellNameTv && mIsLinkMic && userData.isMe()) {
            clickInterface?.btItemClick(
                v,
                -1,
                userData,
                AdatpterItemType.ITEM_TYPE_LINK_MIC_CHOOSE_SIDE
            )
        }

        if (v == binding.videoGroup.root && (userData is MicroMicStatusBean)) {
            clickInterface?.btItemClick(
                v,
                -1,
                userData.uid,
                AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
            )
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The away or resume state is applied only when the event's uid matches this seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicDisplayEvent(event: MicDisplayEvent){
        when(event){
            is MicDisplayEvent.OnMicLeaveResume->{
                if(event.uid==userData.uid){
                    setHasLeft(event.hasLeft)
                }
            }
        }
    }

    /**
     * Ripples run only while the placeholder is shown and the uid matches. A volume above 20
     * starts the ripple through DelayedActionUtils, keyed by logTag; a lower volume stops it.
     * Errors are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceVolumeChangeEvent(event: OnVolChangeEvent){
        if(!placeholderShown)return
        if(userData==null)return
        if(userData.uid!=event.uid)return
        binding.videoGroup.placeholderRippleView.apply {
            try {
                if(event.volume>20){
                    DelayedActionUtils.post(logTag){
                        startRipple()
                    }
                }else{
                    stopRipple()
                }
            }catch (e:Throwable){

            }
        }
    }

    /** 上次处理音量更新的时间，用于限制 1 秒内只处理一次 */
    private var lastVolumeUpdateTime = 0L

    /**
     * At most one pulse per second runs for a visible seat. Example: an update at 1000 ms followed
     * by one at 1800 ms drops the second, since 800 < 1000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVolumeUpdateEvent(event: OnVolChangeEvent) {
        if (userData == null) return
        if (userData.uid != event.uid) return
        if (visibility != VISIBLE) return

        val now = System.currentTimeMillis()
        if (now - lastVolumeUpdateTime < 1000) return
        lastVolumeUpdateTime = now

        // The volume is clamped to 0..100 and mapped to a scale of 1.0 to 1.2. Example: 50 gives
        // 1.1, 150 becomes 100 and gives 1.2, and -5 becomes 0 and gives 1.0.
        val clamped = min(max(event.volume, 0), 100)
        val scale = 1f + 0.2f* (clamped / 100f)

        val videoView = binding.videoGroup.playerView.videoView
        val overlay = binding.videoGroup.rhythmOverlay
        com.lj250.zhaozhi.sylive.util.RhythmAnimator.pulse(videoView, overlay, scale) { /* no-op */ }
    }
}
