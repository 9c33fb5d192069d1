/*
 * Shows the user's owned decorations of one query type in a three-column grid and opens a detail
 * sheet for a tapped item. The type comes from the newInstance arguments and is read in
 * preInitView. It becomes the request body that refreshListData and loadMoreData send through the
 * presenter. A refresh starts again at page 1 and passes the result to setData, while load-more
 * asks for the next page and appends. After the detail sheet reports a successful use, the whole
 * list is refreshed.
 */
package com.lj250.zhaozhi.brivodor.fragment

import app.brivodor.adaptor.MyDecoAdaptor
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.MyDecoBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.brivodor.model.MyDecoModels
import com.lj250.zhaozhi.brivodor.model.ReQueryDeco

class MyDecoListFragment : SyBaseFragment() {


    companion object {
        const val ARG_QUERY_DECO_TYPE = "queryDecoTypeKey"

        @JvmStatic
        fun newInstance(queryType: String): MyDecoListFragment {
            val myReUseFrg = MyDecoListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_QUERY_DECO_TYPE, queryType)
            myReUseFrg.arguments = bundle
            return myReUseFrg
        }
    }


    private lateinit var binding: MyDecoBinding
    private var adapter: MyDecoAdaptor? = null

    private lateinit var queryTypeName: String
    /**
     * Holds the query type and the last page that loaded successfully. refreshListData resets it
     * to 1, and loadMoreData advances it only on success.
     */
    private lateinit var body: ReQueryDeco



    override fun btItemClick(itemView: View?, position: Int, bean: Any?, type: AdatpterItemType?) {
        val myDecoModel = bean as MyDecoModels
        val decoDetailFrg = MyDecoDetailFragment.newInstance(myDecoModel)
        decoDetailFrg.onUseSuccess = { refreshListData() }
        // The sheet is shown through childFragmentManager, so it is tied to this fragment rather
        // than to the activity.
        decoDetailFrg.show(childFragmentManager, "MyDecoDetailFrg")
    }


    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_my_deco
    }

    override fun preInitView() {
        super.preInitView()
        // A missing argument falls back to an empty type string instead of failing.
        queryTypeName = arguments?.getString(ARG_QUERY_DECO_TYPE) ?: ""
        body = ReQueryDeco(queryTypeName)
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = MyDecoBinding.bind(tRootView)

        // Adapter creation is posted to the RecyclerView's message queue, so until that runs,
        // getAdapter returns null.
        binding.recyclerView.post {
            // The cast reuses the base class's dataList object directly, so no copy is made for
            // the adapter.
            adapter = MyDecoAdaptor(requireContext(), dataList as java.util.ArrayList<MyDecoModels>, this@MyDecoListFragment)
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.recyclerView.adapter = adapter
        }
    }


    override fun initView(rootView: View?) {
        super.initView(rootView)

    }

    override fun loadData() {

    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The next page is requested separately and body only advances once data arrives.
        // For example, page 1 becomes 2 after the first successful load-more.
        val nextBody = ReQueryDeco(queryTypeName)
        nextBody.page = body.page + 1
        presenter?.fetchMyDecorations(nextBody, object : HttpCallback<List<MyDecoModels>>() {
            override fun onSuccess(
                data: List<MyDecoModels>?,
                message: String?,
                code: Int
            ) {
                // A null result leaves body.page unchanged, so the next load-more asks for the
                // same page again.
                if (data == null) return
                body.page = nextBody.page
                appendData(data)
            }
        })
    }


    override fun onResume() {
        super.onResume()

    }


    override fun refreshListData() {
        super.refreshListData()
        //刷新
        body.page = 1
        presenter?.let {
            it.fetchMyDecorations(body, object : HttpCallback<List<MyDecoModels>>() {
                override fun onSuccess(
                    models: List<MyDecoModels>?,
                    message: String?,
                    code: Int
                ) {
                    // A null result keeps whatever list is currently shown; only a non-null result
                    // reaches setData.
                    if (models == null) return
                    setData(models)
                }
            })
        }
    }

}
