/*
 * Shows a live-room popup card for one user, built from a UserHomePageBean passed in the fragment
 * arguments, and lets the viewer act on that user. onBindView reads the bean, binds the views and
 * fills them through refreshView, which also reads the activity-scoped LiveState to decide which
 * controls to show. Button handlers either hand the bean back through clickInterface with an item
 * type, open child dialogs, or send presenter requests that dismiss the popup on success. The
 * window is sized either as a centered dialog or as a full-width bottom sheet, depending on the
 * screen width in dp.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.lj250.bt.syutil.AppConstants
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.UserPopDialogBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.ClickThrottle
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.sybase.model.UserHomePageBean
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import loading.HttpLoadingEvent
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.fragment.ComplaintFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import com.lj250.zhaozhi.sylive.state.LiveState
import listener.ItemClickListener

class LiveUserPopDialog : AbsDialogFragment() {

    /**
     * Receives the gift, mention and switch-room clicks; each passes -1 as the position and a type
     * from AdatpterItemType so the receiver can tell them apart.
     */
    var clickInterface: ItemClickListener? = null

    private lateinit var liveState: LiveState

    /**
     * Starts as the bean from the arguments and is replaced whenever loadData succeeds; every view
     * in refreshView is filled from it.
     */
    private var userData: UserHomePageBean? = null

    override fun getLayoutId() = R.layout.sy_dialog_user_pop

    lateinit var binding: UserPopDialogBinding

    /**
     * Wires the clicks that leave the popup: opening the user's home page, starting a chat, and
     * the gift and mention callbacks.
     */
    override fun initView(view: View) {
        binding.avatar.setOnClickListener {
            try {
                // The !! throws when userData is null; the catch swallows that, so the popup still
                // closes below even if no home page is shown.
                RouteUtils.showUserHome(parentFragmentManager, userData!!)
            } catch (_: Throwable) {
            }
            dismissAllowingStateLoss()
        }
        binding.sendMsg.setOnClickListener {
            ChatWithUtils.chatWith(requireActivity().supportFragmentManager, mPresenter, userData)
        }
        binding.sendGiftBtn.setOnClickListener {
            // The gift action gets the whole bean, while the mention action below gets only the
            // display name.
            clickInterface?.btItemClick(it, -1, userData, AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT_TO)
            dismissAllowingStateLoss()
        }
        binding.atBtn.setOnClickListener {
            clickInterface?.btItemClick(it, -1, userData?.name, AdatpterItemType.ITEM_TYPE_CLICK_LIVE_AT)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Order matters here: binding and liveState must both be set before refreshView runs, because
     * it reads both. A missing argument, or one that is not a UserHomePageBean, returns before
     * anything is bound.
     */
    override fun onBindView(view: View) {
        val user = (arguments?.getSerializable(KEY_USER_BEAN) as? UserHomePageBean) ?: return
        userData = user
        binding = UserPopDialogBinding.bind(view)
        liveState = ViewModelProvider(requireActivity())[LiveState::class.java]
        applySafeAreaPadding()
        refreshView()
    }

    /**
     * Wires the clicks that stay inside the popup: contribution list, the room-control
     * confirmations, report, switch room and follow.
     */
    override fun addOnClick() {
        super.addOnClick()
        binding.contributionGrp.setOnClickListener {
            // A tag suffix from UserManager.uniqueKey() gives each child dialog its own tag, so
            // repeated opens do not collide on a shared tag.
            LiveContributeDialog.newInstance(userData?.uid)
                .safeShow(childFragmentManager, "LiveContributeDialog-" + UserManager.uniqueKey())
        }

        binding.forbidSpeakBtn.setOnClickListener {
            // The dialog title is the button's current label, so it reads as either mute or
            // unmute, matching forbidText set in refreshView.
            LiveAlertDialog.show(
                childFragmentManager,
                binding.forbidSpeakBtn.text.toString(),
                "确认将${userData?.displayName()}${forbidText}吗",
                object : ConfirmDialogListener {
                    override fun onConfirm() {
                        forbidSpeak()
                    }

                    override fun onCancel() {}
                },
            )
        }

        binding.kickOutBtn.setOnClickListener {
            LiveAlertDialog.show(
                childFragmentManager,
                binding.kickOutBtn.text.toString(),
                "确认将${userData?.displayName()}踢出房间吗",
                object : ConfirmDialogListener {
                    override fun onConfirm() {
                        kickOut()
                    }

                    override fun onCancel() {}
                },
            )
        }

        binding.endLiveBtn.setOnClickListener {
            LiveAlertDialog.show(
                childFragmentManager,
                binding.endLiveBtn.text.toString(),
                "确认将直播间关闭吗",
                object : ConfirmDialogListener {
                    override fun onConfirm() {
                        endLive()
                    }

                    override fun onCancel() {}
                },
            )
        }

        binding.reportBtn.setOnClickListener {
            SyFullDialog.newInstance(
                ComplaintFragment.newInstance(userData?.userCode),
            ).show(childFragmentManager, "complaint-" + UserManager.uniqueKey())
        }

        binding.toRoom.setOnClickListener {
            // The throttle key "switchRoom" keeps rapid taps from firing the room switch more than
            // once.
            ClickThrottle.throttle("switchRoom") {
                clickInterface?.btItemClick(null, -1, userData, AdatpterItemType.ITEM_TYPE_TO_ROOM)
            }
        }

        binding.followBtn.setOnClickListener {
            // The loading indicator appears on every tap, even one that the "follow" throttle then
            // drops; both callbacks hide it.
            HttpLoadingEvent.instance.show()
            ClickThrottle.throttle("follow") {
                // A follow is sent as a queryUser request with addType 2 for the user's uid.
                mPresenter.queryUser(
                    ReQueryUser(userData?.uid).apply {
                        addType = 2
                    }, object : HttpCallback<Any>() {
                        override fun onSuccess(data: Any?, desc: String?, code: Int) {
                            // The response can arrive after the popup is gone; touching binding or
                            // mContext then would act on a detached fragment.
                            if (!isAdded) return
                            HttpLoadingEvent.hide()
                            binding.followBtn.visibility = View.GONE
                            Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show()
                        }

                        override fun onFailure(
                            data: Any?,
                            msg: String?,
                            code: Int,
                        ) {
                            if (!isAdded) return
                            HttpLoadingEvent.hide()
                            // A blank or null server message falls back to a fixed failure text,
                            // so the toast is never empty.
                            val text = if (msg.isNullOrBlank()) "关注失败" else msg
                            binding.followBtn.isEnabled = true
                            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show()
                        }
                    },
                )
            }
        }
    }

    /**
     * bottomGrp is nullable in the binding, so it may be absent from some layout variants; in that
     * case neither padding change is applied.
     */
    private fun applySafeAreaPadding() {
        val bottomGrp = binding.bottomGrp?:return
        bottomGrp.setPadding(
            bottomGrp.paddingLeft,
            bottomGrp.paddingTop,
            bottomGrp.paddingRight,
            dpToPx(16),
        )
        val divider = binding.infoTable
        val sidePadding = dpToPx(4)
        divider.setPadding(sidePadding, 0, sidePadding, 0)
    }

    /**
     * Re-requests the user's home page by uid and, if the popup is still attached, replaces
     * userData and redraws every field.
     */
    fun loadData() {
        mPresenter.fetchUserHomePage(ReQueryUser(userData?.uid), object : HttpCallback<UserHomePageBean>() {
            override fun onSuccess(
                data: UserHomePageBean?,
                desc: String?,
                code: Int,
            ) {
                if (!isAdded) {
                    return
                }
                userData = data
                refreshView()
            }
        })
    }

    /**
     * Can be called again after new data; every branch below sets both visible and gone states,
     * except optionGrp, followBtn and toRoom.
     */
    fun refreshView() {
        binding.avatar.setUrls(
            userData?.avatarUrl,
            userData?.garlandUrl,
        )
        binding.userNameTv1.text = userData?.name
        GlideUtils.loadImage(
            mContext,
            userData?.levelUrl,
            binding.userLevelIv,
        )
        binding.userLocationTv.text = userData?.city
        binding.userIdTv.text = binding.divider.context.getString(
            R.string.sy_user_id,
            userData?.displayId(),
        )

        // This branch only hides the group; nothing in this method makes it visible again for
        // another user.
        if (userData?.isMe() == true) {
            binding.optionGrp.visibility = View.GONE
        }
        // The end-live button depends only on the viewed user's admin check, not on the viewer's
        // role in LiveState.
        if (userData?.checkAdmin() == true) {
            binding.endLiveBtn.visibility = View.VISIBLE
        } else {
            binding.endLiveBtn.visibility = View.GONE
        }

        // Each relation field below falls back to a fixed placeholder text when blank or null.
        binding.contributionNameTv.text = "${userData?.monthCoin}贡献值"
        binding.guardNameTv.text = if (userData?.guardUser.isNullOrBlank()) {
            "暂无守护"
        } else {
            userData?.guardUser
        }
        if (userData?.loverUser.isNullOrBlank()) {
            binding.cpNameTv.setText(R.string.no_cp)
        } else {
            binding.cpNameTv.text = userData?.loverUser
        }

        binding.broNameTv.text = if (userData?.broUser.isNullOrBlank()) {
            "暂无兄弟"
        } else {
            userData?.broUser
        }

        binding.sisterNameTv.text = if (userData?.sisterUser.isNullOrBlank()) {
            "暂无闺蜜"
        } else {
            userData?.sisterUser
        }
        // Room controls are for room managers acting on someone other than themselves.
        if ((liveState.isAnchor || liveState.isAdmin == true || userData?.checkAdmin() == true || userData?.checkRoomKeeper() == true) && userData?.isMe() == false) {
            // Kick-out and mute are shown together; the mute label is refreshed so it matches the
            // user's current mute state.
            roomCtrBtns.forEach {
                it.visibility = View.VISIBLE
            }
            binding.forbidSpeakBtn.text = forbidText
        } else {
            roomCtrBtns.forEach {
                it.visibility = View.GONE
            }
        }

        // Chat is offered only when showChat is exactly 1; any other value or a null bean hides
        // it.
        if (userData?.showChat == 1) {
            binding.sendMsg.visibility = View.VISIBLE
        } else {
            binding.sendMsg.visibility = View.GONE
        }

        // Follow is hidden on every refresh, so no path in this method shows it.
        binding.followBtn.visibility = View.GONE
        binding.anchorLevelTv.text = userData?.anchorLevelName
        // A null bean or a null colour falls back to black text.
        binding.anchorLevelTv.setTextColor(userData?.getAnchorLevelColour() ?: Color.BLACK)
        binding.teamNameTv.text = userData?.teamName
        GlideUtils.loadImage(
            mContext,
            userData?.anchorLevelUrl,
            binding.anchorLevelImg,
        )
        showToRoomBtn()
    }

    // Offered when the user is on a mic in a type "1" room with more than one mic and I'm not on a mic.
    private fun showToRoomBtn() {
        try {
            // All four checks must hold. Example: micList holds three entries, one with the viewed
            // uid and none for me, and roomType is "1", so the button becomes visible. With only
            // one mic entry, size > 1 fails and the button keeps its state from the layout.
            val showBtn = liveState.micList.getValue()?.find {
                it.uid == userData?.uid
            } != null && liveState.micList.getValue()?.find {
                it.isMe()
            } == null && liveState.roomResp.getValue()?.roomType == "1" && (liveState.micList.getValue()?.size ?: 0).let { size -> size > 1
                }
            if (showBtn) {
                binding.toRoom.visibility = View.VISIBLE
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Reads userData each time it is used, so the label follows the bean's latest mute state.
     */
    private val forbidText: String
        get() {
            return if (userData?.forbidSpeak == AppConstants.OPTION_1) "解除禁言" else "禁言"
        }

    /**
     * Toggles the mute state: OPTION_1 becomes OPTION_0, and any other value, including null,
     * becomes OPTION_1.
     */
    private fun forbidSpeak() {
        var status = userData?.forbidSpeak
        if (status == AppConstants.OPTION_1) {
            status = AppConstants.OPTION_0
        } else {
            status = AppConstants.OPTION_1
        }
        try {
            // If LiveState has no operate parameters, an empty ReOperateLive is sent instead.
            // Target uid and new status are written onto that object before sending; toIntOrNull
            // sends a null status if the constant is not numeric.
            mPresenter?.fetchLiveList(liveState.operateLiveParam().orElse(ReOperateLive()).apply {
                this.toUid = userData?.uid
                this.status = status.toIntOrNull()
            }, object : HttpCallback<List<Any>>() {
                override fun onSuccess(
                    data: List<Any>?,
                    desc: String?,
                    code: Int,
                ) {
                    if (!isAdded) return
                    dismissAllowingStateLoss()
                }
            })
        } catch (_: Throwable) {
            // Only an exception thrown while building or sending the request ends here; a failed
            // server response goes to the callback's own handling instead.
            ToastUtils.showShortMessage(mContext, "禁言失败")
            dismissAllowingStateLoss()
        }
    }

    /**
     * A getter builds a new list from the current binding on each access, so it is never read
     * before binding is set.
     */
    private val roomCtrBtns: List<TextView>
        get() = listOf(binding.kickOutBtn, binding.forbidSpeakBtn)

    /**
     * Uses the same room parameters as muting, with only the target uid set; any exception while
     * sending is ignored and the popup stays open.
     */
    private fun kickOut() {
        try {
            mPresenter?.fetchLiveListByOperate(
                liveState.operateLiveParam().orElse(ReOperateLive()).apply { toUid = userData?.uid },
                object : HttpCallback<List<Any>>() {
                    override fun onSuccess(
                        data: List<Any>?,
                        desc: String?,
                        code: Int,
                    ) {
                        if (!isAdded) return
                        dismissAllowingStateLoss()
                    }
                })
        } catch (_: Throwable) {
        }
    }

    /**
     * Sends the room parameters with no target uid, since the action applies to the whole room.
     */
    private fun endLive() {
        try {
            mPresenter?.fetchOperateRhythmList(
                liveState.operateLiveParam().orElse(ReOperateLive()), object : HttpCallback<List<Any>>() {
                    override fun onSuccess(
                        data: List<Any>?,
                        desc: String?,
                        code: Int,
                    ) {
                        if (!isAdded) return
                        dismissAllowingStateLoss()
                    }
                })
        } catch (_: Throwable) {
        }
    }

    /**
     * Truncates toward zero. Example: at density 2.0, 16 dp becomes 32 px, and at 1.5, 4 dp
     * becomes 6 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics,
        ).toInt()
    }

    /**
     * Width is recalculated from the current configuration on each start; animation and dim are
     * left as setWindowAttributes set them.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { applyWindowWidth(it, resetAnimationAndDim = false) }
    }

    /**
     * The transparent background lets the layout's own shape show instead of the default dialog
     * frame.
     */
    override fun setWindowAttributes(window: Window) {
        super.setWindowAttributes(window)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        applyWindowWidth(window, resetAnimationAndDim = true)
    }

    // Centered dialog on wide screens, full-width bottom sheet otherwise.
    private fun applyWindowWidth(
        window: Window,
        resetAnimationAndDim: Boolean,
    ) {
        // Screen width in px is rebuilt from the configuration's dp width. When densityDpi is not
        // positive, the display density is used instead.
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val widthDp = resources.configuration.screenWidthDp
        val isDialogLayout = widthDp >= 480
        val density = resources.configuration.densityDpi.let { if (it > 0) it / 160f else displayMetrics.density }
        val screenWidthPx = (widthDp * density).toInt()
        val params = window.attributes

        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (isDialogLayout) {
            if (resetAnimationAndDim) {
                window.setWindowAnimations(R.style.dialog2InOutAnim)
                window.setDimAmount(0.5f)
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // Example: 800 dp wide at density 2 gives a 1600 px screen, 1200 px preferred width
            // and 96 px of margins, so the width is min(1200, 1504) = 1200. At 500 dp the result
            // is min(1200, 904) = 904.
            val preferredWidth = (600 * density).toInt()
            val horizontalMargin = (24 * density).toInt() * 2
            params.width = minOf(preferredWidth, screenWidthPx - horizontalMargin)
            params.gravity = Gravity.CENTER
        } else {
            if (resetAnimationAndDim) {
                window.setWindowAnimations(R.style.bottomToTopAnim)
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
        }
        window.attributes = params
    }

    companion object {

        /**
         * Shared by newInstance when writing the argument and by onBindView when reading it back;
         * both must use this same key.
         */
        const val KEY_USER_BEAN = "USERBEANKEY"

        /**
         * The bean goes into the arguments Bundle, while the listener is stored only on the
         * instance field. A null bean is accepted here but makes onBindView return early.
         */
        @JvmStatic
        fun newInstance(
            bean: UserHomePageBean?,
            clickListener: ItemClickListener,
        ): LiveUserPopDialog {
            val bundle = Bundle()
            bundle.putSerializable(KEY_USER_BEAN, bean)
            val dialog = LiveUserPopDialog()
            dialog.clickInterface = clickListener
            dialog.arguments = bundle
            return dialog
        }
    }
}
