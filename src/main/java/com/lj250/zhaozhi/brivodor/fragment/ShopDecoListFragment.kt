/*
 * Lists shop decorations of one type in a three-column grid and opens a detail dialog for a tapped
 * item. The type string passes from the arguments set by create into the ReQueryDeco built in
 * initView. refreshListData fetches page 1 and replaces the list, while loadMoreData fetches the
 * next page and appends to it.
 */
package com.lj250.zhaozhi.brivodor.fragment

import app.brivodor.adaptor.DecoAdaptor
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.brivodor.model.ReQueryDeco
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel

//显示商店列表
class ShopDecoListFragment : SyBaseFragment() {
    companion object {
        const val QUERY_DECO_TYPE_KEY = "queryDecoTypeKey"
        const val DECO_TYPE_1 = "1"
        const val DECO_TYPE_2 = "2"
        const val DECO_TYPE_3 = "3"
        const val DECO_TYPE_4 = "4"

        @JvmStatic
        fun create(queryType: String): ShopDecoListFragment {
            val bundle = Bundle()
            bundle.putString(QUERY_DECO_TYPE_KEY, queryType)
            val r = ShopDecoListFragment()
            r.arguments = bundle
            return r
        }
    }

    private lateinit var binding: SyFragmentPureListBinding

    private var adapter: DecoAdaptor? = null

    private lateinit var queryDecoType: String

    lateinit var query: ReQueryDeco

    /**
     * Holds the last page that loaded successfully; starting at 1 makes the first load-more ask
     * for page 2.
     */
    private var loadedPage = 1

    override fun getLayoutId() = R.layout.sy_fragment_pure_list
    override fun preInitView() {
        super.preInitView()
        queryDecoType = arguments?.getString(QUERY_DECO_TYPE_KEY) ?: ""
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = SyFragmentPureListBinding.bind(tRootView)
        // The adapter is built only when this posted task runs, so getAdapter returns null until
        // then.
        binding.recyclerView.post {
            initAdapter()
        }
    }

    private fun initAdapter() {
        // Shares the base class's dataList rather than a copy, so setData and appendData show up
        // in this grid; the cast throws if that list is not an ArrayList.
        adapter = DecoAdaptor(requireContext(), dataList as ArrayList<ShopDecoModel>, this)
        binding.recyclerView.also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }

    }

    override fun btItemClick(view: View?, tag: Int, userData: Any?, itemType: AdatpterItemType?) {
        ShopDecoDetailFrg().also {
            // A userData that is not a ShopDecoModel leaves itemData null instead of throwing.
            it.itemData = userData as? ShopDecoModel
            it.show(childFragmentManager, "ShopDecoDetailFrg-$tag")
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        query = ReQueryDeco(arguments?.getString(QUERY_DECO_TYPE_KEY).orEmpty())
    }

    override fun loadData() {
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The loaded page advances only when the request succeeds.
        val page = loadedPage + 1
        query.page = page
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onSuccess(t: List<ShopDecoModel>?, message: String?, code: Int) {
                loadedPage = page
                appendData(t)
            }
        })

    }

    override fun refreshListData() {
        super.refreshListData()
        // Both the request page and the counter reset, so the next load-more asks for page 2
        // again.
        query.page = 1
        loadedPage = 1
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onSuccess(t: List<ShopDecoModel>?, message: String?, code: Int) {
                setData(t)
            }
        })
    }

    override fun getAdapter() = adapter
}
