/*
 * A bottom dialog lets a live-room host choose a PK mode, start or leave random matching, and
 * invite users picked from a friend list and a search list. The current mode lives in the
 * activity-scoped LiveState. Click handlers write it, and one observer switches which layout
 * sections are visible. Each match request shows a ten-second countdown that disables its button
 * until the request finishes or the timer runs out. initView, the click handlers and the lists
 * rely on the binding, LiveState and adapters that onBindView creates.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.PkEntryBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.adaptor.PkInviteAdapter
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.PKUserListModel
import com.lj250.zhaozhi.sylive.model.RePKInvite
import com.lj250.zhaozhi.sylive.model.RePKUserList
import com.lj250.zhaozhi.sylive.model.ReRandomSide
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import app.config.AppConstants
import listener.ItemClickListener

/**
 * 管理PK
 */
class PkEntryDialog : AbsDialogFragment(), ItemClickListener {
    /**
     * Mode codes are strings compared against liveState.pkType. PK_TYPE_NONE and any unrecognised
     * value show the mode-picker layout.
     */
    companion object {
        const val PK_TYPE_NONE = "0"
        const val PK_TYPE_SMASH = "1"
        const val PK_TYPE_2V2 = "2"
        const val PK_TYPE_3V3 = "3"
        const val PK_TYPE_NINE_TEAM = "4"

        /**
         * Names are built on first access. Only the four active modes have entries, so a lookup
         * for PK_TYPE_NONE returns null.
         */
        @JvmStatic
        val pkTypeNameMap: Map<String, String> by lazy {
            mapOf(
                PK_TYPE_SMASH to "大乱斗",
                PK_TYPE_2V2 to "2v2",
                PK_TYPE_3V3 to "3v3",
                PK_TYPE_NINE_TEAM to "团队PK",
            )
        }
    }

    /**
     * Set in onBindView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PkEntryBinding
    lateinit var liveState: LiveState

    /**
     * This is not a copy: reads and writes go straight to the shared LiveState, so setting it here
     * also notifies other observers of pkType.
     */
    val pkMode: MutableLiveData<String?> get() = liveState.pkType

    /**
     * These backing lists are handed to the adapters. refreshList clears and refills them in
     * place, so the adapters keep seeing the same instances.
     */
    val frdList = ArrayList<SyUserBean>()
    val searchList = ArrayList<SyUserBean>()
    var searchAdaptor: PkInviteAdapter? = null
    var frdAdaptor: PkInviteAdapter? = null

    /**
     * At most one countdown is held. startSmashCountDown replaces it and stopSmashCountDown ends
     * it.
     */
    var smashMatchCountDown: CountDownTimer? = null
    /**
     * Defaults to this dialog, so adapter item clicks arrive at btItemClick.
     */
    var clickInterface: ItemClickListener? = this
    /**
     * Filled by refreshList and empty until the first user list loads.
     */
    var pkRuleUrl: String = ""

    /**
     * 开始匹配
     */
    private fun startMatch(type: String) {
        // Smash matching uses fetchLinkMicList. Every other type goes through shuffleSide with its
        // code.
        if (type == PK_TYPE_SMASH) {
            startRandomMatch()
        } else {
            startRandomMatch(type)
        }
    }

    /**
     * 开始大乱斗匹配
     */
    private fun startRandomMatch() {
        // smashBtn is disabled while smashHint shows the remaining seconds.
        startSmashCountDown(
            binding.pkModeNone.smashBtn,
            binding.pkModeNone.smashHint,
            R.string.pk_smash_random_count_down,
            R.string.pk_smash_random
        )
        //开始大乱斗匹配
        mPresenter.fetchLinkMicList(object : HttpCallback<List<Any>>() {
            // onFinish stops the countdown and re-enables the button whether or not the request
            // succeeded. The result itself is ignored.
            override fun onFinish() {
                super.onFinish()
                stopSmashCountDown()
            }

            override fun onResult(model: List<Any>?, message: String?, code: Int) {
            }
        })
    }

    /**
     * 开始2v2，3v3，9人组队
     */
    private fun startRandomMatch(type: String) {
        // The same view is passed twice, so the start button is both the disabled control and the
        // countdown label.
        startSmashCountDown(
            binding.startPkMatchBtn,
            binding.startPkMatchBtn,
            R.string.pk_smash_team_random_count_down,
            R.string.pk_smash_team_random
        )
        mPresenter.shuffleSide(ReRandomSide(type), object : HttpCallback<List<Any>>() {
            override fun onFinish() {
                super.onFinish()
                stopSmashCountDown()
            }

            override fun onResult(model: List<Any>?, message: String?, code: Int) {
            }
        })
    }

    /**
     * Example: a tick with 7400 ms left shows "7" through countDownTextRes, and when the timer
     * expires the default text and an enabled button return.
     */
    private fun startSmashCountDown(
        clickableBtn: View,
        countDownHintText: TextView,
        @StringRes countDownTextRes: Int,
        @StringRes defaultTextRes: Int
    ) {
        // the timer is bound to the given views, so an earlier one is finished and replaced
        stopSmashCountDown()
        // Disabling the button stops repeated taps from sending more match requests during the
        // countdown.
        clickableBtn.isEnabled = false
        smashMatchCountDown = object : CountDownTimer(10 * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Timer callbacks can arrive after the fragment is detached, and getString would
                // then fail.
                if (!isAdded) return
                // Integer division truncates, so 9500 ms shows 9.
                val seconds = millisUntilFinished / 1000
                countDownHintText.text = getString(countDownTextRes, seconds.toString())
            }

            // This also runs when stopSmashCountDown calls it directly. It only resets text and
            // enables the button, so running it twice is harmless.
            override fun onFinish() {
                if (!isAdded) return
                countDownHintText.setText(defaultTextRes)
                clickableBtn.isEnabled = true
            }
        }
        smashMatchCountDown?.start()
    }

    /**
     * onFinish is called by hand before cancel so the button and text are restored at once, since
     * cancel alone never triggers onFinish. With no timer, nothing happens.
     */
    private fun stopSmashCountDown() {
        smashMatchCountDown?.onFinish()
        smashMatchCountDown?.cancel()
    }

    /**
     * Sends the current mode, falling back to PK_TYPE_NONE when none is set.
     */
    private fun exitMatch() {
        mPresenter.randomSide(ReRandomSide(pkMode.value ?: PK_TYPE_NONE),
            object : HttpCallback<List<Any>>() {
                // The mode is reset only when the server confirms the exit.
                override fun onResult(model: List<Any>?, message: String?, code: Int) {
                    if (code == AppConstants.SUCCESS_CODE)
                        pkMode.value = PK_TYPE_NONE
                }
            })
    }

    private fun clickRule() {
        WebViewDialog.forward(requireActivity(), pkRuleUrl)
    }

    /**
     * The mode sent is never "0" or null: "2" stays "2", while "0" or null becomes PK_TYPE_SMASH.
     * A null uid is sent as an empty string.
     */
    private fun invitePK(uid: String?) {
        mPresenter.sendPkInvite(
            RePKInvite(
                uid ?: "",
                if (pkMode.value != PK_TYPE_NONE) pkMode.value ?: PK_TYPE_SMASH
                else PK_TYPE_SMASH
            ),
            object : HttpCallback<List<Any>>() {
                override fun onResult(model: List<Any>?, message: String?, code: Int) {
                    // Only a success code shows a toast, and it uses the server's message.
                    // Failures show nothing here.
                    if (code == AppConstants.SUCCESS_CODE)
                        ToastUtils.showShortFormattedMessage(requireContext(), message)
                }
            })
    }

    /**
     * Shows the picker with all mode buttons and hides the start/exit control bar and both team
     * layouts.
     */
    private fun setNone() {
        binding.pkModeNone.root.visibility = View.VISIBLE
        binding.pkModeNone.smash2v2Btn.visibility = View.VISIBLE
        binding.pkModeNone.smash3v3Btn.visibility = View.VISIBLE
        binding.pkControlBtn.visibility = View.GONE
        binding.pkMode3v3.root.visibility = View.GONE
        binding.pkMode2v2.root.visibility = View.GONE
    }

    /**
     * Smash keeps the picker visible but hides the team-mode buttons. In the control bar only the
     * exit button shows.
     */
    private fun setSmash() {
        binding.pkModeNone.root.visibility = View.VISIBLE
        binding.pkModeNone.smash2v2Btn.visibility = View.GONE
        binding.pkModeNone.smash3v3Btn.visibility = View.GONE
        binding.pkControlBtn.visibility = View.VISIBLE
        binding.startPkMatchBtn.visibility = View.GONE
        binding.exitPkMatchBtn.visibility = View.VISIBLE
    }

    /**
     * The team layouts replace the picker and show the start button.
     */
    private fun set2v2() {
        binding.pkModeNone.root.visibility = View.GONE
        binding.pkMode2v2.root.visibility = View.VISIBLE
        binding.pkMode3v3.root.visibility = View.GONE
        binding.pkControlBtn.visibility = View.VISIBLE
        binding.startPkMatchBtn.visibility = View.VISIBLE
    }

    /**
     * Same as set2v2 with the three-seat layout shown instead.
     */
    private fun set3v3() {
        binding.pkMode2v2.root.visibility = View.GONE
        binding.pkModeNone.root.visibility = View.GONE
        binding.pkMode3v3.root.visibility = View.VISIBLE
        binding.pkControlBtn.visibility = View.VISIBLE
        binding.startPkMatchBtn.visibility = View.VISIBLE
    }

    /**
     * Both seat sets read from the start of the same list. getOrNull passes null past the end, so
     * a one-entry list fills seat 1 and gives null to the rest.
     */
    private fun setVersusInfo(micList: List<MicStatusBean>) {
        val infoViewList2v2 =
            arrayOf(binding.pkMode2v2.pkWaitingView1, binding.pkMode2v2.pkWaitingView2)
        infoViewList2v2.forEachIndexed { index, pkWaitingView ->
            val bean = micList.getOrNull(index)
            pkWaitingView.setData(bean)
        }
        val infoViewList3v3 = arrayOf(
            binding.pkMode3v3.pkWaitingView1,
            binding.pkMode3v3.pkWaitingView2,
            binding.pkMode3v3.pkWaitingView3
        )
        infoViewList3v3.forEachIndexed { index, pkWaitingView ->
            val bean = micList.getOrNull(index)
            pkWaitingView.setData(bean)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.sy_layout_pk_entry
    }

    /**
     * Both buttons are re-enabled before anything else runs. Observers are registered first so
     * LiveData delivers the current mode and seats once the lifecycle is active.
     */
    override fun initView(view: View) {
        binding.startPkMatchBtn.isEnabled = true
        binding.exitPkMatchBtn.isEnabled = true

        listenOnPKMode()
        listenOnMicList()

        //麦位信息
        setVersusInfo(liveState.micList.value ?: emptyList())

        //列表
        for (aRecycler in arrayOf(
            binding.searchUserContainer.searchList,
            binding.searchUserContainer.friendList
        )) {
            // Both lists get the same vertical layout and item decoration.
            aRecycler.layoutManager = LinearLayoutManager(requireContext())
            aRecycler.addItemDecoration(
                DefaultItemDecoration(
                    0, 1,
                    DisplayUtils.dipToPx(10)
                )
            )
        }
        // The adapters were created in onBindView and already hold frdList and searchList.
        binding.searchUserContainer.searchList.adapter = searchAdaptor
        binding.searchUserContainer.friendList.adapter = frdAdaptor

        // The first load searches with whatever text is already in the search field.
        refreshList()

        setKeyBoardListener()

    }

    override fun addOnClick() {
        // Smash starts matching at once. 2v2 and 3v3 only switch layout, and the start button then
        // matches with the stored mode.
        binding.pkModeNone.smashBtn.setOnClickListener {
            pkMode.value = PK_TYPE_SMASH
            startMatch(PK_TYPE_SMASH)
        }
        binding.pkModeNone.smash2v2Btn.setOnClickListener {
            pkMode.value = PK_TYPE_2V2
        }
        binding.pkModeNone.smash3v3Btn.setOnClickListener {
            pkMode.value = PK_TYPE_3V3
        }
        binding.startPkMatchBtn.setOnClickListener {
            // Nothing happens when no mode is stored.
            pkMode.value?.let { it1 -> startMatch(it1) }
        }
        binding.exitPkMatchBtn.setOnClickListener {
            exitMatch()
        }
        binding.pkModeNone.pkRuleBtn.setOnClickListener {
            clickRule()
        }
        binding.searchUserContainer.refreshButton.setOnClickListener {
            this.refreshList()
        }
    }

    /**
     * The safe cast gives a null uid for non-user items, which invitePK sends as an empty string.
     * Other item types are ignored.
     */
    override fun btItemClick(v: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        val user = item as? SyUserBean
        if (type == AdatpterItemType.ITEM_TYPE_PK_INVITE) {
            invitePK(user?.uid)
        }
    }

    private fun setKeyBoardListener() {
        // Previous, Done and Send run a search with the current text and consume the action. Other
        // actions are left to the default handling.
        binding.searchUserContainer.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
            ) {
                this.refreshList()
                v.requestFocus();
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
    }

    private fun refreshList() {
        // The loading indicator is dismissed in onFinish, which runs after both success and
        // failure.
        showLoading()
        mPresenter.fetchPkUsers(
            RePKUserList(binding.searchUserContainer.searchInput.text.toString()),
            object : HttpCallback<PKUserListModel>() {
                override fun onResult(model: PKUserListModel?, message: String?, code: Int) {
                    // A null model leaves the previous lists and rule URL unchanged.
                    if (model == null) return
                    frdList.clear()
                    frdList.addAll(model.friendUserList)
                    searchList.clear()
                    searchList.addAll(model.commandUserList)
                    // Both adapters get a full refresh because both lists were replaced wholesale.
                    searchAdaptor?.notifyDataSetChanged()
                    frdAdaptor?.notifyDataSetChanged()
                    pkRuleUrl = model.ruleUrl ?: ""
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun listenOnMicList() {
        // A null mic list is treated as empty, which passes null to every seat view.
        liveState.micList.observe(this) {
            setVersusInfo(it.orEmpty())
        }
    }

    private fun listenOnPKMode() {
        // Any value other than "1", "2" or "3", including null, "0" and "4", shows the picker.
        pkMode.observe(this) {
            when (it) {
                PK_TYPE_SMASH -> setSmash()
                PK_TYPE_2V2 -> set2v2()
                PK_TYPE_3V3 -> set3v3()
                else -> setNone()
            }
        }
    }


    override fun onBindView(view: View) {
        // Binds to mRootView rather than the view parameter.
        binding = PkEntryBinding.bind(mRootView)
        // Scoped to the activity, so this dialog shares state with anything else using the same
        // activity's LiveState.
        liveState = ViewModelProvider(requireActivity()).get(LiveState::class.java)

        frdAdaptor = PkInviteAdapter(requireContext(), frdList, clickInterface)
        searchAdaptor = PkInviteAdapter(requireContext(), searchList, clickInterface)
    }

    protected override fun setWindowAttributes(window: Window?) {
        super.setWindowAttributes(window)
        // The !! throws if the base class passes no window.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Two thirds of the screen, so a 1920 px screen gives a 1280 px dialog.
        params.height = DisplayUtils.screenHeight * 2 / 3
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    /**
     * Stops the timer so no ticks or button resets run after destruction, then drops the
     * reference.
     */
    override fun onDestroy() {
        stopSmashCountDown()
        smashMatchCountDown = null
        super.onDestroy()
    }
}
