package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveDialogControlBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.MicroMicState
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import listener.ItemClickListener

/**
 * The anchor's seat sheet (sy_live_dialog_control), by its list type: the seated users with their mic, close,
 * camera and alias controls (8296; 8298 during a PK), or the seat applications to accept or refuse (8297). A
 * single room lists its link-mic seats. The rows' taps go to the room, which closes the sheet once a request
 * went through (LiveRoomFragment.controlDialog).
 */
class LiveControlDialog : AbsDialogFragment() {
    var clickInterface: ItemClickListener? = null
    private val users: ArrayList<SyUserBean> = ArrayList()
    private lateinit var adaptor: LiveUserAdapter
    lateinit var binding: LiveDialogControlBinding
    lateinit var liveState: LiveState

    private val listType get() = arguments?.getInt(KEY_LIST_TYPE) ?: LiveUserAdapter.TYPE_MIC_STATUS_A

    override fun getLayoutId(): Int = R.layout.sy_live_dialog_control

    override fun onBindView(view: View) {
        binding = LiveDialogControlBinding.bind(view)
        liveState = ViewModelProvider(requireActivity())[LiveState::class.java]
    }

    override fun initView(view: View) {
        binding.dialogTitle.text = if (listType == LiveUserAdapter.TYPE_MIC_STATUS_B) "上麦申请" else "麦位管理"
        // mContext is the activity, whose fragment manager a row's alias button uses
        adaptor = LiveUserAdapter(mContext, users, clickInterface).apply {
            viewType = listType
            // a nine room of a category other than "4" shows the alias and camera buttons
            hintText = liveState.roomResp.value?.roomType
            subtitle = liveState.roomResp.value?.category
        }
        binding.controlList.layoutManager = LinearLayoutManager(mContext)
        binding.controlList.adapter = adaptor
        val callback = object : HttpCallback<List<MicStatusBean>>() {
            override fun onSuccess(data: List<MicStatusBean>?, msg: String?, code: Int) = showList(data.orEmpty())
        }
        when {
            listType == LiveUserAdapter.TYPE_MIC_STATUS_B -> mPresenter?.fetchMicStatusList(callback)
            listType == LiveUserAdapter.TYPE_MIC_STATUS_C -> showList(liveState.nonEmptyMics())
            liveState.isMicroMicRoom() -> showList(ViewModelProvider(requireParentFragment())[MicroMicState::class.java].micList)
            else -> mPresenter?.operateMicStatus(liveState.operateLiveParam().get(), callback)
        }
    }

    private fun showList(list: List<MicStatusBean>) {
        users.clear()
        users.addAll(list)
        adaptor.notifyDataSetChanged()
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = DisplayUtils.dipToPx(425)
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    companion object {
        private const val KEY_LIST_TYPE = "controlListType"

        @JvmStatic
        fun newInstance(listType: Int, clickInterface: ItemClickListener): LiveControlDialog {
            return LiveControlDialog().apply {
                this.clickInterface = clickInterface
                arguments = Bundle().apply { putInt(KEY_LIST_TYPE, listType) }
            }
        }
    }
}
