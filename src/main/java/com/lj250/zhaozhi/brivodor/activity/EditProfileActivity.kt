/*
 * Shows the signed-in user's profile as an editable form and sends the edited values back through
 * the base activity's presenter. In loadData, two requests fill the view model: one stores the
 * option lists that every wheel picker reads, and the other posts the user into the userInfo
 * LiveData, whose observer copies each field into the form. A picker only writes the chosen string
 * into its text view, and nothing reaches the server until saveProfile reads every field into a
 * ReSyUserBean. Changing the avatar first saves the form, then picks and uploads one image, sends
 * only its URL and reloads the page.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.EditProfileBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.fragment.SyWheelPicker
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ImagePicker
import com.lj250.zhaozhi.sybase.model.ReSyUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.brivodor.model.InfoConfigModel
import com.lj250.zhaozhi.brivodor.model.MyIndexModel

class EditProfileActivity : SyBaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so the config and user held in it outlive a
     * configuration change while the views are rebuilt.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    /**
     * Assigned only in createView. Reading it from any other method before that throws
     * UninitializedPropertyAccessException, so every hook below relies on createView having run
     * first.
     */
    lateinit var binding: EditProfileBinding

    override fun createView() {
        binding = DataBindingUtil.setContentView(
            this, R.layout.sy_activity_edit_profile
        )
        // Gives the layout's binding expressions the same view model instance that initData
        // observes and loadData fills.
        binding.viewModel = viewModel
    }

    override fun getTitleId(): Int {
        return R.string.edit_profile
    }

    override fun initData() {
        super.initData()
        // Every new value posted to userInfo, including the refresh after an avatar upload,
        // rebinds all fields and overwrites any unsaved text in the form.
        binding.viewModel?.userInfo?.observe(this) { user -> bindUser(user) }
    }

    override fun initView() {
        super.initView()

        // Each picker receives the view it will write into, so a show method is tied to one field.
        // The clicked view is passed on but not read.
        binding.ageTv.setOnClickListener { showAgePicker(binding.ageTv, it) }
        binding.tallTv.setOnClickListener { showTallPicker(binding.tallTv, it) }
        binding.degreeTv.setOnClickListener { showDegreePicker(binding.degreeTv, it) }
        binding.incomeTv.setOnClickListener { showIncomePicker(binding.incomeTv, it) }

        binding.marryTv.setOnClickListener {
            showMarryPicker( binding.marryTv, it )
        }

        // The hometown field is an EditText, yet a click opens the province picker, and the chosen
        // item replaces whatever was typed.
        binding.hometownEt.setOnClickListener {
            showHometownPicker( binding.hometownEt, it )
        }

        binding.marriageCityTv.setOnClickListener {
            showMarriageCityPicker( binding.marriageCityTv, it )
        }

        binding.marriageAgeTv.setOnClickListener {
            showMarriageAgePicker( binding.marriageAgeTv, it )
        }

        binding.marriageHeightTv.setOnClickListener {
            showMarriageHeightPicker( binding.marriageHeightTv, it )
        }

        binding.marriageEducationTv.setOnClickListener {
            showMarriageEducationPicker( binding.marriageEducationTv, it )
        }

        binding.marriageIncomeTv.setOnClickListener {
            showMarriageIncomePicker( binding.marriageIncomeTv, it )
        }
    }


    override fun addOnClick() {
        super.addOnClick()

        // The save button is the only caller that passes true, so only it closes the screen after
        // a successful update.
        binding.saveBtn.setOnClickListener {
            onSaveClick(it)
        }
        binding.avatarLayout.setOnClickListener {
            onAvatarClick(it)
        }
    }

    private fun onSaveClick(view: View) {
        saveProfile(true)
    }

    private fun onAvatarClick(view: View) {
        // Sends the current form before the image is picked, so edits made so far are submitted
        // before the avatar update's loadData and bindUser refill every field from the server.
        saveProfile()
        pickAvatar()
    }

    private fun pickAvatar() {
        pickImage(1, true) { uploadAvatar(it) }
    }

    private fun uploadAvatar(imgList: List<String?>) {
        // The upload callback receives the uploaded addresses, which saveAvatarUrl turns into a
        // profile update.
        ImagePicker.upload(this, imgList) { saveAvatarUrl(it) }
    }

    private fun saveAvatarUrl(list: List<String?>?) {
        // A null or empty result means nothing was uploaded, so no request is sent and the page is
        // not reloaded.
        if (list.isNullOrEmpty()) return
        presenter.let {
            // A fresh bean whose only assigned field is avatarUrl; no form values are copied into
            // it.
            val user = ReSyUserBean()
            // 只是上传头像的地址即可
            user.avatarUrl = list[0]
            // Only list[0] is sent, so if the upload returns two addresses the second is ignored.
            // On success, loadData refetches the user and the observer redraws the new avatar.
            it.updateUser(user, object : HttpCallback<Any>() {
                override fun onSuccess(data: Any?, msg: String?, code: Int) {
                    // 刷新一次页面
                    loadData()
                }
            })
        }
    }

    private fun bindUser(user: SyUserBean) {
        val binding = this.binding
        // Loads the avatar URL into avatarIv. The remaining lines copy text fields one to one into
        // the form.
        GlideUtils.loadImage(this, user.avatarUrl, binding.avatarIv)

        binding.sloganEt.setText(user.slogan)
        binding.nameEt.setText(user.name)
        // Gender is shown from genderName() but is never read back in saveProfile, so this screen
        // leaves it unchanged.
        binding.genderTv.setText(user.genderName())
        binding.ageTv.setText(user.age)
        binding.tallTv.setText(user.tall)
        binding.degreeTv.setText(user.degree)

        binding.hometownEt.setText(user.hometown)
        // The displayed incomeMM text is what saveProfile later sends back as incomeMM.
        binding.incomeTv.setText(user.incomeMM)
        binding.marryTv.setText(user.marry)
        binding.marriageHeightTv.setText(user.marriageHeight)
        binding.marriageAgeTv.setText(user.marriageAge)
        binding.marriageCityTv.setText(user.marriageCity)

        binding.marriageEducationTv.setText(user.marriageEducation)
        binding.marriageIncomeTv.setText(user.marriageIncome)
        binding.workEt.setText(user.work)
    }


    //region 钱
    private fun showIncomePicker(tv: TextView, view: View) {
        // If fetchInfoConfig has not returned yet, or returned no data, configModel is null and
        // the picker opens with an empty list. The string passed to safeShow is the fragment's
        // tag.
        SyWheelPicker.newInstance("月收入", viewModel.configModel?.income
            ?: listOf()) { applyIncome(tv, it) }
            .safeShow(supportFragmentManager, "mi-picker")
    }

    private fun applyIncome(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 婚姻
    private fun showMarryPicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("婚姻状况", viewModel.configModel?.marry
            ?: listOf()) { applyMarry(tv, it) }
            .safeShow(supportFragmentManager, "marriage-picker")
    }

    private fun applyMarry(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 所在地

    private fun showHometownPicker(et: EditText, view: View) {
        // Shares the province list with the marriage city picker, so both fields offer the same
        // options.
        SyWheelPicker.newInstance("所在地", viewModel.configModel?.province
            ?: listOf()) { applyHometown(et, it) }
            .safeShow(supportFragmentManager, "province-picker")
    }
    private fun applyHometown(et: EditText, item: String) {
        et.setText(item)
    }
    //endregion

    //region 年龄
    private fun showAgePicker(tv: TextView, view: View) {
        // The own-age and preferred-age pickers both draw from configModel.age.
        SyWheelPicker.newInstance("年龄", viewModel.configModel?.age
            ?: listOf()) { applyAge(tv, it) }
            .safeShow(supportFragmentManager, "age-picker")
    }

    private fun applyAge(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 所在地

    private fun showMarriageCityPicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("所在地", viewModel.configModel?.province
            ?: listOf()) { applyMarriageCity(tv, it) }
            .safeShow(supportFragmentManager, "theirLocationEt-picker")
    }

    private fun applyMarriageCity(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 年龄

    private fun showMarriageAgePicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("年龄", viewModel.configModel?.age
            ?: listOf()) { applyMarriageAge(tv, it) }
            .safeShow(supportFragmentManager, "theirAgeTv-picker")
    }

    private fun applyMarriageAge(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 身高

    private fun showMarriageHeightPicker(tv: TextView, view: View) {
        // Preferred height reuses the height list of showTallPicker.
        SyWheelPicker.newInstance("身高", viewModel.configModel?.height
            ?: listOf()) { applyMarriageHeight(tv, it) }
            .safeShow(supportFragmentManager, "theirAgeTv-picker")
    }

    private fun applyMarriageHeight(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion


    //region 学历
    private fun showMarriageEducationPicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("最低学历", viewModel.configModel?.education
            ?: listOf()) { applyMarriageEducation(tv, it) }
            .safeShow(supportFragmentManager, "theirAgeTv-picker")
    }

    private fun applyMarriageEducation(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    //region 钱
    private fun showMarriageIncomePicker(tv: TextView, view: View) {
        // Preferred minimum income reuses the income list of showIncomePicker.
        SyWheelPicker.newInstance("最低月收入", viewModel.configModel?.income
            ?: listOf()) { applyMarriageIncome(tv, it) }
            .safeShow(supportFragmentManager, "theirAgeTv-picker")
    }

    private fun applyMarriageIncome(tv: TextView, item: String) {
        tv.text = item
    }
    //endregion

    private fun showTallPicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("身高", viewModel.configModel?.height
            ?: listOf()) { applyTall(tv, it) }
            .safeShow(supportFragmentManager, "tall-picker")
    }

    private fun applyTall(tv: TextView, item: String) {
        tv.text = item
    }

    private fun showDegreePicker(tv: TextView, view: View) {
        SyWheelPicker.newInstance("学历", viewModel.configModel?.education
            ?: listOf()) { applyDegree(tv, it) }
            .safeShow(supportFragmentManager, "edu-picker")
    }

    private fun applyDegree(tv: TextView, item: String) {
        tv.text = item
    }

    /**
     * Builds a new bean from the displayed text of every field and sends it in one updateUser
     * call. The default of false lets the avatar path save without closing the screen.
     */
    private fun saveProfile(finishAfterSave: Boolean = false) {
        presenter.let {
            val user = ReSyUserBean()
            // toString() turns an empty field into an empty string rather than null, so blank
            // fields are sent as "".
            user.name = binding.nameEt.text.toString()
            user.age=binding.ageTv.text.toString()
            // Province, city and hometown all take the same hometownEt text, so a chosen value X
            // is sent in all three fields.
            user.province=binding.hometownEt.text.toString()
            user.city=binding.hometownEt.text.toString()
            user.work=binding.workEt.text.toString()
            user.hometown=binding.hometownEt.text.toString()

            user.slogan = binding.sloganEt.text.toString()
            user.incomeMM = binding.incomeTv.text.toString()
            user.degree=binding.degreeTv.text.toString()
            user.tall=binding.tallTv.text.toString()
            user.marry=binding.marryTv.text.toString()
            user.marriageEducation = binding.marriageEducationTv.text.toString()
            user.marriageAge = binding.marriageAgeTv.text.toString()
            user.marriageCity = binding.marriageCityTv.text.toString()
            user.marriageHeight = binding.marriageHeightTv.text.toString()
            user.marriageIncome = binding.marriageIncomeTv.text.toString()
            it.updateUser(user, object : HttpCallback<Any>() {
                override fun onSuccess(data: Any?, msg: String?, code: Int) {
                    // The toast and the optional finish run only inside onSuccess.
                    ToastUtils.showShortMessage(this@EditProfileActivity, "保存成功")
                    if (finishAfterSave) finish()
                }
            })
        }
    }

    /**
     * Fires two independent requests with no ordering between them, so the user may be bound
     * before the picker options arrive.
     */
    override fun loadData() {
        super.loadData()
        presenter.fetchInfoConfig(object : HttpCallback<InfoConfigModel>() {
            override fun onSuccess(data: InfoConfigModel?, msg: String?, code: Int) {
                // Stored even when data is null, which leaves every picker with an empty list.
                viewModel.configModel = data
            }
        })
        presenter.fetchMyIndex(object : HttpCallback<MyIndexModel>() {
            override fun onSuccess(data: MyIndexModel?, msg: String?, code: Int) {
                val userLiveData = viewModel.userInfo
                // A response without a user leaves the current LiveData value, and therefore the
                // form, untouched.
                data?.user?.let {
                    // LiveData's value setter must run on the main thread, so this line relies on
                    // onSuccess being delivered there.
                    userLiveData.value = it
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Logs the name held in userInfo, not the text typed in nameEt, so unsaved edits do not
        // appear in this log. A missing user logs "null".
        val name = binding.viewModel?.userInfo?.value?.name
        Log.d("EditProfileVM", name.toString())
    }

    override fun onResume() {
        super.onResume()
    }
}
