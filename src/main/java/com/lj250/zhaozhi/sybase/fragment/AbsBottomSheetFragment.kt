/*
 * Bottom-sheet base that inflates getLayoutId() in onCreateView, then in onViewCreated builds an
 * ApiRequestRepository bound to this fragment, keeps the root view and runs initComponent,
 * initView and addOnClick in that order before optionally expanding the sheet. Subclasses may use
 * mPresenter and mRootView only from those hooks on, since both are lateinit and are set just
 * before them; onDestroy detaches the repository again.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import listener.ItemClickListener

abstract class AbsBottomSheetFragment : BottomSheetDialogFragment(), ApiResponseTag, ItemClickListener {
    lateinit var mPresenter: ApiRequestRepository
    lateinit var mRootView: View
    abstract fun getLayoutId(): Int
    abstract fun initComponent()
    abstract fun initView()
    open fun addOnClick(){

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateLayout(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the repository created in onViewCreated; because mPresenter is lateinit, this
        // needs the view to have been created first.
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ApiRequestRepository(this)
        mRootView = view
        initComponent()
        initView()
        addOnClick()
        // The content view's parent is the sheet container that carries the BottomSheetBehavior,
        // so the expanded state is set on it rather than on the content view.
        if (shouldExpand()) {
            // Open the sheet fully expanded
            (view.parent as View).apply {
                BottomSheetBehavior.from(this).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

            }
        }
    }

    abstract fun shouldExpand(): Boolean
    fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = getLayoutId()
        return inflater.inflate(layoutId, container, true)
    }

    /**
     * Does nothing when the host activity is not a BTBaseFragmentActivity.
     */
    fun showLoading() {
        (requireActivity() as? BTBaseFragmentActivity<*>)?.showDialog()
    }

    fun hideLoading() {
        (requireActivity() as? BTBaseFragmentActivity<*>)?.dismissDialog()
    }

    override fun btItemClick(view: View?, pos: Int, entity: Any?, type: AdatpterItemType?) {

    }
}
