package com.lj250.zhaozhi.brivodor.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.databinding.InviteFriendsBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.ImageStorage
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2
import com.lj250.zhaozhi.brivodor.fragment.ShareDialog
import com.lj250.zhaozhi.brivodor.fragment.ShareModel

/**
 * The invite page (profile menu "16", the wallet's share button): the user's invite code on the
 * invite card, which can be saved to the gallery, and the invite link shared through ShareDialog
 * (copy, WeChat, moments).
 */
class ShareActivity : SyBaseActivity() {

    private lateinit var binding: InviteFriendsBinding

    override fun createView() {
        binding = InviteFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.titleGroup.pageTitle.text = "邀请好友"
        binding.inviteCodeTv.text = AppConf.currentUser?.userCode
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.shareBtn.setOnClickListener { share() }
        binding.saveBtn.setOnClickListener { saveCard() }
    }

    private fun share() {
        val model = ShareModel(AppConf.userUrl, AppConf.appName, "我的邀请码: ${AppConf.currentUser?.userCode}", null)
        ShareDialog.newInstance(model).apply {
            // WeChat takes the share only when it is installed; otherwise the user is told.
            onShare = {
                if (WeChatHelper2.wxApi?.isWXAppInstalled != true) {
                    ToastUtils.showShortFormattedMessage(this@ShareActivity, "未安装微信")
                }
            }
        }.safeShow(supportFragmentManager, "ShareActivity-share")
    }

    /** Saves the invite card, as drawn, to the gallery. */
    private fun saveCard() {
        val card = binding.inviteCodeGroup
        if (card.width == 0 || card.height == 0) return
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        ImageStorage.saveImageToGallery(this, bitmap, "invite_${AppConf.currentUser?.userCode}.png")
    }
}
