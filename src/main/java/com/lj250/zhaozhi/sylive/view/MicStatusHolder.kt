/*
 * Binds one mic-seat row in a live room list. It shows name, avatar and alias and, depending on
 * mode, micRole and micState, either the mute, close-mic, camera and nickname controls or agree
 * and reject buttons for an application. Buttons only forward a typed payload to the shared item
 * click listener. mode, micRole and micState are read inside bindData, so they must be set before
 * binding.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.CellLiveControlBinding
import com.lj250.zhaozhi.sylive.fragment.LiveSetMicNickNameDialog
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.model.ReUpdateAlias
import app.live.room.FunctionFilter

class MicStatusHolder(private val view: View) : ClickableViewHolder<MicStatusBean>(view) {
    // Only 8296 and 8298 show the mic controls; 8298 is the PK layout
    var mode: Int = 8296
    /**
     * Role "9" unlocks the nickname and camera controls, while micState "4" withholds both again.
     */
    var micRole: String? = null
    var micState: String? = null
    val binding = CellLiveControlBinding.bind(view)

    /**
     * Builds the reply to a mic application: status 1 for agree and 0 for reject, addressed to the
     * applicant's uid and sent as ITEM_TYPE_LIVE_HANDLE_APPLY.
     */
    private fun sendLiveOperate(uid: String?, enable: Boolean) {
        val operateLive = ReOperateLive()
        operateLive.status = if (enable) 1 else 0
        operateLive.toUid = uid
        itemClickListener?.btItemClick(view, bindingAdapterPosition, operateLive, AdatpterItemType.ITEM_TYPE_LIVE_HANDLE_APPLY)
    }

    /**
     * Listeners are reassigned on every bind so each one captures the bean now shown; a recycled
     * row would otherwise act on its previous occupant.
     */
    private fun setupClickListeners(bean: MicStatusBean) {
        binding.controlButton.setOnClickListener {
            itemClickListener?.btItemClick(view, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_LIVE_CTR_MIC)
        }
        binding.closeMicButton.setOnClickListener {
            // MicroMicStatusBean seats are closed through a function filter carrying the seat uid,
            // while other seats pass the bean itself as ITEM_TYPE_LIVE_CLOSE_MIC.
            if (bean is MicroMicStatusBean) {
                itemClickListener?.btItemClick(
                    view,
                    bindingAdapterPosition,
                    FunctionFilter("643910", -1, 1, bean.uid),
                    AdatpterItemType.ITEM_TYPE_OPT_MICRO_FUNC
                )
            } else {
                itemClickListener?.btItemClick(view, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_LIVE_CLOSE_MIC)
            }
        }
        binding.agreeButton.setOnClickListener {
            sendLiveOperate(bean.uid, true)
        }
        binding.rejectButton.setOnClickListener {
            sendLiveOperate(bean.uid, false)
        }
        binding.setNickNameButton.setOnClickListener {
            val context = view.context
            // The dialog needs a fragment manager, so taps from any other context do nothing.
            if (context is FragmentActivity && context.supportFragmentManager != null) {
                LiveSetMicNickNameDialog.safeShow(
                    context.supportFragmentManager,
                    "设置${bean.displayName()}的昵称"
                ) { alias -> onAliasSubmit(bean, alias) }
            }
        }
    }

    /**
     * Always reports position 0 rather than bindingAdapterPosition, and sends the seat's current
     * hasVideo together with its uid.
     */
    private fun onCameraClick(bean: MicStatusBean) {
        itemClickListener!!.btItemClick(
            view,
            0,
            FunctionFilter("643909", -1, 1).apply {
                setHasVideo(bean.hasVideo)
                setUid(bean.uid)
            },
            AdatpterItemType.ITEM_TYPE_OPT_MICRO_FUNC
        )
    }

    /**
     * A null uid is sent as an empty string; itemClickListener is dereferenced with !!, as in
     * onCameraClick, so a holder without a listener throws here.
     */
    private fun onAliasSubmit(bean: MicStatusBean, alias: String) {
        itemClickListener!!.btItemClick(
            view, bindingAdapterPosition,
            ReUpdateAlias(alias, bean.uid ?: ""),
            AdatpterItemType.ITEM_TYPE_SET_ALIAS
        )
    }

    override fun bindData(bean: MicStatusBean?) {
        // Nothing is reset on a null bean, so the row keeps whatever the previous bind left.
        if (bean == null) {
            return
        }
        binding.apply {
            setupClickListeners(bean)
            userNameText.text = bean.name
            // Age visibility is decided from age here, but both control modes then replace this
            // text, visibility and colour with the alias.
            ageText.text = bean.genderName()
            if (bean.age.isNullOrBlank()) {
                ageText.visibility = View.GONE
            } else {
                ageText.visibility = View.VISIBLE
            }
            avatar.setUrls(bean.avatarUrl, bean.garlandUrl)
            if (mode == 8296 ||
                mode == 8298
            ) {
                ageText.isVisible = !bean?.alias.isNullOrEmpty()
                ageText.text = bean?.alias
                ageText.setTextColor(ageText.context.getColor(R.color.red_light))
                indexText.text = view.tag?.toString()
                controlGroup.visibility = View.VISIBLE
                applyGroup.visibility = View.GONE
                setNickNameButton.visibility =
                    if (micRole == "9" && micState != "4") View.VISIBLE else View.GONE
                Log.d(
                    "CONTROL_MIC",
                    "${bean.displayName()} status=${bean.status} voice=${bean.voice}"
                )
                // Position 0 checks status first and voice as fallback; PK seats that are not
                // MicroMicStatusBean check voice only; all others check status only. When no check
                // gives open_mic, mode 8298 shows pk_mute_mic for other users' non-micro seats and
                // mute_mic otherwise. Example: mode 8298, position 3, voice 0, not me gives
                // pk_mute_mic; voice 1 gives open_mic.
                controlButton.setText(
                    when {
                        bindingAdapterPosition == 0 -> if (bean?.status == 1) R.string.open_mic else {
                            if (bean?.voice == 1) R.string.open_mic else if (mode == 8298 && !bean.isMe() && bean !is MicroMicStatusBean) {
                                R.string.pk_mute_mic
                            } else {
                                R.string.mute_mic
                            }
                        }

                        mode == 8298 && bean !is MicroMicStatusBean -> if (bean?.voice == 1) R.string.open_mic else {
                            if (mode == 8298 && !bean.isMe() && bean !is MicroMicStatusBean) {
                                R.string.pk_mute_mic
                            } else {
                                R.string.mute_mic
                            }
                        }

                        else -> {
                            if (bean?.status == 1) R.string.open_mic else {
                                if (mode == 8298 && !bean.isMe() && bean !is MicroMicStatusBean) {
                                    R.string.pk_mute_mic
                                } else {
                                    R.string.mute_mic
                                }
                            }
                        }
                    }
                )
                // First pass only: close-mic is hidden for yourself and in PK mode, and the camera
                // branch below may show it again for other users.
                if (bean.isMe() || mode == 8298) {
                    closeMicButton.visibility = View.GONE
                } else {
                    closeMicButton.visibility = View.VISIBLE
                }
                // MicroMicStatusBean seats always get the camera button; other seats get it only
                // when micRole is "9", micState is not "4" and position is not 0. Example: micRole
                // "9", micState "2", position 1 shows it.
                if (bean !is MicroMicStatusBean && (micRole != "9" || micState == "4" || bean.position == 0)) {
                    controlCamButton.visibility = View.GONE
                    if (bean?.isMe() == true) {
                        closeMicButton.visibility = View.GONE
                    }
                } else {
                    controlCamButton.visibility = View.VISIBLE
                    bean.let {
                        if (it.hasVideo) {
                            controlCamButton.setText(R.string.close_cam)
                            // A red tint with close_cam while video is on, the sy_rec_btn tint
                            // with open_cam while it is off.
                            controlCamButton.backgroundTintList =
                                ColorStateList.valueOf(context.getColor(R.color.red_light))
                        } else {
                            controlCamButton.setText(R.string.open_cam)
                            controlCamButton.backgroundTintList =
                                ColorStateList.valueOf(context.getColor(R.color.sy_rec_btn))
                        }
                    }
                    controlCamButton.setOnClickListener { onCameraClick(bean) }
                    // Close-mic comes back here for other users even in PK mode, overriding the
                    // earlier hide.
                    if (bean.isMe() == false) {
                        closeMicButton.visibility = View.VISIBLE
                    }
                }
            } else {
                // Any other mode shows only the application group with agree and reject.
                controlGroup.visibility = View.GONE
                setNickNameButton.visibility = View.GONE
                applyGroup.visibility = View.VISIBLE
            }
        }
    }
}
