/*
 * Shows the signed-in user's profile screen: avatar, name, id, age and gender, level badges, a
 * photo gallery and two grids of function tiles. loadData fetches the index model through the
 * presenter and refills the screen, including both tile lists, which the adapters share by
 * reference. A tile tap goes to a web dialog when its url is valid and otherwise routes by id to
 * an activity or dialog. Gallery taps either pick and upload new images or confirm a photo
 * removal; both paths end in presenter.addPhotos and a callback that redraws the gallery with the
 * local list.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.graphics.Color
import android.webkit.URLUtil
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.bt.syutil.ProfileFuncIds
import com.lj250.bt.syview.AvatarView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ImagePicker
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.brivodor.activity.DecoCenterActivity
import com.lj250.zhaozhi.brivodor.activity.EditProfileActivity
import com.lj250.zhaozhi.brivodor.activity.MyGuardianActivity
import com.lj250.zhaozhi.brivodor.activity.SetBeautyActivity
import com.lj250.zhaozhi.brivodor.activity.ShareActivity
import com.lj250.zhaozhi.brivodor.activity.settings.AuthCenterActivity
import com.lj250.zhaozhi.brivodor.activity.settings.CPActivity
import com.lj250.zhaozhi.brivodor.activity.settings.CheckActivity
import com.lj250.zhaozhi.brivodor.activity.settings.SettingsActivity
import com.lj250.zhaozhi.brivodor.fragment.VipCenterFragment
import com.lj250.zhaozhi.brivodor.model.MyIndexModel
import com.lj250.zhaozhi.syhome.adapter.ProfileFuncAdapter
import com.lj250.zhaozhi.syhome.fragment.ComplaintFragment
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syhome.models.SyProfileFuncModel
import com.lj250.zhaozhi.syhome.syview.SyGalleryView
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.syshortvideo.fragment.WorksManagerFragment
import com.lj250.zhaozhi.sywallet.activity.SyWalletChargeCoinActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletExchangeCoinActivity
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import listener.ItemClickListener

/**
 * Fragment that binds the profile views, reloads index data when it becomes visible or resumes,
 * and routes gallery and tile clicks.
 */
class ProfileFragment : ListRefreshFragment(), HttpRefreshListener, View.OnClickListener {
    private var avatarView: AvatarView? = null

    private var userNameText: TextView? = null

    private var userIdText: TextView? = null

    private var userAgeGenderText: TextView? = null

    private var addPhotoButton: View? = null

    private var commonFuncList: RecyclerView? = null

    private var moreFuncList: RecyclerView? = null

    private var decoItemGroup: View? = null

    private var galleryList: SyGalleryView? = null

    private var galleryCard: View? = null

    private var userLevelIcon: ImageView? = null

    private var userLevelUpText: TextView? = null

    private var anchorLevelIcon: ImageView? = null

    private var anchorLevelText: TextView? = null

    // Customer service uid from the index data
    private var uid: String? = null

    private var commonFuncAdapter: ProfileFuncAdapter? = null

    private var moreFuncAdapter: ProfileFuncAdapter? = null

    /**
     * The same list instance is handed to commonFuncAdapter in bindViews, so it must be cleared
     * and refilled in place rather than reassigned, or the adapter keeps showing stale items.
     */
    private val commonFuncs = arrayListOf<SyProfileFuncModel>()

    /**
     * Backing list for moreFuncAdapter, shared by reference the same way as commonFuncs.
     */
    private val moreFuncs = arrayListOf<SyProfileFuncModel>()


    override fun getLayoutId(): Int = R.layout.sy_frg_profile

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        avatarView = tRootView.findViewById(R.id.avatarView)

        userNameText = tRootView.findViewById(R.id.userNameTv)

        userIdText = tRootView.findViewById(R.id.userIdTv)

        userAgeGenderText = tRootView.findViewById(R.id.userAgeGenderTv)

        addPhotoButton = tRootView.findViewById(R.id.add_photo_btn)

        commonFuncList = tRootView.findViewById(R.id.common_func_list)

        moreFuncList = tRootView.findViewById(R.id.more_func_list)

        decoItemGroup = tRootView.findViewById(R.id.deco_item_group)

        galleryList = tRootView.findViewById(R.id.gallery_list)

        galleryCard = tRootView.findViewById(R.id.gallery_card)

        userLevelUpText = tRootView.findViewById(R.id.userLevelUpTv)
        userLevelIcon = tRootView.findViewById(R.id.userLevelIv)

        anchorLevelText = tRootView.findViewById(R.id.anchorLevelTv)
        anchorLevelIcon = tRootView.findViewById(R.id.anchorLevelIv)

        // funcItemClickListener is already set here because property initializers run at
        // construction, before bindViews is called.
        commonFuncAdapter = ProfileFuncAdapter(
            requireContext(), commonFuncs, funcItemClickListener
        )
        commonFuncList!!.adapter = commonFuncAdapter
        moreFuncAdapter = ProfileFuncAdapter(
            requireContext(), moreFuncs, funcItemClickListener
        )
        moreFuncList!!.adapter = moreFuncAdapter
        // Both grids lay out four tiles per row.
        commonFuncList!!.layoutManager = GridLayoutManager(requireContext(), 4)
        moreFuncList!!.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    override fun onClick(v: View) {

    }

    override fun addOnClick() {
        super.addOnClick()
        decoItemGroup?.setOnClickListener { openDecoCenter() }
        // The gallery reports its clicks back through btItemClick, which switches on the item
        // type.
        galleryList?.setBtItemClickInterface(this)
        avatarView?.setOnClickListener { openEditProfile() }
        addPhotoButton?.setOnClickListener { onAddPhotoClick() }
    }

    private fun openDecoCenter() {
        openActivity(DecoCenterActivity::class.java)
    }

    private fun openEditProfile() {
        openActivity(EditProfileActivity::class.java)
    }

    private fun onAddPhotoClick() {
        galleryList?.triggerUpload()
    }

    /**
     * The upload and update types both return early whenever UserManager.checkLogin() reports
     * true; every other type is ignored.
     */
    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, item, type)

        when (type) {
            AdatpterItemType.ITEM_TYPE_UPLOAD_PHOTOS -> {
                if (UserManager.checkLogin()) {
                    return
                }
                // Copies the gallery's list so adding new urls does not change the list the
                // gallery still holds until the server call returns.
                val existingList = ArrayList<String>(item as? ArrayList<String>)
                // Caps the gallery at nine photos, e.g. with 3 existing the picker may return at
                // most 6 more.
                val maxUpload = 9 - existingList.size
                pickImageFromActivity(maxUpload) {
                    selectImages(existingList, it)
                }
            }
            AdatpterItemType.ITEM_TYPE_UPDATE_PHOTOS -> {
                if (UserManager.checkLogin()) {
                    return
                }
                // The confirm listener carries the clicked item and this fragment so it can call
                // the presenter after the user accepts.
                LiveAlertDialog.show(
                    childFragmentManager,
                    "温馨提示",
                    "删除照片吗",
                    DeletePhotoConfirm(item, this)
                )
            }

            else -> {

            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        // Only the "HW" channel hides the gallery card; any other channel value shows it.
        if (UserManager.getChannel() == "HW") {
            galleryCard?.visibility = View.GONE
        } else {
            galleryCard?.visibility = View.VISIBLE
        }
    }

    /**
     * Second step of the add-photo chain: the picked local images go to ImagePicker.upload, and
     * its result list is passed on together with the existing urls.
     */
    private fun selectImages(currentList: ArrayList<String>, images: List<String>) {
        ImagePicker.upload(
            requireActivity(), images
        ) { result: List<String>? ->
            uploadSelectedImages(
                currentList, result
            )
        }
    }

    /**
     * Last step of the add-photo chain: appends the uploaded urls to the copied list and saves the
     * whole list through addPhotos; the same list instance is given to the callback for redrawing.
     */
    private fun uploadSelectedImages(currentList: ArrayList<String>, result: List<String>?) {
        // A null or empty upload result stops here, so nothing is saved and the gallery is
        // unchanged.
        if (result.isNullOrEmpty()) {
            return
        }
        currentList.addAll(result)
        mPresenter?.addPhotos(currentList, PhotoUploadCallback(this@ProfileFragment, currentList))
    }

    /**
     * Creates the presenter on first use, so later calls such as addPhotos and chatWith rely on
     * loadData having run at least once.
     */
    override fun loadData() {
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        mPresenter?.fetchMyIndex(object : HttpCallback<MyIndexModel>() {
            override fun onUploaded(model: MyIndexModel?, tag: String?, code: Int) {
                // A null model leaves every view and both tile lists as they were.
                if (model == null) {
                    return
                }
                uid = model.kefu

                commonFuncs.clear()
                commonFuncs.addAll(model.baseMenu)
                commonFuncAdapter!!.notifyDataSetChanged()

                moreFuncs.clear()
                moreFuncs.addAll(model.moreMenu)
                moreFuncAdapter!!.notifyDataSetChanged()

                val user = model.user
                // Only a non-null user updates the header, the gallery and the locally saved user
                // before syncing chat info.
                if (user != null) {
                    avatarView?.setUrls(user.avatarUrl, user.garlandUrl)
                    userIdText?.text = user.displayId()
                    userNameText?.text = user.displayName()
                    userAgeGenderText?.text = user.joinToAgeGender()
                    user.photo?.run {
                        galleryList?.setItems(this)
                    }

                    UserManager.saveUser(user)
                    ChatWithUtils.syncSelfInfo()
                }
                // These run even when user is null, in which case the level icons get a null url
                // and the level texts are set to null.
                GlideUtils.loadImage(mActivity, model.user?.levelUrl, userLevelIcon)
                userLevelUpText?.text = model.user?.levelUp

                anchorLevelText?.text=model.user?.anchorLevelName
                // Falls back to black when there is no user or no anchor level colour.
                anchorLevelText?.setTextColor(model.user?.getAnchorLevelColour()?:Color.BLACK)
                GlideUtils.loadImage(mActivity, model.user?.anchorLevelUrl, anchorLevelIcon)
            }
        })
    }

    /**
     * Reloads every time the fragment becomes visible, independent of login state.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            loadData()
        }
    }

    /**
     * Also reloads on resume, but only when the login state is not "NOT_LOGIN"; a resume while
     * visible can therefore trigger two fetches.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.getLoginState() != "NOT_LOGIN") {
            loadData()
        }
    }

    /**
     * Any tile whose url passes URLUtil.isValidUrl opens in a web dialog and its id is never
     * checked; only tiles without a valid url reach the id switch.
     */
    private val funcItemClickListener = ItemClickListener { _, _, item, _ ->
        val model = item as SyProfileFuncModel
        if (URLUtil.isValidUrl(model.url)) {
            // With no attached activity the tap is dropped, yet the handler still returns before
            // the id switch.
            val activity = mActivity
            if (activity != null) {
                WebViewDialog.forward(activity, model.url)
            }
            return@ItemClickListener
        }
        model.name

        // Ids are compared as strings; some branches use literal values and others ProfileFuncIds
        // constants, and an unknown id does nothing.
        when (model.id) {
            "25" -> {
                SyFullDialog.newInstance(WorksManagerFragment())
                    .safeShow(childFragmentManager, "my-video")
            }

            ProfileFuncIds.GUARDIAN -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                openActivity(MyGuardianActivity::class.java)
            }

            ProfileFuncIds.WALLET -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                SyFullDialog.newInstance(WalletFragment())
                    .safeShow(childFragmentManager, "SyProfile-wallet")
            }

            ProfileFuncIds.CHARGE_COIN -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                openActivity(SyWalletChargeCoinActivity::class.java)
            }

            ProfileFuncIds.AUTH_CENTER -> {
                openActivity(AuthCenterActivity::class.java)
            }

            ProfileFuncIds.BEAUTY -> {
                openActivity(SetBeautyActivity::class.java)
            }

            ProfileFuncIds.EXCHANGE_COIN -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                openActivity(SyWalletExchangeCoinActivity::class.java)
            }

            ProfileFuncIds.USER_INFO -> {
                try {
                    // If currentUser is null the !! throws and the catch swallows it, so the tap
                    // has no effect.
                    RouteUtils.showUserHome(childFragmentManager, UserManager.currentUser!!)
                } catch (_: Throwable) {
                }
            }

            ProfileFuncIds.CHECK -> {
                openActivity(CheckActivity::class.java)
            }

            "13" -> {
                openActivity(SettingsActivity::class.java)
            }

            ProfileFuncIds.CP -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                openActivity(CPActivity::class.java)
            }

            "15" -> {
                if (UserManager.checkLogin()) {
                    return@ItemClickListener
                }
                VipCenterFragment().safeShow(
                    childFragmentManager,
                    "SyProfileFrg-VipCenterFragment"
                )
            }

            ProfileFuncIds.HELP -> {
                WebViewDialog.forward(requireActivity(), WebUrls.questionsPage)
            }

            ProfileFuncIds.COMPLAINT -> {
                // Uses show rather than safeShow, and the fragment tag includes the current login
                // state.
                SyFullDialog.newInstance(ComplaintFragment.newInstance())
                    .show(
                        childFragmentManager, "complaint-${UserManager.getLoginState()}"
                    )
            }
            ProfileFuncIds.UID -> {
                // Builds a bare user holding only the uid taken from the last index response;
                // before a successful load that uid is null.
                val u = SyUserBean().also {
                    it.uid = uid
                }
                // mPresenter!! requires loadData to have created the presenter first.
                ChatWithUtils.chatWith(childFragmentManager, mPresenter!!, u)
            }
            "16" -> {
                openActivity(ShareActivity::class.java)
            }
            else -> {

            }
        }
    }

    /**
     * Nested class, so it holds the fragment explicitly; on success it ignores the returned model
     * and shows the list that was sent to addPhotos.
     */
    class PhotoUploadCallback(
        private val profile: ProfileFragment, private val images: ArrayList<String>
    ) : HttpCallback<List<String>>() {
        override fun onUploaded(model: List<String>?, tag: String?, code: Int) {
            profile.galleryList?.setItems(images)
        }
    }

    /**
     * Waits for the user's answer in the confirm dialog; cancelling does nothing.
     */
    class DeletePhotoConfirm(private val item: Any?, private val profile: ProfileFragment) :
        ConfirmDialogListener {


        override fun onConfirm() {

            // Copies the clicked item's url list and sends that copy to addPhotos, so the
            // gallery's own list stays untouched until the callback arrives.
            val existingList = ArrayList<String>(item as? ArrayList<String>)
            profile.mPresenter?.addPhotos(existingList, PhotoDeleteCallback(profile, existingList))
        }

        override fun onCancel() {

        }

        /**
         * Redraws the gallery with the list that was sent, not with the server's returned model.
         */
        class PhotoDeleteCallback(
            private val profile: ProfileFragment,
            private val images: ArrayList<String>
        ) : HttpCallback<List<String>>() {
            override fun onUploaded(model: List<String>?, tag: String?, code: Int) {
                profile.galleryList?.setItems(images)
            }
        }
    }
}
