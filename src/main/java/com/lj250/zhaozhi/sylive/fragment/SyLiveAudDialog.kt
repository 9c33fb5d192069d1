/*
 * Shows a bottom dialog whose content depends on the integer list type stored in its arguments.
 * For type 8293 it hosts a LiveOperateFragment and for 8295 a LiveTopUserListFragment, both in the
 * audienceFragment container. For 8292 it shows its own recycler of crowned users, fetched through
 * the presenter. Child fragments and the adapter report clicks back to btItemClick, which forwards
 * user taps to the caller's listener or sends an add-corona request. LiveState is shared with the
 * hosting activity and supplies both the request parameters and the room name, and the window
 * height also depends on the list type.
 */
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
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveAudDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.CoronaUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.ReAddCorona
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener
import kotlin.math.roundToInt

class SyLiveAudDialog : AbsDialogFragment(), ItemClickListener {
    /**
     * Set by newInstance and receives only ITEM_TYPE_CLICK_LIVE_USER clicks forwarded from
     * btItemClick.
     */
    var activityClickInterFace: ItemClickListener? = null
    /**
     * Shared by reference with coronaAdaptor, so a fetch refills it in place instead of replacing
     * it.
     */
    val coronaList: ArrayList<SyUserBean> = ArrayList()
    /**
     * Created only for type 8292; for other types it stays null and the ?. calls on it do nothing.
     */
    var coronaAdaptor: LiveUserAdapter? = null
    lateinit var binding: LiveAudDialogBinding
    lateinit var liveState: LiveState

    override fun getLayoutId(): Int = R.layout.sy_live_dialog_aud

    override fun initView(view: View) {}

    override fun onBindView(view: View) {
        // Scoped to the activity, so this is the same LiveState instance the activity and its
        // other fragments use.
        liveState = ViewModelProvider(requireActivity()).get(LiveState::class.java)
        binding = LiveAudDialogBinding.bind(view)

        // Null only when there is no arguments bundle; a bundle without the key yields 0, which
        // matches no branch, so only the anchor name is set.
        val type = arguments?.getInt(KEY_AUD_LIST_TYPE)
        // Committed once at the end whatever the branch, even when nothing was added.
        val ft = childFragmentManager.beginTransaction()

        val arg = arguments
        if (type != null) {
            if (type == 8293) {
                val fg = LiveOperateFragment().apply {
                    clickInterface = this@SyLiveAudDialog
                    setArguments(arg)
                    // A non-null result reveals the diamond group and fills it with that user's
                    // nickname and coin text.
                    onResult = {
                        if (it != null) {
                            binding.checkDiamondGroup.setVisibility(View.VISIBLE)
                            binding.anchorName.text = it.nickname
                            binding.coinText.text = it.coin
                        }
                    }
                }
                ft.add(binding.audienceFragment.id, fg)
            } else if (type == 8295) {
                binding.audGroup.setVisibility(View.VISIBLE)
                val top100 = LiveTopUserListFragment().apply {
                    clickInterface = this@SyLiveAudDialog
                    setArguments(arg)
                }
                ft.add(binding.audienceFragment.id, top100)
            } else if (type == 8292) {
                // Passing this as the listener routes adapter clicks, including add-corona taps,
                // to btItemClick.
                coronaAdaptor = LiveUserAdapter(mContext, coronaList, this)
                // Badges are shown only when the current user is the anchor.
                coronaAdaptor?.isShowBadge = liveState.isAnchor
                coronaAdaptor?.viewType = 8292

                binding.checkCoronaGroup.setVisibility(View.VISIBLE)
                val recyclerView = binding.coronaList
                    // Any exception during recycler setup is caught and dropped, so the fetch
                    // below still runs.
                    recyclerView.runCatching {
                        layoutManager = LinearLayoutManager(mContext)
                        val dividerHeight = DisplayUtils.dipToPx(15)  //单位是像素
                        val itemDecoration =  DefaultItemDecoration(0, 1, dividerHeight)
                        addItemDecoration(itemDecoration)
                        adapter = coronaAdaptor
                        setVisibility(View.VISIBLE)
                    }

                //获取冠冕用户列表，
                mPresenter?.fetchCoronaUsers(liveState.operateLiveParam().get() as ReOperateLive, object :HttpCallback<List<CoronaUserBean>>(){
                    override fun onSuccess(data: List<CoronaUserBean>?, message: String?, code: Int) {
                        // Null data leaves the current list untouched; otherwise the list is
                        // replaced wholesale and the adapter redrawn in full.
                        data?.let {
                            coronaList.clear()
                            coronaList.addAll(it)
                            coronaAdaptor?.notifyDataSetChanged()
                        }
                    }
                })
            }
        }
        ft.commit()
        // Runs for every type, so the room name is the default; the 8293 onResult callback may
        // later overwrite it with a nickname.
        binding.anchorName.text = (liveState.roomResp.value as CreateEnterRoomResp?)?.name
    }

    /**
     * The two checks are independent, and any other click type is ignored.
     */
    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        if (type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER) {
            activityClickInterFace?.btItemClick(view, position, item, type)
            // The dialog closes right after forwarding, so the caller handles the selected user.
            dismiss()
        }
        if (type == AdatpterItemType.ITEM_TYPE_LIVE_ADD_CORONA) {
            // Unchecked cast: an item that is not a CoronaUserBean throws here.
            item as CoronaUserBean
            // A null uid is sent as an empty string, and the dialog closes only in onSuccess, so
            // it stays open if the request fails.
            mPresenter?.addCorona(
                ReAddCorona.from(
                    liveState.operateLiveParam().get() as ReOperateLive, item.crownedId, item.uid ?: ""
                ), object: HttpCallback<Any>() {
                    override fun onSuccess(data: Any?, message: String?, code: Int) {
                        dismiss()
                    }
                }
            )
        }
    }

    /**
     * Throws if called with a null window.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            val type = arguments?.getInt(KEY_AUD_LIST_TYPE)
            // Every type except 8293 gets a fixed 425dp height; 8293 gets two fifths of the
            // screen, e.g. a 2000px screen gives 800px.
            if (type != 8293) {
                window.setWindowAnimations(R.style.bottomToTopAnim)
                params.height = DisplayUtils.dipToPx(425)
            } else {
                params.height = (DisplayUtils.screenHeight * 2 / 5f).roundToInt()
            }

            // Writing the params back is what makes the window apply the new size and gravity.
            attributes = params
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listType: Int, toUid: String? = null, btItemClickInterface: ItemClickListener): SyLiveAudDialog {
            // toUid may be null; child fragments receive this same bundle through
            // setArguments(arg), so it can reach them.
            val args = Bundle()
            args.putInt(KEY_AUD_LIST_TYPE, listType)
            args.putString(TO_UID, toUid)
            val btLiveAudDialog = SyLiveAudDialog()
            btLiveAudDialog.activityClickInterFace = btItemClickInterface
            btLiveAudDialog.setArguments(args)
            return btLiveAudDialog
        }

        /**
         * Exposed as a plain static field so Java callers can read the key directly.
         */
        @JvmField
        val KEY_AUD_LIST_TYPE: String = "audLIstTypeKey"

        const val TO_UID = "touid"
    }
}
