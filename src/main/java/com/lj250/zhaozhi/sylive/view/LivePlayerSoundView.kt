/*
 * Plays one voice-seat audio stream and shows that seat's speaker, building on the base
 * LivePlayerView. The init block creates a V2TXLivePlayerImpl, shows the sound layout instead of
 * the video one, routes clicks to onClick and applies optional styled attributes. The base-class
 * hooks then switch the seat: onMicEmpty shows the empty group and pauses playback, while
 * onPlayerBound shows the occupied group, plays userData's pullUrl and fills in the avatar, name
 * and coin count. onViewReady draws the PK badges from userData's string flags. A main-thread
 * EventBus subscriber starts or stops the ripple from volume events for this seat's uid.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SoundPlayerViewBinding
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sylive.eventbus.OnVolChangeEvent
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.orhanobut.logger.Logger
import com.tencent.live2.impl.V2TXLivePlayerImpl
import app.live.room.appendLiveParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePlayerSoundView(
    context: Context,
    private val attrs: AttributeSet? = null,
) : LivePlayerView(context, attrs) {

    /**
     * Short path to the sound-seat layout inside the base binding; every view this class touches
     * is reached through it.
     */
    val soundGrp: SoundPlayerViewBinding
        get() = binding.soundGroup

    init {
        player = V2TXLivePlayerImpl(context)
        // Playback volume starts at the base class's maxVolume.
        player!!.setPlayoutVolume(maxVolume)
        soundGrp.root.visibility = View.VISIBLE
        // The shared binding holds both layouts, so this variant shows the sound group and hides
        // the video group.
        binding.videoGroup.root.visibility = View.GONE

        soundGrp.avatar.setOnClickListener(this)
        soundGrp.emptyAvatarGroup.setOnClickListener(this)
        soundGrp.ctrMicBtn.setOnClickListener(this)

        context.obtainStyledAttributes(attrs, R.styleable.LivePlayerSoundView).run {
            // Indices into R.styleable.LivePlayerSoundView
            val emptyIconRes = getResourceId(1, 0)
            // A resource id of 0 means the attribute was not set, and the checks below then keep
            // the layout's default image.
            val bgRes = getResourceId(0, 0)
            // The default of 1f leaves the empty-mic image unscaled; for example, 1.2f enlarges it
            // by 20% on both axes.
            val scale = getFloat(2, 1f)
            // Every value has already been copied into a local, so the TypedArray can be recycled
            // before the values are applied.
            recycle()

            if (emptyIconRes != 0) {
                soundGrp.emptySoundMicImg.setImageResource(emptyIconRes)
            }
            if (bgRes != 0) {
                soundGrp.soundMicBg.setImageResource(bgRes)
            }
            if (scale != 1f) {
                soundGrp.emptySoundMicImg.scaleX = scale
                soundGrp.emptySoundMicImg.scaleY = scale
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The mic button reports this view's tag cast to Int, so tag must hold an Int here or the
        // cast throws.
        if (v == soundGrp.ctrMicBtn) {
            clickInterface?.btItemClick(
                v,
                tag as Int,
                userData,
                AdatpterItemType.ITEM_TYPE_LIVE_CTR_MIC
            )
        }
        if (v == soundGrp.avatar) {
            // Avatar taps are forwarded only for MicroMicStatusBean data, with position -1 and
            // just the uid.
            if (userData is MicroMicStatusBean) {
                clickInterface?.btItemClick(
                    v,
                    -1,
                    (userData as MicroMicStatusBean?)?.uid,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVolumeChangeEvent(event: OnVolChangeEvent) {
        // Volume events arriving before a user is bound, or carrying another uid, are dropped, so
        // each seat reacts only to its own speaker.
        if (userData == null) return
        if (userData!!.uid == null) return
        if (event.uid != userData!!.uid) return
        val rippleView = soundGrp.rippleView
        runCatching {
            val vol = event.volume
            // Volume above 20 posts startRipple through DelayedActionUtils under logTag, and
            // anything else stops the ripple at once; for example, 35 starts it and 20 stops it.
            if (vol > 20) {
                DelayedActionUtils.post(logTag) {
                    rippleView.startRipple()
                }
            } else {
                rippleView.stopRipple()
            }
        }
    }

    override fun clearPlayer() {
        // Only the mic background tint is set here. Color.parseColor throws on a malformed hex
        // string, runCatching absorbs that, and the previous tint stays.
        if (!userData?.bgColorHex.isNullOrEmpty()) {
            runCatching {
                soundGrp.soundMicBg.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(userData!!.bgColorHex))
            }
        }
    }

    override fun onViewReady() {
        try {
            // PK state arrives as strings, and only "1" counts as active; any other value, null
            // included, hides both PK views.
            if ("1" == userData!!.musicPkStatus) {
                // PK中
                soundGrp.soundPkDiffGroup.visibility = View.VISIBLE
                soundGrp.soundPkCoinTv.visibility = View.VISIBLE
                val c = userData!!.musicPkCoin
                // A null or empty coin value is shown as "0".
                soundGrp.soundPkCoinTv.text =
                    if (c.isNullOrEmpty()) "0" else c
                // When musicPkFirst is "1", the ready-to-show icon and label are shown; otherwise
                // the cut-in label and the musicPkDiff text are shown.
                if ("1" == userData!!.musicPkFirst) {
                    // 准备PK
                    soundGrp.soundPkShowIv.visibility = View.VISIBLE
                    soundGrp.soundPkDiffTv.visibility = View.GONE
                    soundGrp.soundPkShowTv.setText(R.string.sy_pk_ready_to_show)
                } else {
                    // 抢位
                    soundGrp.soundPkShowIv.visibility = View.GONE
                    soundGrp.soundPkDiffTv.visibility = View.VISIBLE
                    soundGrp.soundPkShowTv.setText(R.string.sy_pk_cut_in)
                    soundGrp.soundPkDiffTv.text = userData!!.musicPkDiff
                }
            } else {
                soundGrp.soundPkDiffGroup.visibility = View.GONE
                soundGrp.soundPkCoinTv.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception, including a null userData hitting !!, is logged and not rethrown.
            Logger.d(e)
        }
    }

    override fun onMicEmpty() {
        super.onMicEmpty()
        soundGrp.apply {
            emptyGroup.visibility = View.VISIBLE
            occupiedGroup.visibility = View.GONE
        }
        // Playback stops whenever the seat becomes empty.
        pausePlay()
    }

    override fun onPlayerBound() {
        super.onPlayerBound()
        soundGrp.apply {
            emptyGroup.visibility = View.GONE
            occupiedGroup.visibility = View.VISIBLE
        }
        // userData must be non-null here because !! sits outside any runCatching; the stream URL
        // gets appendLiveParams before playback starts.
        startPlay(userData!!.pullUrl.appendLiveParams())
        // A failure while filling in the avatar, name or coin count does not stop the
        // MicroMicStatusBean handling below.
        runCatching {
            soundGrp.avatar.setUrls(userData!!.avatarUrl, userData!!.garlandUrl)
            soundGrp.nickname.text = userData!!.displayName()
            soundGrp.diamondCount.text = NumberTool.formatCount(userData!!.coin)
        }
        // Seats holding MicroMicStatusBean data hide the empty group, the mic button and the coin
        // group even while occupied.
        if (userData is MicroMicStatusBean) {
            runCatching {
                listOf(
                    soundGrp.emptyGroup,
                    soundGrp.ctrMicBtn,
                    soundGrp.coinGroup,
                ).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The data argument is only checked for null, which triggers refreshMicState first;
     * onViewReady runs in both cases.
     */
    override fun bindData(data: Any?) {
        if (data == null) {
            refreshMicState()
        }
        onViewReady()
    }
}
