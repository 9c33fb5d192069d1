/*
 * Shows one combo-gift banner. setInfo fills the sender, recipient, gift and count texts from a
 * LiveGiftModel, starts a looping pulse on the gift image and gives the count text a quick pop.
 * When the model carries combo tips, it also plays a video effect on one of two animation views.
 * Before each play the effect video is copied from assets to app storage, and this view answers
 * the player's resource requests itself, putting the combo text into the video's text slot. The
 * pulse loop halts while the view is detached and resumes in onAttachedToWindow.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.SoundPool
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.lj250.bt.syutil.AppConstants
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComboGiftViewBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.util.ViewAnimator
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.playerproj.player.FileUtil
import java.io.File

@StabilityInferred(parameters = 0)
class ComboGiftView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), IFetchResource, IAnimListener {
    private val soundPool = SoundPool.Builder().setMaxStreams(10).build()
    private val beanSoundId1 = soundPool.load(context, R.raw.sy_lucky_bean_1, 1)
    private val beanSoundId2 = soundPool.load(context, R.raw.sy_lucky_bean_2, 1)
    private val binding: ComboGiftViewBinding =
        ComboGiftViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val assetPath = "reward/nice1.mp4"
    private val localPath = "${AppConf.appDir}/reward/nice1.mp4"
    /**
     * Set on the first pulse start and never cleared, so repeated setInfo calls don't stack a
     * second pulse loop.
     */
    private var scaledUp = false
    private var lastCount: Int = 0
    private var comboText: String? = null
    private var isPlaying: Boolean = false
    /**
     * True when the pulse loop ended because the view was detached; onAttachedToWindow checks it
     * to restart the loop.
     */
    private var pulseStopped = false
    /**
     * Number shown next in the count text; setInfo shows it and then increments it, so the first
     * call shows 1 and the next shows 2.
     */
    var oldCount: Int = 1
    /**
     * Called on every setInfo with the avatar view and the model, before the count pop and any
     * combo video.
     */
    var onBigRewardEffectRequested: ((View, LiveGiftModel) -> Unit)? = null

    init {
        // Both animation views ask this view for text and images and report their playback events
        // to it.
        binding.niceAnimView.setFetchResource(this)
        binding.niceAnimView.setAnimListener(this)
        binding.avatarNiceAnimView.setFetchResource(this)
        binding.avatarNiceAnimView.setAnimListener(this)
    }

    fun setContentBg(@DrawableRes resId: Int) {
        binding.comboContentGrp.setBackgroundResource(resId)
    }

    private fun resetAnimations() {
        binding.niceAnimView.clearAnimation()
        binding.niceAnimView.animate().cancel()
        binding.niceAnimView.stopPlay()
        binding.niceAnimView.scaleX = 1f
        binding.niceAnimView.scaleY = 1f

        binding.avatarNiceAnimView.clearAnimation()
        binding.avatarNiceAnimView.animate().cancel()
        binding.avatarNiceAnimView.stopPlay()
        binding.avatarNiceAnimView.scaleX = 1f
        binding.avatarNiceAnimView.scaleY = 1f
    }

    private fun playComboAnimation(comboCount: String, hasSound: Boolean = true) {
        // Non-numeric tips parse to 0 and, like any count below 1, play nothing.
        val count = comboCount.toIntOrNull() ?: 0
        if (count < 1) return

        // Shown by fetchText in the animation's "tag1" text slot
        comboText = "x$comboCount"
        // Counts of 50 or more use the avatar animation view and smaller ones use the other view.
        // For example, tips "75" play on the avatar view with text "x75", while "12" plays on the
        // small view with "x12". Each play copies the asset to localPath again and starts only in
        // the copy callback, so the file is in place before startPlay reads it.
        if (count >= 50) {
            binding.avatarNiceAnimView.bringToFront()
            // Muted unless hasSound is set; setInfo takes it from the lucky-sound setting.
            binding.avatarNiceAnimView.setMute(!hasSound)
            FileUtil.copyAssetsToStorage(
                context, assetPath to localPath
            ) { playBigEffect(this) }
        } else {
            binding.niceAnimView.bringToFront()
            binding.niceAnimView.setMute(!hasSound)
            FileUtil.copyAssetsToStorage(
                context, assetPath to localPath
            ) { playSmallEffect(this) }
        }
    }

    fun setInfo(model: LiveGiftModel) {
        // True when the current user sent or received the gift. Only then are the real gift name
        // and icon shown; otherwise a fixed label takes the place of the name.
        val isGiftItem = model.sendUid == AppConf.uid || model.givenUid == AppConf.uid
        binding.comboCountTimesTv.text = "${oldCount++}"
        // Items of type ITEM_8 get one color and all other gift types another; the count and its x
        // prefix share that color.
        val giftColor = Color.parseColor(if (model.giftType == AppConstants.ITEM_8) "#406DFF" else "#F91832")
        binding.comboCountTimesTv.setTextColor(giftColor)
        binding.comboCountTimesTv.strokeColor = Color.WHITE
        binding.comboCountTimesXTv.setTextColor(giftColor)
        binding.comboCountTimesXTv.strokeColor = Color.WHITE
        binding.userNameTv.text = context.getString(R.string.sender_to_whom, model.sendNickname, model.givenNickname)
        binding.sendGiftTv.text = context.getString(R.string.send_combo_tips, if (isGiftItem) model.giftName else "幸运礼物")
        if (isGiftItem) {
            GlideUtils.loadImage(context, model.giftIcon, binding.giftImg)
        }
        binding.avatarIv.setUrls(model.sendAvatar, model.sendGarlandUrl)

        // Starts the pulse loop only on the first call, since scaledUp then stays true.
        scaleGiftUp(false)
        onBigRewardEffectRequested?.invoke(binding.avatarIv, model)
        animateComboCount()

        if (model.comboTips.isNotEmpty()) {
            playComboAnimation(model.comboTips, AppConf.isLuckySoundOn())
        }

        binding.multipleTv.apply {
            text = context.getString(R.string.lucky_multiple, model.multipleTimes.toString())
            this@apply.strokeWidth = 2f
            this@apply.strokeColor = Color.WHITE
            // The multiplier row shows only for multipliers above 1.
            if (model.multipleTimes > 1) {
                binding.multipleGrp.visibility = VISIBLE
            } else {
                binding.multipleGrp.visibility = GONE
            }
        }
    }

    /**
     * This runs a loop while the view is attached. It scales up to 1.1 over 500 ms, down to 0.9
     * over 500 ms, then calls itself with force = true.
     */
    private fun scaleGiftUp(force: Boolean = false) {
        if (scaledUp && !force) return
        // A forced call from the loop ends the loop when the view is off-screen, and marks it so
        // onAttachedToWindow can resume it.
        if (force && !isAttachedToWindow) {
            pulseStopped = true
            return
        }
        scaledUp = true
        ViewAnimator.animateScale(binding.giftImg, 1.1f, 500) { scaleGiftDown(this) }
    }

    private fun scaleGiftDown(view: ComboGiftView) {
        ViewAnimator.animateScale(view.binding.giftImg, 0.9f, 500) { forceScaleGiftUp(this) }
    }

    private fun animateComboCount() {
        // Pops the count text to twice its size in 100 ms, then resetComboCountScale shrinks it
        // back over another 100 ms.
        ViewAnimator.animateScale(binding.comboCountTimesTv, 2f, 100) { resetComboCountScale(this) }
    }

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        // No image slots are filled; only text is supplied.
        result.invoke(null)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        // Only the slot tagged tag1 gets the combo text; every other text slot gets null.
        result.invoke(if (resource.tag == "tag1") comboText else null)
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        isPlaying = false
        binding.niceAnimView.stopPlay()
    }

    override fun onVideoComplete() {
        isPlaying = false
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    override fun onVideoDestroy() {
        isPlaying = false
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

    override fun onVideoStart() {}

    override fun releaseResource(resources: List<Resource>) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the pulse only if it stopped on detach, so a loop that is still running is left
        // alone.
        if (pulseStopped) {
            pulseStopped = false
            scaleGiftUp(true)
        }
    }

    private companion object {
        private fun resetComboCountScale(view: ComboGiftView) {
            ViewAnimator.animateScale(view.binding.comboCountTimesTv, 1f, 100)
        }

        private fun forceScaleGiftUp(view: ComboGiftView) {
            view.scaleGiftUp(true)
        }

        /**
         * playSmallEffect and playBigEffect play the same copied file, each on its own view.
         */
        private fun playSmallEffect(view: ComboGiftView) {
            view.binding.niceAnimView.startPlay(File(view.localPath))
        }

        private fun playBigEffect(view: ComboGiftView) {
            view.binding.avatarNiceAnimView.startPlay(File(view.localPath))
        }
    }
}
