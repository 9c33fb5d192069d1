/*
 * Base class for bottom-sheet dialogs that builds the subclass layout and wires a presenter to the
 * fragment's HTTP callbacks. After the view exists, onViewCreated creates the presenter and stores
 * the root. It then runs initComponent, initView and addOnClick in that order, so later hooks can
 * use what earlier ones set up. When isFullScreen is true, the sheet is forced open; onDestroy
 * detaches the presenter.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import listener.ItemClickListener

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    HttpRefreshListener, ItemClickListener {
    lateinit var mRootView: View

    // 获取布局文件ID
    abstract fun getLayoutId(): Int

    // 初始化View
    abstract fun initView()

    // 初始化组件
    abstract fun initComponent()

    // 是否适配全屏模式
    abstract fun isFullScreen(): Boolean

    open fun addOnClick() {}

    lateinit var mPresenter: ApiRequestRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateLayout(inflater, container, savedInstanceState)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created before the subclass hooks run, so initComponent and initView
        // can already issue requests through mPresenter.
        mPresenter = ApiRequestRepository(this)
        mRootView = view
        initComponent()
        initView()
        addOnClick()
        // The fragment view sits inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior; expanding it shows the full height rather than the peek
        // height.
        if (isFullScreen()) {
            // 获取父布局
            val frameLayout = view.parent as View

            // 获取父布局的 BottomSheetBehavior，并设为展开状态
            val behavior = BottomSheetBehavior.from(frameLayout)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // 用于触发Activity的showDialog()方法
    fun showLoadingDialog() {
        (requireActivity() as? BTBaseFragmentActivity<*>)?.showDialog()
    }

    // 用于触发Activity的dismissDialog()方法
    fun dismissLoadingDialog() {
        (requireActivity() as? BTBaseFragmentActivity<*>)?.dismissDialog()
    }

    // 加载布局文件并返回视图
    fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot true and a non-null container, inflate adds the layout to the
        // container and returns the container itself rather than the layout's own root.
        val view = inflater.inflate(getLayoutId(), container, true)

        return view
    }

    override fun btItemClick(view: View?, position: Int, data: Any?, type: AdatpterItemType?) {

    }
}
