/*
 * Runs the link-mic area of one live room: up to six video views arranged by how many seats are
 * occupied, a Compose mic list, and a penalty panel. Seat changes come in as EventBus IM messages
 * that patch microState.micList, or through liveState.micList. The liveState.micList observer
 * resets the views and, 500 ms later, picks a layout from the count of non-empty seats. Every
 * layout sets roomState.alphaData, and roomState.progressData shifts the whole arrangement down
 * through yOffset. Penalty data from the room response or a penalty event lands in
 * liveState.messageState, which drives the panel; the anchor edits it in a sheet that submits
 * through presenter.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.viewModels
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SingleRoomContainerBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.IMMsgBean
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroApply
import com.lj250.zhaozhi.sylive.model.MicroCamStatus
import com.lj250.zhaozhi.sylive.model.MicroInvite
import com.lj250.zhaozhi.sylive.model.MicroList
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroRefuse
import com.lj250.zhaozhi.sylive.model.MicroVoiceStatus
import com.lj250.zhaozhi.sylive.model.SinglePenaltyItem
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.MicroMicState
import com.lj250.zhaozhi.sylive.state.RedPackViewModel
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView
import com.lj250.zhaozhi.sylive.view.LivePlayerView
import com.lj250.zhaozhi.sylive.view.MicroMicList
import com.lj250.zhaozhi.sylive.view.penalty.EditablePenaltyItem
import com.lj250.zhaozhi.sylive.view.penalty.PenaltyPanelView
import com.lj250.zhaozhi.sylive.view.penalty.SySinglePenaltyEditSheet
import com.lj250.zhaozhi.sylive.view.penalty.SySinglePenaltyGiftPicker
import listener.ItemClickListener
import app.live.room.EditPenaltyBody
import app.live.room.PenaltyData
import penaltyevent.LivePenaltyEvent
import roomevent.LeaveRoomEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SingleRoomFragment : SyBaseFragment() {

    /**
     * Assigned in bindViews; mic0, micViews and every observer below read it, so touching them
     * before bindViews throws.
     */
    lateinit var binding: SingleRoomContainerBinding

    /**
     * Fired from bindViews right after binding is assigned, so a listener can safely reach mic0 or
     * micViews from it.
     */
    var onViewReady: ActionListener? = null
    /**
     * Set only by newInstance and handed to each mic view in addOnClick.
     */
    private var clickInterface: ItemClickListener? = null

    private val liveState: LiveState by viewModels(
        ownerProducer = { requireActivity() }
    )
    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside another fragment or
     * requireParentFragment throws.
     */
    private val microState: MicroMicState by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val roomState: RedPackViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private var containerWidth = DisplayUtils.screenWidth
    private var containerHeight = DisplayUtils.screenHeight
    /**
     * Top edge, in pixels, for the multi-mic layouts; replaced by roomState.progressData values in
     * observeYOffset.
     */
    var yOffset = 220f

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun newInstance(clickInterface: ItemClickListener): SingleRoomFragment {
            val fragment = SingleRoomFragment()
            fragment.clickInterface = clickInterface
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.sy_layout_single_room_container


    val mic0: LivePlayerVideoView get() = binding.mic0

    /**
     * Builds a new list on each access, always in seat order mic0..mic5; layout code relies on
     * that order for index-based placement.
     */
    val micViews: List<LivePlayerVideoView> get() = listOf(
        binding.mic0, binding.mic1, binding.mic2, binding.mic3, binding.mic4, binding.mic5
    )

    /**
     * The observers and initComposeContent all read binding, so it must already be bound when this
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenOnMicList()
        observeYOffset()
        initComposeContent()
        observeMicEnabled()
        initPenaltyPanel()
        observeRoomData()
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = SingleRoomContainerBinding.bind(tRootView)
        onViewReady?.onAction()
    }

    override fun addOnClick() {
        super.addOnClick()

        micViews.forEach { view ->
            view.setClickInterface(clickInterface)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        // Tags each view with its seat index, 0 to 5.
        micViews.forEach { it.tag = micViews.indexOf(it) }
        registerEventBus(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoomEvent(event: LeaveRoomEvent) {
        // Only reacts when the leaving user is the local user; the elvis fallback gives the same
        // uid in that case.
        if (event.uid == AppConf.uid) {
            microState.stopMicFor(event.uid ?: AppConf.uid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivePenaltyEvent(event: LivePenaltyEvent) {
        val data = event.data
        // A null payload leaves messageState unchanged.
        if (data == null) {
            Log.d(this.javaClass.simpleName, "[onLivePenalty] event.data is NULL")
            return
        }

        Log.d(javaClass.simpleName, "[onLivePenalty] title=\"${data.title}\" itemCount=${data.items?.size ?: -1} items=${data.items?.map { "giftId=${it.giftId} content=${it.penaltyContent}" }}")

        val items = data.items
        if (items != null && items.isNotEmpty()) {
            // Invalid rows are dropped, so a message with three items of which one is invalid
            // posts two.
            val validItems = items
                .filter { it.isValid() }

            Log.d(javaClass.simpleName, "[onLivePenalty] after isValid filter: validCount=${validItems.size}")

            // A null or blank title falls back to the default title used throughout this file.
            val title = data.title?.takeIf { it.isNotBlank() } ?: "玩法"

            val penaltyData = PenaltyData(title = title, items = validItems)
            Log.d(javaClass.simpleName, "[onLivePenalty] posting PenaltyData(title=\"$title\" items=$validItems)")
            liveState.messageState.value = penaltyData
        } else {
            Log.d(javaClass.simpleName, "[onLivePenalty] items is null/empty → posting emptyList")
            // Null or empty items still post a value, which clears the panel rather than keeping
            // the old rows.
            liveState.messageState.value = PenaltyData(title = "玩法", items = emptyList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroCamStatusEvent(event: IMMsgBean<MicroCamStatus>) {
        val uid = event.info?.uid
        // runCatching turns an exception during the search into no match; a missing uid gives -1,
        // which takeIf also rejects.
        runCatching {
            microState.micList.indexOfFirst {
                it.uid == uid
            }
        }.getOrNull()?.takeIf { it >= 0 }?.apply {
            // Round-trips the entry through JSON to get a fresh MicroMicStatusBean, so the old
            // entry is replaced rather than mutated in place.
            val bean = GsonUtils.fromJsonStringWithDefault(
                GsonUtils.toJson(microState.micList[this]),
                MicroMicStatusBean::class.java
            )
            bean.cameraStatus = event.info?.status
            microState.micList[this] = bean
            // Re-assigns the current value so observers of liveState.micList run again after the
            // seat entry changed.
            liveState.micList.value = liveState.micList.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroListChangedEvent(event: IMMsgBean<MicroList>) {
        // A null connectList leaves micList untouched; otherwise the whole list is replaced before
        // refreshMicState runs.
        event.info?.connectList?.let {
            microState.micList.apply {
                clear()
                addAll(it)
            }

            microState.refreshMicState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroMicApplyEvent(bean: IMMsgBean<MicroApply>?) {
        // Only the anchor handles apply requests; everyone else ignores them.
        if (!liveState.isAnchor) return
        // uid may be null when bean or info is null, and it is passed on to applyMic as is.
        val uid = bean?.info?.uid
        LiveAlertDialog.show(
            childFragmentManager,
            "申请上麦",
            "${bean?.info?.nickname}申请上麦",
            object : ConfirmDialogListener {
                override fun onCancel() {
                    microState.applyMic(uid, false)
                }

                override fun onConfirm() {
                    microState.applyMic(uid, true)
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroMicInviteEvent(bean: IMMsgBean<MicroInvite>?) {
        // Shown only to the invited user; a null bean or info yields a null invitedUid and
        // returns.
        if (bean?.info?.invitedUid != AppConf.uid) return
        LiveAlertDialog.show(
            childFragmentManager,
            "邀请上麦",
            "主播邀请你上麦",
            object : ConfirmDialogListener {
                override fun onCancel() {
                    microState.inviteMic(false)
                }

                override fun onConfirm() {
                    microState.inviteMic(true)
                }

            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroRefusedEvent(event: IMMsgBean<MicroRefuse>) {
        event.info?.let {
            // Only the user whose request was refused sees the toast; the anchor gets the invite
            // wording and others the apply wording, matching which request each side sends.
            if (it.acceptUid == AppConf.uid) {
                ToastUtils.showShortMessage(
                    requireContext(),
                    "${it.nickname}拒绝了你的${if (liveState.isAnchor) "邀请" else "申请"}"
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicroVoiceStatusEvent(event: IMMsgBean<MicroVoiceStatus>) {
        val uid = event.info?.uid
        runCatching {
            microState.micList.indexOfFirst {
                it.uid == uid
            }
        }.getOrNull()?.takeIf { it >= 0 }?.apply {
            // Same copy-and-replace as onMicroCamStatusEvent, but updating the voice status field.
            val bean = GsonUtils.fromJsonStringWithDefault(
                GsonUtils.toJson(microState.micList[this]),
                MicroMicStatusBean::class.java
            )
            bean.status = event.info?.status
            microState.micList[this] = bean
            liveState.micList.value = liveState.micList.value
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun refreshMicViews() {
        reportMicBottomLater(micViews)
    }

    private fun openEditSheet() {
        // Nothing happens until messageState holds a value.
        val data = liveState.messageState.value ?: return
        val title = data.title ?: "玩法"
        val items = data.items ?: emptyList()
        Log.d(javaClass.simpleName, "[openEditSheet] title=\"$title\" itemCount=${items.size} items=${items.map { "giftId=${it.giftId} content=${it.penaltyContent}" }}")

        // A snapshot state list, so edits made by the gift picker show up in the open sheet.
        val editableItems = mutableStateListOf<EditablePenaltyItem>().apply {
            items.forEach { item ->
                add(
                    EditablePenaltyItem(
                        thumb = item.thumb ?: "",
                        penaltyContent = item.penaltyContent ?: "",
                        giftId = item.giftId ?: "",
                        giftName = item.giftName?.takeIf { it.isNotBlank() } ?: "未选"
                    )
                )
            }
            // Keeps the sheet from opening with no rows: an empty penalty list starts with one
            // blank row.
            if (isEmpty()) add(EditablePenaltyItem())
        }

        val sheet = SySinglePenaltyEditSheet()
        sheet.setInitialTitle(title)
        sheet.setItems(editableItems)
        sheet.setOnComplete { newTitle, items ->
            savePenalty(newTitle, items)
        }
        // The picker gets the same editableItems list, so its choice updates the row shown in the
        // sheet.
        sheet.setOnRequestGiftPicker { item ->
            openGiftPicker(item, editableItems)
        }
        sheet.safeShow(childFragmentManager, "penalty_edit")
    }

    private fun openGiftPicker(item: EditablePenaltyItem, editableItems: SnapshotStateList<EditablePenaltyItem>) {
        // Gift choices come from liveState.giftList after filterGifts drops two types.
        val availableGifts = filterGifts(liveState.giftList)

        // Gifts already bound to other rows cannot be picked again
        val occupiedGiftIds = editableItems
            .filter { it.id != item.id }
            .mapNotNull { it.giftId.takeIf { id -> id.isNotEmpty() } }
            .toSet()

        val picker = SySinglePenaltyGiftPicker()
        picker.gifts = availableGifts
        picker.selectedGiftId = item.giftId
        picker.excludedGiftIds = occupiedGiftIds
        // Each selection builds a new row with the same id and swaps it in; with rows A and B,
        // choosing for A excludes only B's gift.
        picker.onGiftSelected = { model ->
            val updated = if (model == null) {
                // A null model clears the gift, keeping only the id and penalty text and resetting
                // the gift name to the placeholder.
                EditablePenaltyItem(id = item.id, penaltyContent = item.penaltyContent, giftName = "未选")
            } else {
                EditablePenaltyItem(
                    item.id,
                    model.giftIcon,
                    item.penaltyContent,
                    model.id ?: "",
                    model.giftName
                )
            }
            val index = editableItems.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                editableItems[index] = updated
            } else {
                // If the row was removed while the picker was open, the selection is appended as a
                // new row.
                editableItems.add(updated)
            }
        }
        picker.safeShow(childFragmentManager, "penalty_gift_picker")
    }

    private fun filterGifts(gifts: List<LiveGiftModel>): List<LiveGiftModel> {
        // Exact string match, so only types "20" and "2" are removed.
        return gifts.filterNot { it.type == "20" || it.type == "2" }
    }

    private fun savePenalty(title: String, items: List<EditablePenaltyItem>) {
        // Incomplete rows are dropped before sending, so the server receives only finished rows.
        val validItems = items.filterNot { it.isIncomplete }.map { item ->
            SinglePenaltyItem(
                thumb = item.thumb,
                penaltyContent = item.penaltyContent,
                giftId = item.giftId,
                giftName = item.giftName
            )
        }
        val saveTitle = title.ifBlank { "玩法" }
        Log.d(javaClass.simpleName, "[savePenalty] inputCount=${items.size} validCount=${validItems.size} validItems=${validItems.map { "giftId=${it.giftId} content=${it.penaltyContent}" }}")
        val body = EditPenaltyBody(penaltyTitle = saveTitle, list = validItems)
        Log.d(javaClass.simpleName, "[savePenalty] calling editSinglePenalty API...")
        // Both callbacks only log; nothing here updates messageState with the saved result.
        presenter.submitRequest(body, object : HttpCallback<Any>() {
            override fun onSuccess(resp: Any?, message: String?, code: Int) {
                Log.d(javaClass.simpleName, "[savePenalty] onSuccess")
            }

            override fun onFailure(data: Any?, message: String?, code: Int) {
                val msg = message ?: "未知错误"
                Log.d(javaClass.simpleName, "[savePenalty] onFailure msg=$msg")
            }
        })
    }

    private fun initComposeContent() {
        binding.microMicGrp.setContent { renderMicList() }
    }

    @Composable
    private fun renderMicList() {
        // isAnchor is read at composition time and passed as a plain value.
        MicroMicList(
            microState,
            isAnchor = liveState.isAnchor
        )
    }

    private fun resetMicViews() {
        micViews.forEach { view ->
            view.visibility = View.GONE
            // The cast throws unless the mic views sit in a FrameLayout.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.topMargin = 0
            params.leftMargin = 0
            params.marginStart = 0
            view.layoutParams = params
            // Clears translation left by earlier layouts, so a layout that sets only y keeps x at
            // 0.
            view.x = 0f
            view.y = 0f
            view.requestLayout()
        }
    }

    /**
     * Views outside activeViews are also unbound, with userData and bindData cleared, not just
     * hidden.
     */
    private fun showOnlyViews(activeViews: List<LivePlayerView>) {
        activeViews.forEach { it.visibility = View.VISIBLE }
        micViews.filter { it !in activeViews }.forEach { view ->
            view.visibility = View.GONE
            view.userData = null
            view.bindData(null)
        }
    }

    private fun reportMicBottom(view: LivePlayerView, fragment: SingleRoomFragment) {
        val loc = IntArray(2)
        // Window coordinates, so the bottom is top plus height: a view at y 220 with height 957
        // reports 1177.
        view.getLocationInWindow(loc)
        fragment.roomState.alphaData.value = loc[1].toFloat() + view.height
    }


    private fun scheduleMicLayout(infoList: List<MicStatusBean>) {
        // Views are hidden and zeroed at once; the new layout is applied 500 ms later on the main
        // thread. Each call posts its own runnable.
        resetMicViews()
        mainHandler.postDelayed({
            applyMicLayout(infoList)
        }, 500)
    }

    private fun onMicListChanged(infoList: List<MicStatusBean>) {
        // Compares the visible view count with the raw list size, so the layout is rebuilt only
        // when those differ; the list is posted on EventBus every time.
        val visibleCount = micViews.count { it.visibility == View.VISIBLE }
        if (visibleCount != infoList.size) {
            scheduleMicLayout(infoList)
        }
        EventBus.getDefault().post(infoList)
    }

    private fun listenOnMicList() {
        // This observes with viewLifecycleOwner, so it ends when the view is destroyed.
        liveState.micList.observe(viewLifecycleOwner) { infoList ->
            onMicListChanged(infoList.orEmpty())
        }
    }

    private fun observeRoomData() {
        liveState.roomResp.observe(viewLifecycleOwner) { resp ->
            resp ?: return@observe
            // A null response is ignored; a null list or blank title becomes an empty list or the
            // default title.
            val items = resp.penaltyList ?: emptyList()
            val title = resp.penaltyTitle?.takeIf { it.isNotBlank() } ?: "玩法"

            Log.d(this@SingleRoomFragment.javaClass.simpleName, "[initRoomData] title=\"$title\" itemCount=${items.size} items=${items.map { "giftId=${it.giftId} content=${it.penaltyContent}" }}")

            val data = PenaltyData(
                title = title,
                items = items
            )

            liveState.messageState.value = data
        }
    }

    private fun observeYOffset() {
        roomState.progressData.observe(viewLifecycleOwner) {
            // A null offset is skipped; otherwise the mic views are laid out again at the new
            // offset.
            yOffset = it ?: return@observe
            scheduleMicLayout(liveState.micList.value ?: emptyList())
            // The Compose mic list sits 50 px below the top edge of the mic views.
            binding.microMicGrp.y = yOffset + 50
        }
    }

    private fun observeMicEnabled() {
        microState.micActive.observe(viewLifecycleOwner) {
            // the anchor pushes whether or not a link-mic seat is theirs
            liveState.onMic.value = it || liveState.isAnchor
        }
    }

    private fun initPenaltyPanel() {
        val panel = binding.penaltyPanel
        // Only the anchor can open the editor; other users' edit requests are ignored in the
        // listener below.
        panel.setHomeowner(liveState.isAnchor)
        panel.setOnPanelListener(object : PenaltyPanelView.OnPanelListener {
            override fun onEditRequested() {
                Log.d(javaClass.simpleName, "[panel.onTitleClick] isAnchor=${liveState.isAnchor}")
                if (liveState.isAnchor) openEditSheet()
            }
        })
        liveState.messageState.observe(viewLifecycleOwner) { data ->
            val safeData = data ?: PenaltyData(title = "玩法", items = emptyList())
            val items = safeData.items ?: emptyList()
            val title = safeData.title?.takeIf { it.isNotBlank() } ?: "玩法"

            Log.d(javaClass.simpleName, "[panel.observe] title=\"$title\" itemCount=${items.size} items=${items.map { "giftId=${it.giftId} content=${it.penaltyContent}" }}")

            // Viewers with no penalties see no panel, while the anchor always does, so an empty
            // list can still be edited.
            if (!liveState.isAnchor && items.isEmpty()) {
                panel.visibility = View.GONE
            } else {
                panel.visibility = View.VISIBLE
            }
            panel.setData(items, title)
        }
    }

    private fun layoutSingleMic() {
        // A single mic fills the container and ignores yOffset.
        mic0.layoutParams = FrameLayout.LayoutParams(-1, -1)
        mic0.y = 0f
        micViews.filter { it != mic0 }.forEach { it.visibility = View.GONE }
        showOnlyViews(listOf(mic0))
        // The bottom is reported as a fixed 450 dp rather than measured from the view.
        roomState.alphaData.value = DisplayUtils.dipToPx(450).toFloat()
    }

    private fun layoutTwoMics() {
        val w = containerWidth / 2
        // Multiplying before dividing keeps the ratio. With w=540 the height is 957, and with
        // w=500 it is 886.
        val h = w * 319 / 180
        val activeViews = listOf(mic0, binding.mic1)
        showOnlyViews(activeViews)
        activeViews.forEach { view ->
            view.visibility = View.VISIBLE
            view.layoutParams = FrameLayout.LayoutParams(w, h)
            view.y = yOffset
        }
        // mic1 sits to the right of mic0, whose x stays 0 from resetMicViews.
        binding.mic1.x = w.toFloat()
        reportMicBottomLater(activeViews)
    }

    /**
     * One tall view on the left and two half-height views stacked on the right; with w=540, h=957,
     * so mic2 starts at yOffset+478.
     */
    private fun layoutThreeMics() {
        val w = containerWidth / 2
        val h = w * 319 / 180
        val activeViews = listOf(mic0, binding.mic1, binding.mic2)
        showOnlyViews(activeViews)
        mic0.layoutParams = FrameLayout.LayoutParams(w, h)
        activeViews.filter { it != mic0 }.forEach { view ->
            view.layoutParams = FrameLayout.LayoutParams(w, h / 2)
            view.x = w.toFloat()
            Log.d(javaClass.simpleName, "<3> small x: $w")
        }
        mic0.y = yOffset
        binding.mic1.y = yOffset
        binding.mic2.y = yOffset + h / 2
        Log.d(javaClass.simpleName, "<3> yOffset: $yOffset")
        reportMicBottomLater(activeViews)
    }

    /**
     * Posting to the last view runs after the pending layout pass, so its height is final. views
     * must not be empty, since last() throws on an empty list.
     */
    private fun reportMicBottomLater(views: List<LivePlayerView>) {
        views.last().post {
            reportMicBottom(views.last(), this@SingleRoomFragment)
        }
    }

    // Two rows of equal cells; four mics use square cells, six use 120:159 cells
    private fun layoutGridMics(micCount: Int) {
        val activeViews = if (micCount == 4) {
            listOf(mic0, binding.mic1, binding.mic2, binding.mic3)
        } else {
            micViews
        }
        showOnlyViews(activeViews)
        // Four mics give two columns, six give three. With width 1080 and six mics, w2=360 and
        // h2=477, so index 4 lands at column 1, row 1: x=360, y=yOffset+477.
        val colCount = micCount / 2
        val w2 = containerWidth / colCount
        val h2 = if (micCount == 4) w2 else w2 * 159 / 120
        activeViews.forEachIndexed { index, view ->
            val params = FrameLayout.LayoutParams(w2, h2)
            val col = index % colCount
            val row = index / colCount
            val startX = col * w2
            val startY = (yOffset + row * h2).toInt()
            view.x = startX.toFloat()
            view.y = startY.toFloat()
            view.layoutParams = params
        }
        reportMicBottomLater(activeViews)
    }

    /**
     * Two w×w cells on top, three cells of w2 width and w height below. With width 1080: w=540,
     * w2=360.
     */
    private fun layoutFiveMics() {
        val activeViews = listOf(mic0, binding.mic1, binding.mic2, binding.mic3, binding.mic4)
        showOnlyViews(activeViews)
        val w = containerWidth / 2
        val w2 = containerWidth / 3
        activeViews.forEachIndexed { index, view ->
            if (index < 2) {
                view.y = yOffset
                view.x = (index % 2 * w).toFloat()
            } else {
                view.y = yOffset + w
                // index % 3 places the second row out of order: index 2 goes to x=720, index 3 to
                // 0, index 4 to 360.
                view.x = (index % 3 * w2).toFloat()
            }
            val params = FrameLayout.LayoutParams(if (index < 2) w else w2, w)
            view.layoutParams = params
        }
        reportMicBottomLater(activeViews)
    }

    // Arranges the mic views by the number of occupied seats
    private fun applyMicLayout(infoList: List<MicStatusBean>) {
        // Counts only non-null, non-empty seats; a list holding three entries with one empty seat
        // uses the two-mic layout.
        val validCount = infoList.count { it != null && !it.checkEmpty() }
        // Counts of 0 or above 6 match no branch, so the views stay hidden as resetMicViews left
        // them.
        when (validCount) {
            1 -> layoutSingleMic()
            2 -> layoutTwoMics()
            3 -> layoutThreeMics()
            4, 6 -> layoutGridMics(validCount)
            5 -> layoutFiveMics()
        }
        if (infoList.isNotEmpty()) {
            // All six views are bound, including hidden ones, whenever the list is non-empty.
            micViews.forEach { it.bindData("LinkMic") }
        }
    }
}
