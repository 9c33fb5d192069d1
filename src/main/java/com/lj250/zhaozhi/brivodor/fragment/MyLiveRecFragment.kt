/*
 * Lists live-session records for one query type in a vertical list. preInitView reads the type
 * from the arguments. bindViews then builds the adapter over this fragment's own liveList, adds a
 * divider and layout manager, and fills the list at once through makeList. Nothing is fetched from
 * the network, and item taps do nothing.
 */
package com.lj250.zhaozhi.brivodor.fragment

import app.brivodor.adaptor.MyLiveRecAdaptor
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.FragmentMyLiveBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.brivodor.model.MyLiveRecModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class MyLiveRecFragment : SyBaseFragment(){


    companion object{
        const val ARG_QUERY_LIVE_TYPE = "queryLiveTypeKey"

        @JvmStatic
        fun newInstance(queryType: String):MyLiveRecFragment{
            val myReUseFrg = MyLiveRecFragment()
            val bundle = Bundle()
            bundle.putString(ARG_QUERY_LIVE_TYPE,queryType)
            myReUseFrg.arguments = bundle
            return myReUseFrg
        }
    }



    private lateinit var binding: FragmentMyLiveBinding
    private lateinit var adaptor: MyLiveRecAdaptor

    private lateinit var queryTypeName: String

    /**
     * Passed to the adapter in bindViews; makeList adds to this same list and then calls
     * notifyDataSetChanged.
     */
    private val liveList:ArrayList<MyLiveRecModel> = arrayListOf()

    override fun btItemClick(itemView: View?, position: Int, bean: Any?, type: AdatpterItemType?) {
    }


    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>?{
        return adaptor
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_my_live
    }

    override fun preInitView() {
        super.preInitView()
        // A missing argument falls back to an empty string, which then becomes every generated
        // record's roomName.
        queryTypeName = arguments?.getString(ARG_QUERY_LIVE_TYPE)?:""
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = FragmentMyLiveBinding.bind(tRootView)
        // adaptor is lateinit and assigned only here, so calling getAdapter before bindViews
        // throws UninitializedPropertyAccessException.
        adaptor = MyLiveRecAdaptor(requireContext(), liveList,this@MyLiveRecFragment)
        binding.list.addItemDecoration(DefaultItemDecoration(0,1, 12))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adaptor


        // Must come after adaptor is assigned, because makeList calls
        // adaptor.notifyDataSetChanged.
        makeList()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

    }

    override fun loadData() {

    }


    // Fills the list with sample records
    fun makeList(){
        // The range 0..1000 is inclusive, giving 1001 records with ids "0" through "1000".
        val dataList = (0..1000).map {
            MyLiveRecModel().apply {
                this.id="${it}"
                this.roomName = queryTypeName
                this.liveTime = "199X-08-28 12:00 ~" +
                        "199X-08-28 12:00"
                this.liveDate="199X-08-28"
            }
        }
        // New records are appended after any entries already in liveList; existing entries are not
        // cleared.
        this.liveList.addAll(dataList)
        adaptor.notifyDataSetChanged()
    }

}
