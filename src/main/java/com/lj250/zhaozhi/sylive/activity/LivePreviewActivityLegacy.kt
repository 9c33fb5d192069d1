/*
 * Prepares a live room before broadcasting. It loads room types and background frames from the
 * server, lets the user pick a type, one of its sub-types and one background, then asks the server
 * to recreate the room. The chosen values live in LivePreviewViewModel as observable values. Two
 * LiveTypeAdapter lists show the types and sub-types, and observers on the two selections rewrite
 * the selected flags and the tips text. After the server accepts the room, it asks for camera and
 * microphone access, opens LiveContainerActivity and closes itself.
 */
package com.lj250.zhaozhi.sylive.activity

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.databinding.LivePreviewBinding
import com.lj250.zhaozhi.sybase.activity.AppStartActivity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.AppUtil
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.CreateLiveModel
import com.lj250.zhaozhi.sylive.model.CreateLiveTypeModel
import com.lj250.zhaozhi.sylive.model.ReCreateRoom
import com.lj250.zhaozhi.sylive.util.LiveUtil
import com.lj250.zhaozhi.sylive.view.BeautyDialog
import com.lj250.zhaozhi.sylive.view.LiveBgList
import com.lj250.zhaozhi.brivodor.activity.RealNameAuthActivity
import com.lj250.zhaozhi.brivodor.activity.SetBeautyActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.adaptor.LiveTypeAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import com.lj250.zhaozhi.sylive.activity.PermissionCallback
import com.lj250.zhaozhi.R

class LivePreviewActivityLegacy : SyBaseActivity() {
    /**
     * Set in createView; every view access below reads it, so createView must run before initView,
     * addOnClick or loadData.
     */
    lateinit var binding: LivePreviewBinding
    private val viewModel: LivePreviewViewModel by viewModels()

    /**
     * Both adapters are built in initViewCompments and wrap the view model's own lists, so later
     * in-place edits to those lists only need a notifyDataSetChanged.
     */
    private lateinit var typeAdaptor: LiveTypeAdapter
    private lateinit var typeSubAdaptor: LiveTypeAdapter
    private fun setupComposeView(){
        binding.liveBgComposeView.apply {
            // setContent is deferred with post, so it runs on a later main-thread pass.
            post {
                setContent {
                    // For example, clicking position 1 of three backgrounds yields flags false,
                    // true, false; the list is replaced as a whole so its observers see a new
                    // value.
                    LiveBgList(viewModel.backgrounds()) { _, position, _, _ ->
                        // only the clicked background stays selected
                        viewModel.backgrounds().setValue(
                            viewModel.backgrounds().value?.toMutableList()?.mapIndexed { index, liveBg -> liveBg.copy(isSelected = index == position) }
                        )
                    }
                }
            }
        }
    }

    private fun showBeautyDialog(){
        BeautyDialog.show(this)
    }
    override fun addOnClick() {
        super.addOnClick()
        binding.setBeautyBtn.setOnClickListener {
            forward(SetBeautyActivity::class.java)
        }

        binding.startLiveBtn.setOnClickListener {

            // Only a sub-type counts here; a selected top-level type without a sub-type still gets
            // the toast.
            val selectType = viewModel.selectedSubType().value

            if(selectType == null){
                ToastUtils.showShortMessage(mContext,"请选择房间类型")
                return@setOnClickListener
            }
            // The progress dialog shown here is dismissed in both onError and onSuccess.
            showDialog()
            // A null roomType is sent as an empty string, and the background id is null when no
            // background is selected.
            mRequestManager?.reCreateRoom(

                ReCreateRoom(
                    selectType.id,
                    selectType.roomType ?: "",
                    binding.titleEt.text.toString(),
                    //设置背景框
                    viewModel.backgrounds().value?.firstOrNull{ it.isSelected }?.id
                ),
                object :HttpCallback<CreateEnterRoomResp>(){
                    override fun onError(t: CreateEnterRoomResp?, msg: String?, code: Int) {
                        super.onError(t, msg, code)
                        dismissDialog()
                        when(code){
                            // Code 309 sends the user to real-name verification; any other error
                            // code gets only the base class handling.
                            309 -> forward(RealNameAuthActivity::class.java)
                        }
                    }

                    override fun onSuccess(t: CreateEnterRoomResp?, msg: String?, code: Int) {
                        dismissDialog()
                        // Permissions are requested only after the server has accepted the room.
                        requestRuntimePermission(arrayOf(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO),"摄像头权限申请","${AppUtil.getAppName()}App需要获取到您的摄像头权限以展示直播画面，需要获取到您的麦克风录音权限以播放直播声音",object :
                            PermissionCallback {
                            override fun onDenied(permissions: MutableList<String>?) {
                                ToastUtils.showShortMessage(mContext,getString(R.string.permission_refused,"摄像头或录音权限"))
                            }

                            override fun onGranted() {
                                // A null response body leaves the user on this screen even after
                                // permission is granted.
                                t ?: return
                                LiveContainerActivity.start(mContext,t,false,Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                // The container is started first, and this screen finishes one
                                // second later.
                                rootView.postDelayed({finish()},1000)
                            }

                        })

                    }
                }
            )
        }

        binding.beautyBtn.setOnClickListener {
            showBeautyDialog()
        }
    }

    override fun createView() {
        binding = LivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppStartActivity.initTencentSDK(AppUtil.getContext())
    }

    override fun getTitleId(): Int {
        return R.string.start_live
    }


    override fun initView() {
        super.initView()
        // Both lists scroll horizontally; the adapter is chosen by comparing each view with
        // typeRecyclerView.
        listOf(binding.typeRecyclerView,binding.subTypeRecyclerView).forEach {
            runCatching {
                it.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                it.addItemDecoration(DefaultItemDecoration(0, 12, 1))
                it.adapter = if(it == binding.typeRecyclerView) typeAdaptor else typeSubAdaptor
            }

        }
        setupComposeView()
        // Picking a type resets the sub-type to null and refills subTypes with that type's
        // children, so a sub-type from the old type can never stay chosen.
        viewModel.selectedType().observe(this) {
            if(it != null && binding.subTypeLayout.visibility != View.VISIBLE){
                binding.subTypeLayout.visibility = View.VISIBLE
            }
            viewModel.selectedSubType().setValue(null)
            viewModel.subTypes().clear()
            viewModel.subTypes().addAll(
                it?.child ?: emptyList()
            )
            // The chosen type comes from types(), so its flag was just cleared here and the toggle
            // below always ends at true.
            for(type in viewModel.types()){
                type.selected = false
            }
            if(it != null){
                it.selected = !it.selected
            }
            // A type with empty or null tips hides the tips text and empties it.
            if(!it?.tips.isNullOrEmpty()){
                binding.tipsTv.visibility = View.VISIBLE
                binding.tipsTv.text = it?.tips
            } else{
                binding.tipsTv.visibility = View.GONE
                binding.tipsTv.text = ""
            }
            typeAdaptor.notifyDataSetChanged()
            typeSubAdaptor.notifyDataSetChanged()

        }

        // Same pattern as the type observer: clear every sub-type flag, then toggle the chosen one
        // to true; null leaves all of them unselected.
        viewModel.selectedSubType().observe(this) {
            for(type in viewModel.subTypes()){
                type.selected = false
            }
            if(it != null){
                it.selected = !it.selected
            }
            typeSubAdaptor.notifyDataSetChanged()
            if(!it?.tips.isNullOrEmpty()){
                binding.tipsTv.visibility = View.VISIBLE
                binding.tipsTv.text = it?.tips
            } else{
                binding.tipsTv.visibility = View.GONE
                binding.tipsTv.text = ""
            }
        }
    }

    override fun initViewCompments() {
        super.initViewCompments()
        // If the clicked item is not a CreateLiveTypeModel, the cast gives null, which clears the
        // selection.
        typeAdaptor = LiveTypeAdapter(mContext,viewModel.types()) { _, _, item, _ ->
            viewModel.selectedType().setValue(item as? CreateLiveTypeModel)
        }
        typeSubAdaptor = LiveTypeAdapter(mContext,viewModel.subTypes()) { _, _, item, _ ->
            viewModel.selectedSubType().setValue(item as? CreateLiveTypeModel)
        }
    }

    override fun isTitleAreaTransparent(): Boolean = true
    override fun loadData() {
        super.loadData()
        // 查询房间类型和背景框
        mRequestManager?.getCreateLiveInfo(object :HttpCallback<CreateLiveModel>(){
            override fun onSuccess(t: CreateLiveModel?, msg: String?, code: Int) {
                if (t != null) {
                    // The list is cleared and refilled in place, so typeAdaptor keeps the same
                    // list instance.
                    viewModel.types().apply {
                        kotlin.runCatching {
                            clear()
                            addAll(t.roomType)
                        }
                    }
                    viewModel.backgrounds().setValue(t.background)
                    // The first type and its first child are preselected; with no room types, both
                    // selections stay as they were.
                    val first = t.roomType.firstOrNull()
                    kotlin.runCatching {
                        first ?: return@runCatching
                        viewModel.selectedType().setValue(first)
                        viewModel.selectedSubType().setValue(first.child.firstOrNull())
                    }
                }
                // The adapters are notified even when the response body is null.
                typeAdaptor.notifyDataSetChanged()
                typeSubAdaptor.notifyDataSetChanged()

            }
        })

        // Called right after the request is sent, without waiting for its result.
        LiveUtil.prepare(this,null)
    }

    override fun onResume() {
        super.onResume()
    }
}
