/*
 * Shows the user's CP pairing: two names and avatars loaded from fetchHomeConfig, plus a heart and
 * an unbind button that appear only when a partner is present. loadData fills the views and stores
 * the unbind cost in mCancelCoin. The unbind button reads that value to build its confirmation
 * text. Confirming calls fetchAction and then reruns loadData, so the screen is redrawn from the
 * server's answer. The title's rule button opens a web dialog with the rules page.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.CpActivityBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import lover.MyLoverModel

class CPActivity : SyBaseActivity() {
    override fun createView() {
        // binding is a lateinit declared at the bottom of the class, so it must be assigned here
        // before loadData's callback or any click listener touches it.
        binding = CpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.bind_cp
    }

    override fun isTitleAreaTransparent(): Boolean {
        return true
    }

    override fun initViewCompments() {
        super.initViewCompments()
        // The rule button sits in the shared title group, and it is made visible here so that
        // showRuleDialog can be reached.
        binding.titleGroup.ruleButton.visibility = View.VISIBLE
    }


    override fun loadData() {
        super.loadData()
        mPresenter?.fetchHomeConfig(object : HttpCallback<MyLoverModel>() {
            override fun onResult(model: MyLoverModel?, url: String?, code: Int) {
                // A null model changes nothing, so the views, mRuleUrl and mCancelCoin keep
                // whatever the last successful load set.
                if (model == null) {
                    return
                }
                binding.nameLeft.text = model.leftName
                binding.avatarLeft.setData(model.leftAvatar)
                binding.nameRight.text = model.rightName
                binding.avatarRight.setData(model.rightAvatar)
                val rightName = model.rightName
                // The partner side decides the extras: a rightName that is null, empty or only
                // spaces hides both the heart and the unbind button, and any other name shows
                // them.
                if (!rightName.isNullOrBlank()) {
                    binding.heartIv.visibility = View.VISIBLE
                    binding.unbindCp.visibility = View.VISIBLE
                } else {
                    binding.heartIv.visibility = View.GONE
                    binding.unbindCp.visibility = View.GONE
                }
                // Null fields are stored as empty strings, so these properties stay non-null and
                // the dialog text never contains "null".
                this@CPActivity.mRuleUrl = model.ruleUrl ?: ""
                this@CPActivity.mCancelCoin = model.cancelCoin ?: ""

            }
        })
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.titleGroup.ruleButton.setOnClickListener { view ->
            showRuleDialog(this, view)
        }
        binding.unbindCp.setOnClickListener { view ->
            showCancelCpDialog(this, view)
        }
    }

    private fun showRuleDialog(cpActivity: CPActivity, view: View) {
        WebViewDialog.forward(cpActivity, WebUrls.loversRulePage)
    }

    private fun showCancelCpDialog(cpActivity: CPActivity, view: View) {

        // The message is built when the user taps, so it uses the latest loaded mCancelCoin. For
        // example, a cost of "100" is placed between the two text parts. Before the first load
        // answers, the amount is empty.
        LiveAlertDialog.show(cpActivity.supportFragmentManager, "温馨提示", "取消CP需要花费" + cpActivity.mCancelCoin + "钻,确定要取消吗", object : ConfirmDialogListener {
            override fun onCancel() {

            }

            override fun onConfirm() {
                // The result and code are ignored, and loadData runs after any reply, so the names
                // and the button visibility always come from a fresh fetch.
                cpActivity.mPresenter?.fetchAction(object : HttpCallback<Any>() {
                    override fun onResult(result: Any?, url: String?, code: Int) {
                        cpActivity.loadData()
                    }
                })
            }

        })
    }


    lateinit var binding: CpActivityBinding
    var mRuleUrl: String = ""
    var mCancelCoin: String = ""

}
