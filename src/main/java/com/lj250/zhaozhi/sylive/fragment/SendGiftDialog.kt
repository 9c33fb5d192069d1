/*
 * Shows a tabbed gift-sending dialog. onBindView reads a SendGiftConfig from the arguments, picks
 * a LiveState and fills the recipient list from two mic lists, then setPager builds one child page
 * per tab title and wires its callbacks. Each callback reads the recipients selected in
 * sendToUserAdaptor, checks how many there are, and wraps the chosen gift in a ReSendGift,
 * ReSendLuckyGift or ReSendProp handed to the registered listeners. currentPageIndex and isSendAll
 * are shared state: the pager listener and the send-all toggle change them, and showGiftBtns reads
 * them to show or hide the lucky, sticker and send-all controls.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.base.BasePresenter
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SendGiftDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lj250.zhaozhi.syhome.state.ImSendPropState
import com.lj250.zhaozhi.sylive.adaptor.LiveSelectUserAdaptor
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.model.ReSendGift
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift
import com.lj250.zhaozhi.sylive.model.ReSendProp
import com.lj250.zhaozhi.sylive.model.SendGiftModel
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.MicroMicState
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import q5.FragmentTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Serves as the ItemClickListener given to LiveSelectUserAdaptor, but its own btItemClick is
 * empty, so recipient selection lives only inside the adaptor's selectedUsers.
 */
class SendGiftDialog : AbsDialogFragment(), ItemClickListener {
    /**
     * Only read in initView: if set by then, the recipient list is replaced by this one user,
     * preselected, unless isMe() is true. onDestroy clears it.
     */
    var toUser: SyUserBean? = null
    /**
     * Can stay true only on the backpack tab, because showGiftBtns resets it on every other tab.
     * While true, an ordinary gift goes out with its whole num count, or 1 when num is null, and
     * only after a confirmation dialog.
     */
    var isSendAll = false
    /**
     * Index shared by commonTitles and fragmentList for the visible page. onPageSelected sets it
     * and initView resets it to 0.
     */
    private var currentPageIndex = 0

    private lateinit var sendToUserAdaptor: LiveSelectUserAdaptor

    // 房间相关状态
    private lateinit var liveState: LiveState

    /**
     * Scoped to the parent fragment, so the dialog must be shown from inside a fragment;
     * requireParentFragment throws otherwise. Its micList adds recipients in onBindView.
     */
    val microMicState: MicroMicState by viewModels(ownerProducer = { requireParentFragment() })

    // im
    private val imSendPropState: ImSendPropState by viewModels()

    /**
     * Rebuilt by setPager in the same order as commonTitles, which keeps a page index and its
     * title index equal.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Backing list of sendToUserAdaptor. onBindView fills it and setSingleUser may replace it
     * before the adaptor first draws.
     */
    private val sendToList = ArrayList<SyUserBean>()

    /**
     * Default tabs. onBindView always leaves mConfig non-null, so setConfigData replaces these
     * with config.titles. The navTabTitleId values go to GiftListFragment and are what
     * showGiftBtns compares against.
     */
    val commonTitles: ArrayList<NavTabTitleModel> = arrayListOf(
        NavTabTitleModel().apply {
            name = "礼物"
            navTabTitleId = GiftListFragment.GIFT_TYPE
        },
        NavTabTitleModel().apply {
            name = "贴脸"
            navTabTitleId = "sticker"
        },
        NavTabTitleModel().apply {
            name = "背包"
            navTabTitleId = "backpack"
        },
        NavTabTitleModel().apply {
            name = "坐驾"
            navTabTitleId = "car"
        },
        NavTabTitleModel().apply {
            name = "花环"
            navTabTitleId = "garland"
        }
    )

    lateinit var binding: SendGiftDialogBinding

    private var mConfig: SendGiftConfig? = null

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_send_gift
    }

    companion object {
        @JvmStatic
        fun newInstance(config: SendGiftConfig, btItemClickInterface: ItemClickListener): SendGiftDialog {
            val ft = SendGiftDialog()
            val bundle = Bundle()
            bundle.putSerializable(SendGiftConfig::class.qualifiedName, config)
            ft.clickInterface = btItemClickInterface
            ft.arguments = bundle
            return ft
        }
    }

    /**
     * Swaps in the configured titles and rebuilds the pages. It has to run after onBindView has
     * set mConfig and created sendToUserAdaptor's list.
     */
    private fun setConfigData() {
        if (this.mConfig != null) {
            val config: SendGiftConfig = this.mConfig!!
            commonTitles.clear()
            commonTitles.addAll(config.titles)
            setPager()
        }
    }

    /**
     * Clears fragmentList and creates a LuckyGiftFragment for each "luck" tab and a
     * GiftListFragment for every other tab. It then rebinds the indicator and ViewPager to the new
     * list.
     */
    private fun setPager() {
        fragmentList.clear()
        for (tab in commonTitles) {
            if(tab.navTabTitleId=="luck"){
                val fragment = LuckyGiftFragment.newInstance()
                fragmentList.add(fragment)
                // A lucky gift needs exactly one selected user with a non-empty uid. For example,
                // selecting A and B gives size 2 and the single-recipient toast. One user whose
                // uid is null gives toUid "", skips the size check and shows the "choose someone"
                // toast.
                fragment.onGiftSelected = { gift ->
                    val checkedList = sendToUserAdaptor.selectedUsers
                    val uidList = checkedList.filter {  !it.uid.isNullOrEmpty() }
                    val toUid = uidList.joinToString(",") { it.uid ?: "" }
                    if (toUid.isNotEmpty() && checkedList.size < 2) {
                        // The room owner uid is read with !!, so liveState.roomResp must already
                        // hold a room with a uid. The dialog closes after a successful hand-off.
                        clickInterface?.btItemClick(
                            mRootView,
                            -1,
                            ReSendLuckyGift(
                                liveState.roomResp.value!!.uid!!,
                                toUid,
                                gift
                            ),
                            AdatpterItemType.ITEM_TYPE_SEND_LUCKY
                        )
                        this.dismiss()
                    } else if (checkedList.size > 1) {
                        ToastUtils.showShortFormattedMessage(mContext, "只能选择送给一个人")
                    } else {
                        ToastUtils.showShortFormattedMessage(mContext, "请选择送的人")
                    }
                }
                // Skips the GiftListFragment setup below, so lucky pages get none of the filter or
                // send callbacks.
                continue;
            }
            // Each list page receives the whole config plus its own tab id.
            val fragment = GiftListFragment.newInstance(mConfig, tab.navTabTitleId)
            fragmentList.add(fragment)
            // Lets the page ask whether sending is allowed. It returns true only when exactly one
            // user is selected; showToast decides whether a refusal is explained to the user.
            fragment.filterFunc = { showToast: Boolean ->
                val checkedList = sendToUserAdaptor.selectedUsers
                if (checkedList.isEmpty()) {
                    if (showToast) {
                        ToastUtils.showShortFormattedMessage(mContext, "请选择送的人")
                    }
                    false
                } else if (checkedList.size > 1) {
                    if (showToast) {
                        ToastUtils.showShortFormattedMessage(mContext, "只能选择送给一个人")
                    }
                    false
                } else {
                    true
                }
            }
            // Handles sends from a list page. It first splits lucky combos from ordinary gifts,
            // and in both cases an empty selection only shows a toast.
            fragment.giftSendAction = {action->
                val checkedList = sendToUserAdaptor.selectedUsers
                if(checkedList.isNotEmpty()) {
                    //幸运礼物连击
                    if(action.isLuckyCombo){
                        // A combo uses the same one-recipient rule as the lucky tab. It also
                        // carries the combo multiple as a string and the gift icon.
                        val uidList = checkedList.filter { !it.uid.isNullOrEmpty() }
                        val toUid = uidList.joinToString(",") { it.uid?:"" }
                        if(toUid.isEmpty()){
                            ToastUtils.showShortFormattedMessage(mContext, "请选择送的人")
                        }else if(checkedList.size>1){
                            ToastUtils.showShortFormattedMessage(mContext, "只能选择送给一个人")
                        }else {
                            clickInterface?.btItemClick(mRootView,-1,ReSendLuckyGift(liveState.roomResp.value!!.uid!!,toUid,action.gift.id?:"",action.multiple.toString(),action.gift.giftIcon), AdatpterItemType.ITEM_TYPE_SEND_LUCKY)
                            this.dismissAllowingStateLoss()
                        }
                    }else{
                        //普通礼物
                        val gift = action.gift
                        // If the live operation parameters are absent, an empty ReOperateLive is
                        // used, so liveUid comes from that empty object.
                        val content: ReOperateLive? = liveState.operateLiveParam().orElse(ReOperateLive())
                        val data = if (content != null) {
                            // Unlike lucky gifts, an ordinary gift may go to several users. toUid
                            // joins every selected uid with commas and uses "" for a null uid, so
                            // users a and b give "a,b".
                            ReSendGift(
                                gift.id,
                                if(isSendAll)gift.num?.toInt()?:1 else 1,
                                gift.isBackpack,
                                gift.type?:"",
                                gift.giftName,
                                gift.giftIcon,
                                gift.giftValue,
                                mConfig?.isMessageSend?:false
                            ).also {
                                it.toUid = checkedList.joinToString(",") { user -> user.uid ?: "" }
                                it.liveUid = content.liveUid
                            }
                        } else null
                        // Send-all needs exactly one recipient and a confirmation. Either send
                        // notifies both clickInterface and imClickInterface, skipping whichever is
                        // null.
                        if(isSendAll){
                            // The list is already known to be non-empty here, so this check limits
                            // send-all to exactly one recipient.
                            if(sendToUserAdaptor.selectedUsers.size > 1){
                                ToastUtils.showShortFormattedMessage(mContext, "清空礼物只能选择赠送一人")
                            }else{
                                // The dialog is attached to the page's child fragment manager.
                                // Nothing is sent unless the user confirms, and cancelling does
                                // nothing.
                                LiveAlertDialog.show(
                                    fragment.childFragmentManager,
                                    "温馨提示",
                                    "确定要将该礼物全部送出吗？",
                                    object : ConfirmDialogListener {
                                        override fun onConfirm() {
                                            listOfNotNull(clickInterface, imClickInterface).forEach {
                                                it.btItemClick(mRootView, -1, data, AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT)
                                            }
                                        }

                                        override fun onCancel() {}
                                    })
                            }
                        }else{
                            // An ordinary send leaves the dialog open, so the user can keep
                            // sending.
                            listOfNotNull(clickInterface,imClickInterface).forEach { interfaces->
                                interfaces.btItemClick(mRootView,-1,data, AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT)
                            }
                        }
                    }
                }else{
                    ToastUtils.showShortFormattedMessage(mContext, "请选择送的人")
                }
            }
            // Props use the page's own state for the room parameters and send a count of 1. Users
            // with a null uid are dropped from the list, and only clickInterface is notified.
            fragment.otherSendAction={gift,gift_type->
                val checkedList = sendToUserAdaptor.selectedUsers
                if(checkedList.isNotEmpty()){
                    val roomVo=fragment.state.operateLiveParam().get()
                    val userList=checkedList.mapNotNull { it.uid }
                    val data = ReSendProp(roomVo as ReOperateLive,userList,gift.id,gift_type,1)
                    clickInterface?.btItemClick(mRootView,-1,data,AdatpterItemType.ITEM_TYPE_LIVE_SEND_PROP)
                }else{
                    ToastUtils.showShortFormattedMessage(mContext, "请选择送的人")
                }
            }
        }
        val indicator = binding.indicator
        val commonNavigator = CommonNavigator(mContext)
        // The adapter reads commonTitles on each call, so the tab count follows the list setPager
        // just built.
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return commonTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val navTabTitleModel = commonTitles[index]
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.run {
                    text = navTabTitleModel.name
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    typeface = Typeface.DEFAULT_BOLD
                    /**
                     * 字体颜色渐变
                     */
                    normalColor = Color.parseColor("#939BA4")
                    // Together with normalColor, this sets the two ends of the title's colour
                    // transition between unselected and selected.
                    selectedColor = commonNavigator.resources.getColor(R.color.white)
                    // Tapping a title moves the pager to that index. onPageSelected then updates
                    // currentPageIndex.
                    setOnClickListener {
                        binding.vpContent.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator colour is read from the supplied context, which must not be null
                // here.
                indicator.setColors(context!!.getColor(R.color.white))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        })
        indicator.setNavigator(commonNavigator)
        // The adapter gets a copy of the titles, so later edits to commonTitles do not change the
        // titles it was given.
        binding.vpContent.adapter = FragmentTabAdapter(childFragmentManager, fragmentList, ArrayList(commonTitles))
        binding.vpContent.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any page change re-evaluates the lucky, sticker and send-all controls for the new
            // tab.
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                showGiftBtns()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Keeps the indicator's scroll position and selection in step with ViewPager swipes.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent)

    }

    /**
     * liveState is lateinit, so onBindView must have assigned it before these observers are
     * registered. Both observers are tied to this fragment's lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        // The coin label mirrors roomTitle, which sendIMGift and the message-mode coin load both
        // update.
        liveState.roomTitle.observe(this) {
            binding.myCoinTv.text = it
        }
        // 麦位变化时更新幸运礼物按钮的显示
        liveState.userLevel.observe(this) {
            binding.luckyGiftBtn.apply {
                visibility = if(it > 2 && mConfig?.isMessageSend != true && (this@SendGiftDialog.currentPageIndex == 0))
                    View.VISIBLE else View.GONE
            }
        }
        return onCreateView
    }

    override fun addOnClick() {
        super.addOnClick()
        // The toggle must flip isSendAll before showGiftBtns runs, because showGiftBtns draws the
        // checkbox from it.
        binding.sendAllGrp.setOnClickListener {
            switchSendAll()
            showGiftBtns()
        }
        binding.luckyGiftBtn.setOnClickListener { WebViewDialog.forward(requireActivity(),WebUrls.boxPage) }
        binding.stickerGiftBtn.setOnClickListener { WebViewDialog.forward(requireActivity(),WebUrls.stickerRulePage) }
        // Toggles between selecting every recipient and none. The icon and tint are updated here,
        // not by the adaptor.
        binding.sendToAllBtn.setOnClickListener {
            //全选
            if(isSelectAll()){
                binding.sendToAllIv.setImageResource(R.drawable.sy_ic_live_voice_gift_qm_0)
                binding.sendToAllTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#CACACA"))
                sendToUserAdaptor.deselectAll()
            }else{
                binding.sendToAllIv.setImageResource(R.drawable.sy_ic_live_voice_gift_qm_1)
                binding.sendToAllTv.backgroundTintList = ColorStateList.valueOf(mContext.getColor(R.color.sy_global))
                sendToUserAdaptor.selectAll()
            }

        }
        // Closes the dialog before opening the top-up screen.
        binding.topupBtn.setOnClickListener {
            dismissAllowingStateLoss()
            RouteUtils.openChargeCoin(mContext)
        }
    }

    override fun btItemClick(view: View?, postion: Int, `object`: Any?, adatpterItemType: AdatpterItemType?) {
    }
    /**
     * Compares counts only. With no recipients it gives 0 == 0, so an empty list counts as all
     * selected.
     */
    fun isSelectAll():Boolean{
        val selected = sendToUserAdaptor.selectedUsers
        return selected.size == sendToUserAdaptor.items.size
    }
    /**
     * Receives every send request built in setPager.
     */
    var clickInterface: ItemClickListener? = null
    /**
     * Also notified for ordinary gift sends, next to clickInterface. It is skipped when null.
     */
    var imClickInterface: ItemClickListener? = null
    /**
     * Runs after onBindView has filled sendToList. It attaches the adaptor, may narrow the list to
     * toUser, and then syncs the select-all icon and the tab buttons.
     */
    override fun initView(view: View) {
        sendToUserAdaptor = LiveSelectUserAdaptor(mContext, sendToList, this)

        binding.userList.apply {
            adapter = sendToUserAdaptor
            // 为RecyclerView设置列表条目分隔线。
            this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(DefaultItemDecoration(0, 10, 2))
        }
        //送给单个用户，
        if(toUser!=null){
            setSingleUser()
        }else{
            setUserList()
        }
        // Covers a preselected single user and an empty list, both of which make isSelectAll true.
        if(isSelectAll()){
            binding.sendToAllIv.setImageResource(R.drawable.sy_ic_live_voice_gift_qm_1)
            binding.sendToAllTv.backgroundTintList = ColorStateList.valueOf(mContext.getColor(R.color.sy_global))
        }
        currentPageIndex = 0;
        showGiftBtns()
    }

    /**
     * Fills the config, binding, state and recipient list in that order. setPager and
     * setConfigData below need the binding and the state to exist.
     */
    override fun onBindView(view: View) {
        val serializable: Any? = arguments?.getSerializable(SendGiftConfig::class.qualifiedName)
        // A missing or wrong-typed argument falls back to a default config, so mConfig is non-null
        // from here on.
        mConfig  = if (serializable is SendGiftConfig) serializable else SendGiftConfig()
        binding = SendGiftDialogBinding.bind(view)
        // In message mode the dialog uses its own LiveState instead of the activity-scoped one, so
        // room data is not shared with the live screen.
        liveState = if (mConfig?.isMessageSend == true) LiveState()
        else ViewModelProvider(requireActivity())[LiveState::class.java]
        sendToList.clear()
        // The current user and empty seats are left out. Both lists are appended without merging,
        // so a user found in both appears twice.
        sendToList.addAll(liveState.micList?.value?.filter { it.uid!= AppConf.uid&&!it.checkEmpty() }?: listOf())
        sendToList.addAll(microMicState.micList.filter { it.uid!= AppConf.uid&&!it.checkEmpty()  })
        // setConfigData then clears and rebuilds the pages from config.titles.
        setPager()
        setConfigData()
        // In message mode there is no room feed, so the coin text is loaded here and routed
        // through roomTitle to the label.
        if(mConfig?.isMessageSend == true){
            imSendPropState.loadCoin {
                liveState.roomTitle.value = it
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        toUser=null
    }

    /**
     * Passes the combo serial to every GiftListFragment page. Lucky pages do not match the cast
     * and are skipped.
     */
    fun onLuckyComboSendSuccess(sn:String?){
        for( fg in fragmentList ){
            (fg as? GiftListFragment)?.onLuckyComboSendSuccess(sn)
        }
    }
    /**
     * Refreshes only the visible page. runCatching hides any exception, including an out-of-range
     * currentPageIndex.
     */
    fun refreshListData(){
        runCatching {
            when (val page = fragmentList[currentPageIndex]) {
                is SyBaseFragment -> page.refreshListData()
                is ListRefreshFragment -> page.refreshListData()
            }
        }
    }
    /**
     * Sends through mPresenter with a loading indicator that onFinish hides. On success it records
     * the gift in imSendPropState and shows the returned coin.
     */
    fun sendIMGift(reSendGift: ReSendGift) {
        this.showLoading()
        this.mPresenter.sendGift(reSendGift, object : HttpCallback<SendGiftModel>() {
            override fun onSuccess(model: SendGiftModel?, msg: String?, code: Int) {

                imSendPropState.sendGift(reSendGift)
                liveState.roomTitle.value = model?.coin
                // 如果是用了背包的道具，刷新背包
                if(reSendGift.isBackpack){
                    refreshListData()
                }
            }
            // Failure handling is left entirely to the base callback.
            override fun onFailure(model: SendGiftModel?, msg: String?, code: Int) {
                super.onFailure(model, msg, code)
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        })
    }
    /**
     * Receives the dialog window in onStart and null in onDestroyView, so a holder can track
     * whether the window exists.
     */
    var onWindowStateChanged:((Window?)->Unit)?=null
    override fun onDestroyView() {
        onWindowStateChanged?.invoke(null)
        super.onDestroyView()

    }


    override fun onStart() {
        super.onStart()
        onWindowStateChanged?.invoke(dialog?.window)
    }

    /**
     * Works out the tab from currentPageIndex. An index outside commonTitles gives a null tag,
     * which hides the lucky and sticker buttons and the send-all group. For example, on the
     * "backpack" tab only the send-all group is shown.
     */
    fun showGiftBtns(){
        val tag=kotlin.runCatching { commonTitles[currentPageIndex].navTabTitleId }.getOrNull()
        val currentUser= AppConf.currentUser
        // The lucky button also needs the current user to have reached the minimum level and the
        // dialog to be outside message mode.
        binding.luckyGiftBtn.visibility = if(tag==GiftListFragment.GIFT_TYPE&& currentUser?.reachedMinLevel()==true&& mConfig?.isMessageSend != true) View.VISIBLE else  View.GONE
        binding.stickerGiftBtn.visibility = if(tag=="sticker") View.VISIBLE else  View.GONE
        if(tag=="backpack"){
            binding.sendAllGrp.visibility = View.VISIBLE
        }else{
            // Leaving the backpack tab turns send-all off so it cannot carry over to other tabs.
            this.isSendAll = false
            binding.sendAllGrp.visibility = View.GONE
        }
        if (!this.isSendAll) {
            binding.sendAllGrp.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#333333"));
            binding.sendAllIv.setImageResource(R.mipmap.sy_checkbox_0)
        } else {
            binding.sendAllIv.setImageResource(R.mipmap.sy_ic_checked)
            binding.sendAllGrp.backgroundTintList = ColorStateList.valueOf(mContext.getColor(R.color.live_select_user))
        }


    }
    /**
     * If toUser is the current user, the list is left unchanged. Otherwise the list becomes that
     * one user, and toggleSelection(0) selects it.
     */
    private fun setSingleUser(){
        this.toUser?.let { tos->
            if(tos.isMe()){
                return
            }
            sendToList.clear()
            sendToList.add(tos)
            sendToUserAdaptor.toggleSelection(0)
        }
    }
    /**
     * Only redraws the list that onBindView already filled.
     */
    private fun setUserList(){
        sendToUserAdaptor.notifyDataSetChanged()
    }
    /**
     * Only flips the flag. The caller must run showGiftBtns afterwards to update the UI.
     */
    private fun switchSendAll() {
        this.isSendAll = !this.isSendAll
    }
}
