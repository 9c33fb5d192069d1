/*
 * Loads the room's open red packs into a list and hands a tapped one to the rob dialog. initView
 * scopes a RedPackViewModel2 to this dialog, gives it the room uid from the activity's LiveState,
 * then load() fetches. Each reply builds a fresh RedPackAdapter and releases the one before it.
 * The dialog itself is the adapter's click listener, and onDestroy releases the last adapter.
 */
package com.lj250.zhaozhi.sylive.fragment.redpack

import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.DialogLiveRedPackListBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.adaptor.redpack.RedPackAdapter
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.RedPackViewModel2
import listener.ItemClickListener

/**
 * The room's red packs not yet used up (the room's red-pack button): who sent each, its kind and
 * the seconds until it opens. Tapping one opens it (LiveRedPackRobDialog).
 */
class LiveRedPackListDialog : AbsDialogFragment(), ItemClickListener {
    private lateinit var binding: DialogLiveRedPackListBinding
    private lateinit var state: RedPackViewModel2
    private var adapter: RedPackAdapter? = null

    override fun getLayoutId(): Int = R.layout.dialog_live_red_pack_list

    override fun onBindView(view: View) {
        binding = DialogLiveRedPackListBinding.bind(view)
    }

    override fun initView(view: View) {
        state = ViewModelProvider(this)[RedPackViewModel2::class.java]
        state.setLiveUid(ViewModelProvider(requireActivity())[LiveState::class.java].roomUid().orEmpty())
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        load()
    }

    private fun load() {
        state.loadRedPackList(object : HttpCallback<List<RedPackBean>>() {
            override fun onSuccess(data: List<RedPackBean>?, message: String?, code: Int) {
                // The reply can arrive after the dialog has been removed; it is then dropped.
                if (!isAdded) return
                // The adapter starts its countdowns from the packs it is built with.
                adapter?.release()
                // A null reply becomes an empty list, so the count reads 0 and the list shows
                // nothing.
                val packs = ArrayList(data.orEmpty())
                binding.count.text = "共${packs.size}个红包"
                adapter = RedPackAdapter(mContext, packs).also {
                    it.setClickListener(this@LiveRedPackListDialog)
                    binding.recyclerView.adapter = it
                }
            }
        })
    }

    override fun btItemClick(view: View?, position: Int, data: Any?, type: AdatpterItemType?) {
        // Clicks carrying anything other than a RedPackBean are ignored.
        val pack = data as? RedPackBean ?: return
        // Shown on the parent's manager, not this dialog's, so it stays up after this dialog
        // dismisses itself.
        LiveRedPackRobDialog.newInstance(pack).safeShow(parentFragmentManager, "red-pack-rob")
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Stops the countdowns of the adapter still shown.
        adapter?.release()
        adapter = null
        super.onDestroy()
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LiveRedPackListDialog()
    }
}
