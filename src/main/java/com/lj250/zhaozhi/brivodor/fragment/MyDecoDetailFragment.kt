/*
 * Shows a bottom sheet with the details of one owned decoration and lets the user send a use
 * request for it. newInstance stores the item in the arguments, and initComponent reads it back
 * and picks a preview by type. Type "1" downloads and loops an animation file, "2" gives the
 * avatar view the current user's avatar URL and the item's swf, and "3" and "4" load the icon. A
 * successful request dismisses the sheet and then calls onUseSuccess. Playback callbacks from the
 * animation player are received and ignored.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.os.Bundle
import android.view.View
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DecoDetailBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsBottomSheetFragment
import com.lj250.zhaozhi.sybase.http.DownloadCallback
import com.lj250.zhaozhi.sybase.http.FileCacheUtil
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.brivodor.model.MyDecoModels
import com.lj250.zhaozhi.sywallet.model.SyReUseItem
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class MyDecoDetailFragment : AbsBottomSheetFragment(), IAnimListener {

    /**
     * Called after a successful request, once the sheet has been dismissed; MyDecoListFragment
     * sets it to reload its list.
     */
    var onUseSuccess: (() -> Unit)? = null
    private var isReady = false
    private val layoutId: Int = R.layout.sy_frg_my_deco_detail
    lateinit var binding: DecoDetailBinding
    var decoModel: MyDecoModels? = null

    companion object {
        const val ARG_DECO_MODEL = "mydeco"
        /**
         * The model is stored as a Serializable under ARG_DECO_MODEL, and initComponent reads it
         * back under the same key.
         */
        fun newInstance(data: MyDecoModels): MyDecoDetailFragment {
            val fragment = MyDecoDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_DECO_MODEL, data)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun initComponent() {
        binding = DecoDetailBinding.bind(mRootView)
        // A missing or wrong-typed argument leaves decoModel null, so no preview branch below
        // matches and the texts fall back to null values.
        decoModel = arguments?.getSerializable(ARG_DECO_MODEL) as? MyDecoModels
        // The button reads "cancel use" only when inUse() is true, and "use now" otherwise,
        // including when decoModel is null.
        binding.useTv.text = if (decoModel?.inUse() == true) "取消使用" else "立即使用"
        when (decoModel?.type) {
            "1" -> { // mp4
                val swfUrl = decoModel?.swf ?: ""
                FileCacheUtil.downloadToCache(swfUrl, object : DownloadCallback {
                    override fun onStart() {

                    }

                    override fun progress(progress: Int) {

                    }

                    override fun onSuccess(file: File) {
                        // Any exception thrown while setting up or starting playback is caught and
                        // shown as a short toast instead of propagating.
                        runCatching {
                            binding.vapPlayer.enableVersion1(true)
                            // A loop count of Int.MAX_VALUE keeps the animation repeating while
                            // the sheet stays open.
                            binding.vapPlayer.setLoop(Int.MAX_VALUE)
                            binding.vapPlayer.startPlay(file)
                            binding.vapPlayer.setScaleType(ScaleType.FIT_CENTER)
                            binding.vapPlayer.setAnimListener(this@MyDecoDetailFragment)
                        }.exceptionOrNull()?.let {
                            ToastUtils.showShortFormattedMessage(requireContext(), "播放失败")
                        }
                    }

                    override fun onError() {

                    }
                })

            }

            "2" -> {
                binding.avatar.setUrls(AppConf.currentUser?.avatarUrl, decoModel?.swf)
            }

            "3" -> {
                //图片
                GlideUtils.loadImage(requireContext(), decoModel?.icon, binding.liangImg)
            }

            "4" -> {
                GlideUtils.loadImage(requireContext(), decoModel?.icon, binding.liangImg)
            }
        }

        binding.itemName.text = decoModel?.name
        binding.itemDetail.text = "过期时间: ${decoModel?.endDate}\n获取方式: ${decoModel?.from}"
        binding.buyBtn.setOnClickListener(::onUseClick)
    }

    private fun onUseClick(view: View) {
        // The request carries propId, type and reverseStatus() from the model. Only onSuccess is
        // overridden here, so a request that does not succeed leaves the sheet open.
        mPresenter.useItem(SyReUseItem(decoModel?.propId, decoModel?.type, decoModel?.reverseStatus()), object : HttpCallback<Any>() {
            override fun onSuccess(
                data: Any?,
                message: String?,
                code: Int
            ) {
                // Dismissing while allowing state loss avoids the exception that a plain dismiss
                // raises if the response arrives after the host has saved its state.
                dismissAllowingStateLoss()
                onUseSuccess?.invoke()

            }
        })

    }

    override fun shouldExpand(): Boolean {
        return isReady
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {

    }

    override fun onVideoStart() {

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        // no ops
    }

    override fun onVideoComplete() {

    }

    override fun onVideoDestroy() {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
    }
}
