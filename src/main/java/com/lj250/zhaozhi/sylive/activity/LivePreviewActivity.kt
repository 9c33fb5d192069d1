/*
 * Drives the screen where a streamer chooses a room type, a sub-type, a background and an optional
 * paid option before opening a live room. Room types come from the presenter's createLive call and
 * are stored in the view model; its anchorType and categoryType LiveData fields are observed here,
 * so setting either one re-runs the selection handlers that repaint chips, the sub-type list and
 * tips. A purchase reloads the types and selects a default, and creating a room hands control to
 * EnterRoomCallback. That callback asks for camera and microphone permission before it starts the
 * live container and finishes this screen.
 */
package com.lj250.zhaozhi.sylive.activity

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LivePreviewBinding
import com.lj250.zhaozhi.sybase.activity.AppStartActivity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AlertHelper
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.adaptor.CreateRoomTypeAdaptor
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.sylive.model.BuyOptionItem
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.CreateLiveModel
import com.lj250.zhaozhi.sylive.model.CreateLiveTypeModel
import com.lj250.zhaozhi.sylive.model.ReCreateRoom
import com.lj250.zhaozhi.sylive.util.ImUtil
import com.lj250.zhaozhi.sylive.view.LiveBgList
import com.lj250.zhaozhi.sylive.view.SoundChannelHelper
import com.lj250.zhaozhi.brivodor.activity.RealNameAuthActivity
import com.lj250.zhaozhi.brivodor.activity.SetBeautyActivity
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener
import permission.PermissionListener

class LivePreviewActivity : SyBaseActivity() {
    /**
     * Holds all selection state this screen shares: liveTypes, selectedTypes, buyOptions, bgList,
     * anchorType, categoryType and liveTitle.
     */
    private val viewModel: LiveCreateViewModel by viewModels()
    private lateinit var typeSubAdaptor: CreateRoomTypeAdaptor
    lateinit var binding: LivePreviewBinding

    override fun getTitleId(): Int = R.string.start_live

    override fun createView() {
        binding = LivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppStartActivity.initTencentSDK(AppConf.rootApp)
        // Only API level 27 gets a plain colour background; every other level uses the drawable.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            binding.root.setBackgroundColor(getColor(R.color.purple))
        } else {
            binding.root.setBackgroundResource(R.drawable.sy_live_preview_bg)
        }
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.beautyBtn.setOnClickListener { openBeautySettings(it) }
        binding.createRoomBtn.setOnClickListener { onCreateRoomClick(it) }
        binding.settingsBtn.setOnClickListener { onLiveSettingClick(it) }
    }

    override fun initView() {
        super.initView()
        binding.liveTypeSubList.let { rv ->
            runCatching {
                rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.addItemDecoration(DefaultItemDecoration(0, 12, 1))
                rv.adapter = typeSubAdaptor
            }
        }
        refreshTypeList()
        setupBackgroundCompose()
        setupBuyOptionsCompose { loadAndSelectDefault() }
        // Observe ViewModel state for reactive updates
        viewModel.anchorType.observe(this, Observer {
            onRoomTypeSelected(it)
        })
        viewModel.categoryType.observe(this, Observer {
            onSubTypeSelected(it)
        })
    }

    override fun initViewCompments() {
        super.initViewCompments()
        // The adaptor is given the view model's selectedTypes list itself, so onRoomTypeSelected
        // refills that list in place and then only needs notifyDataSetChanged.
        typeSubAdaptor = CreateRoomTypeAdaptor(this, viewModel.selectedTypes, ItemClickListener { view, pos, any, type ->
            onTypeItemClick(view, pos, any, type)
        })
    }

    override fun loadData() {
        super.loadData()
        // The tips dialog is chained after the type load because liveTitle is only filled in by
        // that response.
        loadRoomTypes { showCurrentTipsDialog() }
        ImUtil.loginAndInit(this, null)
    }

    private fun showCurrentTipsDialog() {
        // A null liveTitle, including when the response carried no data, shows no dialog.
        viewModel.liveTitle?.let { title ->
            LiveAlertDialog.show(supportFragmentManager, "温馨提示", title, false, object : ToggleListener {
                override fun onToggle(toggle: Boolean) {
                }
            })
        }
    }

    override fun isTitleAreaTransparent(): Boolean = true

    override fun onResume() {
        super.onResume()
    }

    private fun loadRoomTypes(callback: (() -> Unit)? = null) {
        // With no presenter the method returns at once, and the callback is never invoked.
        val repository = presenter ?: return
        repository.createLive(object : HttpCallback<CreateLiveModel>() {
            override fun onSuccess(data: CreateLiveModel?, msg: String?, code: Int) {
                if (data != null) {
                    val liveTypes = viewModel.liveTypes
                    runCatching {
                        liveTypes.clear()
                        liveTypes.addAll(data.roomType)
                    }
                    viewModel.bgList.value =  data.background
                    // anchorType must be set before categoryType: its observer resets categoryType
                    // to null and reloads selectedTypes, so the reverse order would leave no
                    // sub-type selected while the observer is active.
                    data.roomType.firstOrNull()?.let { defaultType ->
                        runCatching {
                            viewModel.anchorType.value = defaultType
                            viewModel.categoryType.value = defaultType.child.firstOrNull()
                        }
                    }
                }
                // This also runs when data is null, so the existing chips are redrawn and
                // liveTitle becomes null.
                refreshTypeList()
                typeSubAdaptor.notifyDataSetChanged()
                viewModel.liveTitle = data?.tips
                callback?.invoke()
            }
        })
    }

    private fun openBeautySettings(view: View) {
        forward(SetBeautyActivity::class.java)
    }

    private fun onCreateRoomClick(view: View) {
        val selectedSubType = viewModel.categoryType.value
        // A room can only be created once a sub-type is chosen; the observer clears categoryType
        // whenever the room type changes.
        if (selectedSubType == null) {
            ToastUtils.showShortFormattedMessage(this, "请选择房间类型")
            return
        }
        showDialog()
        // A null roomType is sent as an empty string, and the background id comes from the first
        // selected background, or null if none is selected.
        presenter?.createRoom(ReCreateRoom(selectedSubType.id, selectedSubType.roomType ?: "",
            binding.welcomeTextEdit.text.toString(), viewModel.bgList.value?.firstOrNull { it.isSelected }?.id), EnterRoomCallback(this))
    }

    private fun onLiveSettingClick(view: View) {
        showLiveSettingDialog()
    }

    private fun loadAndSelectDefault() {
        // Used after a purchase: the reload replaces every type and then prefers the matching type
        // over the first one.
        loadRoomTypes { selectDefaultRoomType() }
    }

    // Selects the first room type whose name mentions nine or whose id is "4"
    private fun selectDefaultRoomType() {
        val nineSquared = viewModel.liveTypes.firstOrNull { type ->
            type.name?.contains("9") == true || type.id == "4" || type.name?.contains("九") == true
        }
        // If no type matches, the first type set by loadRoomTypes stays selected.
        nineSquared?.let { viewModel.anchorType.value = it }
    }

    private fun onRoomTypeSelected(item: CreateLiveTypeModel?) {
        // The mic type group is shown the first time a non-null type arrives and is never hidden
        // again here.
        if (item != null && binding.micTypeGrp.visibility != View.VISIBLE) {
            binding.micTypeGrp.visibility = View.VISIBLE
        }
        // Clearing categoryType fires onSubTypeSelected with null, which deselects the old
        // sub-types and hides tips; the tip logic below then runs afterwards and wins.
        viewModel.categoryType.value = null
        viewModel.selectedTypes.clear()
        viewModel.selectedTypes.addAll(item?.child ?: listOf())
        viewModel.liveTypes.forEach { it.selected = false }
        // Every flag was just cleared, so for an item taken from liveTypes this toggle always ends
        // true.
        if (item != null) { item.selected = !item.selected }
        if (item?.tips.isNullOrEmpty()) {
            binding.tips.visibility = View.GONE
            binding.tips.text = ""
        } else {
            binding.tips.visibility = View.VISIBLE
            binding.tips.text = item?.tips
        }
        refreshTypeList()
        typeSubAdaptor.notifyDataSetChanged()
        if (item?.buyOptions.isNullOrEmpty()) {
            binding.buyOptionGrp.visibility = View.GONE
        } else {
            binding.buyOptionGrp.visibility = View.VISIBLE
        }
        // When the new type has no buy options the old list is kept, but its group is already
        // hidden above.
        item?.buyOptions?.let {
            viewModel.buyOptions.clear()
            viewModel.buyOptions.addAll(it)
        }
    }

    private fun onSubTypeSelected(item: CreateLiveTypeModel?) {
        viewModel.selectedTypes.forEach { it.selected = false }
        // The old flags are all cleared first, so a selected item always ends with selected set to
        // true; a null item leaves nothing selected.
        if (item != null) { item.selected = !item.selected }
        typeSubAdaptor.notifyDataSetChanged()
        if (item?.tips.isNullOrEmpty()) {
            binding.tips.visibility = View.GONE
            binding.tips.text = ""
        } else {
            binding.tips.visibility = View.VISIBLE
            binding.tips.text = item?.tips
        }
    }

    private fun onTypeItemClick(view: View, pos: Int, obj: Any?, type: AdatpterItemType) {
        viewModel.categoryType.value = obj as? CreateLiveTypeModel
    }

    private fun refreshTypeList() {
        // The chip row is rebuilt from scratch on every call, so selection changes redraw all
        // chips.
        binding.liveTypeList.removeAllViews()
        val density = resources.displayMetrics.density
        viewModel.liveTypes.forEach { typeModel ->
            val chipView = layoutInflater.inflate(R.layout.sy_select_room_type_item, binding.liveTypeList, false) as TextView
            chipView.text = typeModel.name
            chipView.isSelected = typeModel.selected
            chipView.setBackgroundResource(if (typeModel.selected) R.drawable.sy_btn_unselected else R.drawable.sy_btn_selected)
            chipView.setTextColor(if (typeModel.selected) getColor(R.color.preview_text_unselected) else getColor(R.color.white))
            chipView.setOnClickListener { onTypeChipClick(typeModel, it) }
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins convert dp to pixels with rounding; at density 3.0, 6 dp gives 18.5,
            // truncated to 18 px, and 4 dp gives 12.5, truncated to 12 px.
            val hMargin = (6 * density + 0.5f).toInt()
            val vMargin = (4 * density + 0.5f).toInt()
            layoutParams.setMargins(hMargin, vMargin, hMargin, vMargin)
            binding.liveTypeList.addView(chipView, layoutParams)
        }
    }

    private fun onTypeChipClick(type: CreateLiveTypeModel, view: View) {
        // Goes through LiveData so the anchorType observer performs the full reselection.
        viewModel.anchorType.value = type
    }

    private fun setupBuyOptionsCompose(callback: (() -> Unit)?) {
        binding.buyOptionView.setContent {
            LiveBuyOptionList(
                list = viewModel.buyOptions,
                onItemClick = { data: BuyOptionItem -> onBuyOptionClick(callback, data) }
            )
        }
    }

    private fun onBuyOptionClick(callback: (() -> Unit)?, data: BuyOptionItem) {
        // The confirmation text is built from the option's coin and day values; cancelling does
        // nothing.
        AlertHelper.showConfirmCancel(this, "温馨提示", "确认花费${data.coin}购买${data.day}天？", object: ConfirmDialogListener {
            override fun onConfirm() {
                viewModel.purchase(data) { callback?.invoke() }
            }

            override fun onCancel() {

            }
        })
    }

    private fun setupBackgroundCompose() {
        binding.backgroundList.let { view ->
            view.post(Runnable {
                view.apply {
                    setContent() {
                        LiveBgList(
                            data = viewModel.bgList,
                            listener = ItemClickListener { v, idx, obj, adapterType ->
                                val bgs = viewModel.bgList.value
                                // A new list is built in which only the clicked index is selected;
                                // with three backgrounds and idx 1 the flags become false, true,
                                // false. A null list stays null.
                                val modifyList = bgs?.toMutableList()?.mapIndexed { index, bg ->
                                    bg.copy(isSelected = index == idx)
                                }
                                // Assigning a new list, not mutating items, is what lets
                                // LiveBgList observers see the change.
                                viewModel.bgList.value = modifyList
                            }
                            )
                    }
                }
            })
        }
    }

    private fun showLiveSettingDialog() {
        SoundChannelHelper.showChannelDialog(this)
    }

    /**
     * The activity is held only to dismiss the progress dialog, ask for permissions, navigate and
     * finish it.
     */
    class EnterRoomCallback internal constructor(private val replacePage: LivePreviewActivity) : HttpCallback<CreateEnterRoomResp>() {
        override fun onSuccess(data: CreateEnterRoomResp?, msg: String?, code: Int) {
            // This dismisses the dialog that onCreateRoomClick opened before the request.
            replacePage.dismissDialog()
            replacePage.requestRuntimePermission(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"),
                "摄像头权限申请",
                "${AppConf.appName}App需要获取到您的摄像头权限以展示直播画面，需要获取到您的麦克风录音权限以播放直播声音",
                object: PermissionListener {
                    override fun onGranted() {
                        // With null data permission is still requested, but nothing starts and the
                        // screen stays open.
                        data?.let {
                            LiveContainerActivity.startLive(replacePage, it, false, Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            // This screen finishes one second after the live container starts, not
                            // at once.
                            replacePage.rootView.postDelayed(kotlinx.coroutines.Runnable {
                                replacePage.finish()
                            }, 1000)
                        }
                    }

                    override fun onDenied(deniedList: MutableList<String>?) {
                        ToastUtils.showShortFormattedMessage(replacePage, replacePage.getString(R.string.permission_refused, "摄像头或录音权限"));
                    }

                })
        }

        override fun onFailure(errorResp: CreateEnterRoomResp?, msg: String?, code: Int) {
            // The base failure handling runs first, then the dialog is dismissed.
            super.onFailure(errorResp, msg, code)
            replacePage.dismissDialog()
            // Code 309 is the only failure that navigates, sending the user to real-name
            // authentication.
            if(code == 309) {
                replacePage.forward(RealNameAuthActivity::class.java)
            }
        }

    }
}
