/*
 * Wraps the app's HTTP service calls in one presenter class. Each public method takes a request
 * body or plain arguments and builds any body it needs. It then passes an apiService call and a
 * subscriber to subscribe2, both inherited from BasePresenter. Most methods get that subscriber
 * from resolve, which forwards the start signal to the caller's HttpCallback and sends every
 * result through handleResponse. handleResponse gives the raw data, message and code to the
 * callback's receive, lets HttpResultMapper pick the callbacks to fire, and then calls onComplete
 * unless the mapper already signalled completion. Two methods supply a fresh callback of their own
 * instead of a caller's, and oneKeyLogin passes a UserInfoCallback instead of going through
 * resolve.
 */
package com.lj250.zhaozhi.sybase.manager

import com.lj250.bt.base.BasePresenter
import com.lj250.bt.base.KeysVo
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.http.ResultSubscriber
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import com.lj250.zhaozhi.sybase.model.CoronaUserBean
import com.lj250.zhaozhi.sybase.model.IMPowerModel
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.MicCoinData
import com.lj250.zhaozhi.sybase.model.NearbyUserBean
import com.lj250.zhaozhi.sybase.model.ReBuyVip
import com.lj250.zhaozhi.sybase.model.ReIMPower
import com.lj250.zhaozhi.sybase.model.ReIMSendRedPack
import com.lj250.zhaozhi.sybase.model.ReIMTakeRedPack
import com.lj250.zhaozhi.sybase.model.ReSyUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.model.UserHomePageBean
import com.lj250.zhaozhi.sybase.model.VipCenterModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syfest.fragment.QXLanternModel
import com.lj250.zhaozhi.syfest.model.CompleteQXLanternModel
import com.lj250.zhaozhi.syfest.model.QingYuanRankWrapper
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel
import com.lj250.zhaozhi.sygame.model.ReQYMB
import com.lj250.zhaozhi.syhome.fragment.ComplaintType
import com.lj250.zhaozhi.syhome.models.HomeAdModel
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel
import com.lj250.zhaozhi.syhome.models.HomeWalletModel
import com.lj250.zhaozhi.syhome.models.LiveFollowBean
import com.lj250.zhaozhi.syhome.models.SetAutoMicModel
import com.lj250.zhaozhi.syhome.models.request.ReAddFeedBack
import com.lj250.zhaozhi.syhome.models.request.ReDelFriend
import com.lj250.zhaozhi.syhome.models.request.ReLiveHomeIndex
import com.lj250.zhaozhi.syhome.models.request.ReNearbySearch
import com.lj250.zhaozhi.syhome.models.request.ReQueryFrd
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyInfo
import com.lj250.zhaozhi.sylive.model.ApplyMicBean
import com.lj250.zhaozhi.sylive.model.BonusResultBean
import com.lj250.zhaozhi.sylive.model.BuyOptionItem
import com.lj250.zhaozhi.sylive.model.CheckOwnStatusModel
import com.lj250.zhaozhi.sylive.model.CoinModel
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.CreateLiveModel
import com.lj250.zhaozhi.sylive.model.EndLiveModel
import com.lj250.zhaozhi.sylive.model.InviteUserBean
import com.lj250.zhaozhi.sylive.model.LiveContributeRankTotalModel
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.model.LuckyExchangeModel
import com.lj250.zhaozhi.sylive.model.LuckyGiftModel
import com.lj250.zhaozhi.sylive.model.LuckyRankItemModel
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.model.OrderSongListModel
import com.lj250.zhaozhi.sylive.model.PKUserListModel
import com.lj250.zhaozhi.sylive.model.ReAddCorona
import com.lj250.zhaozhi.sylive.model.ReAddPhoto
import com.lj250.zhaozhi.sylive.model.ReBuyLiveTime
import com.lj250.zhaozhi.sylive.model.ReChatBean
import com.lj250.zhaozhi.sylive.model.ReCheckLive
import com.lj250.zhaozhi.sylive.model.ReCreateRoom
import com.lj250.zhaozhi.sylive.model.ReEndLive
import com.lj250.zhaozhi.sylive.model.ReEnterRoom
import com.lj250.zhaozhi.sylive.model.ReExchangeBeanOrBuy
import com.lj250.zhaozhi.sylive.model.ReGiftList
import com.lj250.zhaozhi.sylive.model.ReInviteList
import com.lj250.zhaozhi.sylive.model.ReLinkMicPKStart
import com.lj250.zhaozhi.sylive.model.ReLinkMicSelectPKSide
import com.lj250.zhaozhi.sylive.model.ReLiveContribution
import com.lj250.zhaozhi.sylive.model.ReMicroApply
import com.lj250.zhaozhi.sylive.model.ReMicroInvite
import com.lj250.zhaozhi.sylive.model.ReNineRoomCamCtr
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.model.ReOperateRhythm
import com.lj250.zhaozhi.sylive.model.ReOptSong
import com.lj250.zhaozhi.sylive.model.RePKHandleInvite
import com.lj250.zhaozhi.sylive.model.RePKInvite
import com.lj250.zhaozhi.sylive.model.RePKUserList
import com.lj250.zhaozhi.sylive.model.ReQueryLuckyRank
import com.lj250.zhaozhi.sylive.model.ReRandomSide
import com.lj250.zhaozhi.sylive.model.ReSendGift
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift
import com.lj250.zhaozhi.sylive.model.ReSendProp
import com.lj250.zhaozhi.sylive.model.ReUpdateAlias
import com.lj250.zhaozhi.sylive.model.RoomContentModel
import com.lj250.zhaozhi.sylive.model.SendGiftModel
import com.lj250.zhaozhi.sylive.model.WishListBean
import com.lj250.zhaozhi.sylive.model.ninepk.ReNinePkConfirm
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean
import com.lj250.zhaozhi.sylive.model.tricky.ReAddTrickyOrder
import com.lj250.zhaozhi.sylive.model.tricky.ReEditTrickyContent
import com.lj250.zhaozhi.sylive.model.tricky.ReOperateOrder
import com.lj250.zhaozhi.sylive.model.tricky.ReOptTrickySwitch
import com.lj250.zhaozhi.sylive.model.tricky.ReQueryInLive
import com.lj250.zhaozhi.sylive.model.tricky.TrickyOrderWrapper
import com.lj250.zhaozhi.sylive.state.ReRedPackResult
import com.lj250.zhaozhi.sylive.state.ReReportAudienceFace
import com.lj250.zhaozhi.sylive.state.ReReportFace
import com.lj250.zhaozhi.sylive.state.ReSendRedPack
import com.lj250.zhaozhi.sylive.state.RedPackBase
import com.lj250.zhaozhi.sylive.state.RobRedPackModel
import com.lj250.zhaozhi.sylive.state.RobRedPackResult
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel
import com.lj250.zhaozhi.sylogin.models.request.ReBindInviteCode
import com.lj250.zhaozhi.sylogin.models.request.ReOneKeyLogin
import com.lj250.zhaozhi.sylogin.models.request.ReSendCode
import com.lj250.zhaozhi.sylogin.models.request.ReUpdateInfo
import com.lj250.zhaozhi.sylogin.models.request.ReVerifyCode
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel
import com.lj250.zhaozhi.brivodor.model.AuthInfo
import com.lj250.zhaozhi.brivodor.model.FaceParamModel
import com.lj250.zhaozhi.brivodor.model.GetRealNameInfoModel
import com.lj250.zhaozhi.brivodor.model.GuardianWrapper
import com.lj250.zhaozhi.brivodor.model.InfoConfigModel
import com.lj250.zhaozhi.brivodor.model.MyDecoModels
import com.lj250.zhaozhi.brivodor.model.MyIndexModel
import com.lj250.zhaozhi.brivodor.model.ReBindAliWx
import com.lj250.zhaozhi.brivodor.model.ReFaceParam
import com.lj250.zhaozhi.brivodor.model.ReFaceSuc
import com.lj250.zhaozhi.brivodor.model.ReQueryDeco
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel
import com.lj250.zhaozhi.brivodor.model.UserPrivacyModel
import com.lj250.zhaozhi.sywallet.model.BankCardModel
import com.lj250.zhaozhi.sywallet.model.BuyCoinModel
import com.lj250.zhaozhi.sywallet.model.InviteTotalModel
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusRichModel
import com.lj250.zhaozhi.sywallet.model.ReBuyCoin
import com.lj250.zhaozhi.sywallet.model.ReBuyItemSearchUser
import com.lj250.zhaozhi.sywallet.model.ReExchange
import com.lj250.zhaozhi.sywallet.model.ReMemberIncome
import com.lj250.zhaozhi.sywallet.model.ReQueryLiveBonus
import com.lj250.zhaozhi.sywallet.model.ReQueryTransList
import com.lj250.zhaozhi.sywallet.model.ReQueryWalletInfo
import com.lj250.zhaozhi.sywallet.model.ReSearchTeamMember
import com.lj250.zhaozhi.sywallet.model.ReWxWithdraw
import com.lj250.zhaozhi.sywallet.model.SyExchangeModel
import com.lj250.zhaozhi.sywallet.model.SyMyInviteModel
import com.lj250.zhaozhi.sywallet.model.SyReBuyItem
import com.lj250.zhaozhi.sywallet.model.SyReUseItem
import com.lj250.zhaozhi.sywallet.model.SyReWithdraw
import com.lj250.zhaozhi.sywallet.model.SyRechargeModel
import com.lj250.zhaozhi.sywallet.model.SyTransactionModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawInfoModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import com.lj250.zhaozhi.sywallet.model.TeamBriefBean
import com.lj250.zhaozhi.sywallet.model.TeamIncomeListWrapper
import com.lj250.zhaozhi.sywallet.model.TeamLiveDetailItemBean
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean
import capsuletoy.CapsuleToyConfigModel
import app.live.room.EditPenaltyBody
import lover.MyLoverModel

class ApiRequestRepository : BasePresenter<ApiResponseTag> {

    /**
     * Compile-time Int constants. Because they are const val, each use site gets the literal value
     * inlined, so code that reads them must be recompiled after any value here changes.
     */
    companion object {
        const val CODE_OK = 200
        const val CODE_305 = 305
        const val CODE_306 = 306
        const val CODE_307 = 307
        const val CODE_308 = 308
        const val CODE_310 = 310
        const val CODE_508 = 508
        const val CODE_400 = 400
        const val CODE_9100 = 9100
        const val CODE_309 = 309
        const val CODE_311 = 311
        /**
         * CODE_312_ALT and CODE_312 both hold 312, so a test against either name matches the same
         * code; changing one of them leaves the other as it was.
         */
        const val CODE_312_ALT = 312
        const val CODE_312 = 312
        const val CODE_567 = 567
        const val CODE_407 = 407
    }

    /**
     * Holds the same reference that the constructor passes to the BasePresenter superclass; it is
     * assigned once and never reassigned.
     */
    private val v: ApiResponseTag

    /**
     * The only constructor: it hands v to the superclass and also keeps it in the private field,
     * so both refer to one object.
     */
    constructor(v: ApiResponseTag) : super(v) {
        this.v = v
    }

    /**
     * Creates a new ResultSubscriber for each request, so no listener or state is shared between
     * calls. onStart forwards to listener.onRequestStart, and onResult sends everything to
     * handleResponse with the same listener, so every result callback the listener sees comes from
     * there. T ties the subscriber's data type to the listener's type, so a request typed
     * AuthInfo, for example, reaches onSuccess as AuthInfo with no cast in this class.
     */
    private fun <T> resolve(listener: HttpCallback<T>): ResultSubscriber<T> {
        return object : ResultSubscriber<T>() {
            override fun onStart() = listener.onRequestStart()

            /**
             * data and message arrive nullable and are passed on unchanged; any null check happens
             * in handleResponse's mapper, not here.
             */
            override fun onResult(data: T?, message: String?, code: Int) {
                handleResponse(data, message, code, listener)
            }
        }
    }

    /**
     * The outcome goes to a fresh ListCallback created here, so whoever calls this method gets no
     * success, error or completion signal back.
     */
    fun emitPlayGiftError(data: OnErrorEvent) {
        subscribe2(apiService.emitLog(data), resolve(ListCallback()))
    }

    /**
     * The handler is typed Any, so onSuccess receives the response data with no model applied;
     * callers must cast it themselves.
     */
    fun fetchStatus(httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.claimLiveTimeReward(), resolve(httpHandler))
    }

    /**
     * Takes no request body. checkLiveMicStatus and operateMicStatus also deliver
     * List<MicStatusBean>, but from different endpoints and with a ReCheckLive or ReOperateLive
     * body.
     */
    fun fetchMicStatusList(handler: HttpCallback<List<MicStatusBean>>) {
        subscribe2(apiService.fetchApplyMicList(), resolve(handler))
    }

    fun fetchAuthInfo(httpHandler: HttpCallback<AuthInfo>) {
        subscribe2(apiService.fetchAuthInfo(), resolve(httpHandler))
    }

    /**
     * fetchGiftCatalog and fetchGiftsForCoin deliver the same List<LiveGiftModel> type from other
     * endpoints, so one list adapter can show any of the three results.
     */
    fun fetchLiveGifts(handler: HttpCallback<List<LiveGiftModel>>) {
        subscribe2(apiService.fetchBackpackGifts(), resolve(handler))
    }

    fun fetchBankCardList(handler: HttpCallback<List<BankCardModel>>) {
        subscribe2(apiService.fetchBankList(), resolve(handler))
    }

    /**
     * ReQueryUser is the body for seven methods here: searchUsers, queryUserList,
     * fetchUserHomePage, fetchUserItems, queryUserAction, queryUser and queryUserInfo. Each sends
     * it to a different apiService endpoint, so the method you call decides the request and the
     * body alone does not.
     */
    fun searchUsers(query: ReQueryUser, httpHandler: HttpCallback<List<SyUserBean>>) {
        subscribe2(apiService.fetchBlackList(query), resolve(httpHandler))
    }

    /**
     * The list is typed List<Any>, so its elements reach onSuccess untyped and any field access
     * needs a cast by the caller.
     */
    fun queryUserList(query: ReQueryUser, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.checkCanSendMsg(query), resolve(httpHandler))
    }

    /**
     * Shares the ReQueryWalletInfo body type with exchangeCoins, which sends it to
     * fetchExchangeIndex and expects SyExchangeModel instead.
     */
    fun fetchWithdrawInfo(body: ReQueryWalletInfo, httpHandler: HttpCallback<SyWithdrawInfoModel>) {
        subscribe2(apiService.fetchCashIndex(body), resolve(httpHandler))
    }

    fun fetchCoinBalance(httpHandler: HttpCallback<CoinModel>) {
        subscribe2(apiService.fetchCoin(), resolve(httpHandler))
    }

    fun fetchCoronaUsers(req: ReOperateLive, handler: HttpCallback<List<CoronaUserBean>>) {
        subscribe2(apiService.fetchCoronaList(req), resolve(handler))
    }

    /**
     * Sends no body. The handler's CreateLiveModel type decides how the response data is typed
     * when handleResponse passes it to onSuccess.
     */
    fun createLive(httpHandler: HttpCallback<CreateLiveModel>) {
        subscribe2(apiService.fetchCreateTypes(), resolve(httpHandler))
    }

    /**
     * Uses the same ReQueryDeco body as fetchMyDecorations, but that method expects
     * List<MyDecoModels> rather than List<ShopDecoModel>.
     */
    fun fetchShopDecorations(
        query: ReQueryDeco,
        httpHandler: HttpCallback<List<ShopDecoModel>>
    ) {
        subscribe2(apiService.fetchPropList(query), resolve(httpHandler))
    }

    fun fetchWithdrawMethods(httpHandler: HttpCallback<List<SyWithdrawMethodModel>>) {
        subscribe2(apiService.fetchTimeTypes2(), resolve(httpHandler))
    }

    fun fetchInfoConfig(httpHandler: HttpCallback<InfoConfigModel>) {
        subscribe2(apiService.fetchInfoConfig(), resolve(httpHandler))
    }

    /**
     * The caller builds the ReFaceParam; this method only forwards it, and reportFaceSuccess later
     * sends a separate ReFaceSuc body to updateAuthStatus.
     */
    fun fetchFaceParam(reFaceParam: ReFaceParam, httpHandler: HttpCallback<FaceParamModel>) {
        subscribe2(apiService.fetchFaceAuthParams(reFaceParam), resolve(httpHandler))
    }

    fun fetchComplaintTypes(handler: HttpCallback<List<ComplaintType>>) {
        subscribe2(apiService.fetchFeedbackTypes(), resolve(handler))
    }

    fun fetchGiftCatalog(handler: HttpCallback<List<LiveGiftModel>>) {
        subscribe2(apiService.fetchGiftInfo(), resolve(handler))
    }

    /**
     * Delivers LiveTopUserBean items, the same type fetchLiveTopUsers returns for a ReOperateLive
     * body, so both results can share one item layout.
     */
    fun fetchGiftTopUsers(req: ReGiftList, handler: HttpCallback<List<LiveTopUserBean>>) {
        subscribe2(apiService.fetchSendGiftList(req), resolve(handler))
    }

    /**
     * robRedPackModel takes the same ReRedPackResult body but calls grabRedPack and expects
     * RobRedPackModel. Callers must choose the method that matches the result type they read.
     */
    fun robRedPack(req: ReRedPackResult, httpHandler: HttpCallback<RobRedPackResult>) {
        subscribe2(apiService.fetchGrabLog(req), resolve(httpHandler))
    }

    fun fetchItemList(httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.fetchIncomeReward(), resolve(httpHandler))
    }

    /**
     * fetchLiveBonusRich, fetchLiveBonusDetail and queryLiveBonus all take ReQueryLiveBonus and
     * deliver LiveTimeBonusRichModel. Each calls a different endpoint, so one parser works for all
     * three responses.
     */
    fun fetchLiveBonusRich(
        body: ReQueryLiveBonus,
        httpHandler: HttpCallback<LiveTimeBonusRichModel>
    ) {
        subscribe2(apiService.fetchIncomeRewardList(body), resolve(httpHandler))
    }

    fun fetchHomeSquare(
        query: ReLiveHomeIndex,
        httpHandler: HttpCallback<List<HomeSquareItemModel>>
    ) {
        subscribe2(apiService.fetchLiveHomeIndex(query), resolve(httpHandler))
    }

    /**
     * searchNearbyUsers takes the same ReNearbySearch body but calls apiService.searchUsers and
     * delivers SyUserBean items instead of NearbyUserBean.
     */
    fun searchNearby(
        query: ReNearbySearch,
        httpHandler: HttpCallback<List<NearbyUserBean>>
    ) {
        subscribe2(apiService.fetchNearbyUsers(query), resolve(httpHandler))
    }

    fun searchNearbyUsers(query: ReNearbySearch, httpHandler: HttpCallback<List<SyUserBean>>) {
        subscribe2(apiService.searchUsers(query), resolve(httpHandler))
    }

    /**
     * The body is ReLiveContribution, not the ReOperateLive used by most live-room methods here.
     */
    fun fetchLiveContributeRank(reOptLive: ReLiveContribution, handler: HttpCallback<LiveContributeRankTotalModel>) {
        subscribe2(apiService.contributeScore(reOptLive), resolve(handler))
    }

    /**
     * ReOperateLive is the body for many live-room methods in this class, each with a different
     * endpoint and result type. Reusing one instance across calls sends the same field values to
     * every endpoint it is passed to.
     */
    fun operateLive(bean: ReOperateLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.closeMic(bean), resolve(handler))
    }

    fun fetchLiveFollow(bean: SyReBaseModel, handler: HttpCallback<LiveFollowBean>) {
        subscribe2(apiService.fetchLiveFollow(bean), resolve(handler))
    }

    fun fetchInviteList(reInviteList: ReInviteList, handler: HttpCallback<List<InviteUserBean>>) {
        subscribe2(apiService.fetchInviteMicList(reInviteList), resolve(handler))
    }

    /**
     * Sends no body; fetchItemList, fetchSomeList and fetchRhythmList also take only a handler and
     * deliver List<Any>.
     */
    fun fetchListPlain(httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.fetchTimeReward(), resolve(httpHandler))
    }

    fun fetchLiveBonusDetail(body: ReQueryLiveBonus, httpHandler: HttpCallback<LiveTimeBonusRichModel>) {
        subscribe2(apiService.fetchLiveTimeRewardList(body), resolve(httpHandler))
    }

    fun fetchLuckyExchange(httpHandler: HttpCallback<LuckyExchangeModel>) {
        subscribe2(apiService.fetchLuckyExchangeInfo(), resolve(httpHandler))
    }

    fun fetchLuckyGifts(httpHandler: HttpCallback<List<LuckyGiftModel>>) {
        subscribe2(apiService.fetchLuckyGifts(), resolve(httpHandler))
    }

    fun fetchLuckyRank(body: ReQueryLuckyRank, httpHandler: HttpCallback<List<LuckyRankItemModel>>) {
        subscribe2(apiService.fetchLuckyContribution(body), resolve(httpHandler))
    }

    fun fetchTeamIncomeDetails(body: ReMemberIncome, handler: HttpCallback<List<TeamLiveDetailItemBean>>) {
        subscribe2(apiService.fetchTeamLiveIncome(body), resolve(handler))
    }

    /**
     * fetchTeamIncomeDetails takes the same ReMemberIncome body but delivers a plain
     * List<TeamLiveDetailItemBean> instead of a TeamIncomeListWrapper.
     */
    fun fetchTeamIncomeList(body: ReMemberIncome, handler: HttpCallback<TeamIncomeListWrapper>) {
        subscribe2(apiService.fetchTeamUserIncome(body), resolve(handler))
    }

    /**
     * ReCheckLive is also the body for checkLive, fetchCheckLiveList and checkLiveRoom; this is
     * the only one of them that delivers MicStatusBean items.
     */
    fun checkLiveMicStatus(bean: ReCheckLive, handler: HttpCallback<List<MicStatusBean>>) {
        subscribe2(apiService.fetchMicList(bean), resolve(handler))
    }

    fun operateMicStatus(bean: ReOperateLive, handler: HttpCallback<List<MicStatusBean>>) {
        subscribe2(apiService.fetchMicUserList(bean), resolve(handler))
    }

    fun fetchHomeConfig(httpHandler: HttpCallback<MyLoverModel>) {
        subscribe2(apiService.fetchMyLover(), resolve(httpHandler))
    }

    fun fetchMyDecorations(
        query: ReQueryDeco, httpHandler: HttpCallback<List<MyDecoModels>>
    ) {
        subscribe2(apiService.fetchMyProps(query), resolve(httpHandler))
    }

    fun fetchFriends(
        req: ReQueryFrd, httpHandler: HttpCallback<List<SyUserBean>>
    ) {
        subscribe2(apiService.fetchFriends(req), resolve(httpHandler))
    }

    /**
     * SyReBaseModel is the body here and in fetchLiveFollow, fetchTeamMembers, fetchSignedString,
     * fetchInviteTotal and fetchMyInvite. checkVersion and fetchHomeAds build their own instance
     * instead of taking one.
     */
    fun fetchGuardians(req: SyReBaseModel, httpHandler: HttpCallback<GuardianWrapper>) {
        subscribe2(apiService.fetchMyGuardians(req), resolve(httpHandler))
    }

    fun fetchMyIndex(httpHandler: HttpCallback<MyIndexModel>) {
        subscribe2(apiService.fetchUserIndex(), resolve(httpHandler))
    }

    fun fetchLiveTopUsers(operateLive: ReOperateLive, handler: HttpCallback<List<LiveTopUserBean>>) {
        subscribe2(apiService.fetchOnlineUsers(operateLive), resolve(handler))
    }

    fun fetchPrivacySettings(httpHandler: HttpCallback<UserPrivacyModel>) {
        subscribe2(apiService.fetchPrivacyStatus(), resolve(httpHandler))
    }

    fun fetchLanterns(httpHandler: HttpCallback<List<QXLanternModel>>) {
        subscribe2(apiService.fetchLampInfo(), resolve(httpHandler))
    }

    fun fetchQingYuanRank(httpHandler: HttpCallback<QingYuanRankWrapper>) {
        subscribe2(apiService.fetchLoverRank(), resolve(httpHandler))
    }

    /**
     * Delivers CapsuleToyConfigModel from fetchCapsuleToyConfig; the handler type must match this
     * model or the data will not fit the callback.
     */
    fun fetchSettingsModel(handler: HttpCallback<CapsuleToyConfigModel>) {
        subscribe2(apiService.fetchCapsuleToyConfig(), resolve(handler))
    }

    fun fetchRealNameInfo(httpHandler: HttpCallback<GetRealNameInfoModel>) {
        subscribe2(apiService.fetchRealNameAuth(), resolve(httpHandler))
    }

    fun fetchRechargeInfo(httpHandler: HttpCallback<SyRechargeModel>) {
        subscribe2(apiService.fetchRechargeIndex(), resolve(httpHandler))
    }

    /**
     * RedPackBase is the body type here, separate from ReRedPackResult used by the two rob methods
     * and ReSendRedPack used by sendRedPackList.
     */
    fun fetchRedPacks(req: RedPackBase, httpHandler: HttpCallback<List<RedPackBean>>) {
        subscribe2(apiService.fetchRedPacketList(req), resolve(httpHandler))
    }

    fun fetchBonusResult(handler: HttpCallback<BonusResultBean>) {
        subscribe2(apiService.claimRedRainPrize(), resolve(handler))
    }

    fun fetchSomeList(httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.claimTeamIncome(), resolve(httpHandler))
    }

    fun fetchRoomContent(body: ReOperateLive, httpHandler: HttpCallback<RoomContentModel>) {
        subscribe2(apiService.fetchRoomContent(body), resolve(httpHandler))
    }

    /**
     * Wraps the raw phone string in ReSendCode with no format or empty check here. sendPhoneCode
     * builds the same wrapper for sendSmsCode but expects Any, not FetchCodeModel.
     */
    fun requestSmsCode(phone: String, httpHandler: HttpCallback<FetchCodeModel>) {
        subscribe2(apiService.fetchSmsCode(ReSendCode(phone)), resolve(httpHandler))
    }

    fun fetchOrderSongs(reOptLive: ReOperateLive, handler: HttpCallback<OrderSongListModel>) {
        subscribe2(apiService.fetchSongList(reOptLive), resolve(handler))
    }

    fun fetchGiftsForCoin(handler: HttpCallback<List<LiveGiftModel>>) {
        subscribe2(apiService.fetchStickerGifts(), resolve(handler))
    }

    fun fetchTeamBrief(httpHandler: HttpCallback<TeamBriefBean>) {
        subscribe2(apiService.fetchTeamIncome(), resolve(httpHandler))
    }

    /**
     * fetchTeamMembers also delivers List<TeamMemberBean>, but it takes a SyReBaseModel body and
     * calls fetchTeamUsers.
     */
    fun searchTeamMembers(body: ReSearchTeamMember, httpHandler: HttpCallback<List<TeamMemberBean>>) {
        subscribe2(apiService.fetchTeamList(body), resolve(httpHandler))
    }

    fun fetchTeamMembers(body: SyReBaseModel, httpHandler: HttpCallback<List<TeamMemberBean>>) {
        subscribe2(apiService.fetchTeamUsers(body), resolve(httpHandler))
    }

    fun fetchTransactions(query: ReQueryTransList, httpHandler: HttpCallback<List<SyTransactionModel>>) {
        subscribe2(apiService.fetchTransactionDetail(query), resolve(httpHandler))
    }

    /**
     * The nullable id goes into ReAddTrickyOrder as is, so a null id still sends a request.
     * addTrickyOrder takes a ready-made ReAddTrickyOrder and sends it to addTrickyWheelOrder
     * instead.
     */
    fun createTrickyOrder(id: String?, httpHandler: HttpCallback<TrickyOrderWrapper>) {
        subscribe2(apiService.fetchTrickyWheelList(ReAddTrickyOrder(id)), resolve(httpHandler))
    }

    /**
     * As in createTrickyOrder, a null id is wrapped in ReQueryInLive and sent without a check.
     */
    fun fetchTrickyInfo(id: String?, httpHandler: HttpCallback<TrickyInfo>) {
        subscribe2(apiService.fetchTrickyWheel(ReQueryInLive(id)), resolve(httpHandler))
    }

    fun fetchUserHomePage(query: ReQueryUser, httpHandler: HttpCallback<UserHomePageBean>) {
        subscribe2(apiService.fetchHomePage(query), resolve(httpHandler))
    }

    fun fetchMicCoin(operateLive: ReOperateLive, handler: HttpCallback<MicCoinData>) {
        subscribe2(apiService.fetchUserScoreList(operateLive), resolve(handler))
    }

    /**
     * The handler is typed String, so onSuccess gets the response data as a String rather than as
     * a model.
     */
    fun fetchSignedString(body: SyReBaseModel, httpHandler: HttpCallback<String>) {
        subscribe2(apiService.fetchCloudSignature(body), resolve(httpHandler))
    }

    fun fetchVipCenter(httpHandler: HttpCallback<VipCenterModel>) {
        subscribe2(apiService.fetchMemberCenter(), resolve(httpHandler))
    }

    /**
     * Builds a fresh KeysVo for each call, so callers cannot put fields into this request.
     */
    fun fetchHomeWallet(httpHandler: HttpCallback<HomeWalletModel>) {
        subscribe2(apiService.fetchWalletIndex(KeysVo()), resolve(httpHandler))
    }

    fun fetchWishList(reOptLive: ReOperateLive, handler: HttpCallback<List<WishListBean>>) {
        subscribe2(apiService.fetchWishGifts(reOptLive), resolve(handler))
    }

    fun withdrawToWechat(body: ReWxWithdraw, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.wxWithdraw(body), resolve(httpHandler))
    }

    fun robRedPackModel(req: ReRedPackResult, httpHandler: HttpCallback<RobRedPackModel>) {
        subscribe2(apiService.grabRedPack(req), resolve(httpHandler))
    }

    fun operateLiveAction(body: ReOperateLive, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.handleMicApply(body), resolve(httpHandler))
    }

    /**
     * 统一处理响应
     */
    fun <T> handleResponse(
        data: T?,
        message: String?,
        code: Int,
        httpHandler: HttpCallback<T>
    ) {
        // Set only by the wrapper's onComplete below. It lets the method tell whether
        // HttpResultMapper signalled completion while handleResult was running.
        var completeCalled = false
        // receive runs first and for every response, whatever the code, with data still nullable.
        // Logic placed in receive therefore also sees failed responses before any mapped callback
        // fires.
        httpHandler.receive(data, message, code)
        // HttpResultMapper gets a wrapper, not the caller's handler. Callbacks overridden below
        // are forwarded one to one, and any other HttpCallback method the mapper calls runs the
        // wrapper's inherited version, so it never reaches the caller.
        HttpResultMapper.handleResult(code, message, data, object : HttpCallback<T>() {
            // This override does not forward the call. If the mapper calls onComplete, the
            // caller's onComplete is not called from this method at all.
            override fun onComplete() {
                completeCalled = true
            }
            override fun onCheckUser() {
                httpHandler.onCheckUser()
            }
            override fun onHandleToast(msg: String) {
                httpHandler.onHandleToast(msg)
            }
            // Here data is the non-null T chosen by the mapper, unlike the nullable data given to
            // receive above.
            override fun onSuccess(data: T) {
                httpHandler.onSuccess(data)
            }
            override fun onAppError() {
                httpHandler.onAppError()
            }
            override fun onBindingPhone() {
                httpHandler.onBindingPhone()
            }
            override fun onBannedUser(msg: String?) {
                httpHandler.onBannedUser(msg)
            }
            // The response code is passed through with the message, so the caller can tell which
            // code led to this callback.
            override fun onComparisonError(code: Int, msg: String?) {
                httpHandler.onComparisonError(code, msg)
            }
            override fun onUseVip() {
                httpHandler.onUseVip()
            }
            // Forwards the nullable data along with the code, so an error handler can still read a
            // partial payload.
            override fun onError(code: Int, data: T?, msg: String) {
                httpHandler.onError(code, data, msg)
            }
            override fun onLoadingShow() {
                httpHandler.onLoadingShow()
            }
        })
        // This check runs once, right after handleResult returns, so it only sees onComplete calls
        // made before then. If the mapper called onComplete later, the flag would be set too late
        // and the caller would already have received onComplete here.
        if (!completeCalled) {
            httpHandler.onComplete()
        }
    }

    /**
     * A null id is wrapped in ReIMPower and sent unchecked.
     */
    fun fetchImPower(id: String?, httpHandler: HttpCallback<IMPowerModel>) {
        subscribe2(apiService.fetchMessagePower(ReIMPower(id)), resolve(httpHandler))
    }

    /**
     * The result type is ReIMTakeRedPack, the same type takeRedPack accepts as its body, so a
     * successful result can be passed straight to takeRedPack.
     */
    fun sendRedPack(body: ReIMSendRedPack, httpHandler: HttpCallback<ReIMTakeRedPack>) {
        subscribe2(apiService.sendImRedPack(body), resolve(httpHandler))
    }

    fun takeRedPack(body: ReIMTakeRedPack, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.takeRedPack(body), resolve(httpHandler))
    }

    fun fetchInviteTotal(reBaseModel: SyReBaseModel, httpHandler: HttpCallback<InviteTotalModel>) {
        subscribe2(apiService.fetchInviteProfit(reBaseModel), resolve(httpHandler))
    }

    fun submitLiveRequest(req: ReOperateLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.inviteMic(req), resolve(handler))
    }

    /**
     * ReNinePkConfirm is a dedicated body type; the other nine-room methods here use
     * ReNineRoomCamCtr or take no body.
     */
    fun confirmNinePk(bean: ReNinePkConfirm, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.confirmNinePkTeam(bean), resolve(httpHandler))
    }

    /**
     * Takes no body; each call is an independent request with no state kept in this class between
     * calls.
     */
    fun triggerAction(httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.keepLiveAlive(), resolve(httpHandler))
    }

    fun checkLive(bean: ReCheckLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.leaveRoom(bean), resolve(handler))
    }

    fun fetchLiveList(bean: ReOperateLive, handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.forbidSpeak(bean), resolve(handler))
    }

    fun fetchLiveListByOperate(bean: ReOperateLive, handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.kickRoom(bean), resolve(handler))
    }

    /**
     * ReBindAliWx is also the body for bindAliWxAccount, which calls bindAlipay, and for
     * unbindAliWx, which calls bindWechat. Only this method delivers a SyUserBean; the other two
     * deliver Any.
     */
    fun bindAliWx(req: ReBindAliWx, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.loginByWechat(req), resolve(httpHandler))
    }

    fun fetchOperateList(body: ReOperateLive, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.connectApply(body), resolve(httpHandler))
    }

    fun fetchOperateItems(body: ReOperateLive, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.disConnect(body), resolve(httpHandler))
    }

    /**
     * This is the only ReOperateLive method here whose list items have a model,
     * MicroMicStatusBean; the neighbouring ReOperateLive methods deliver List<Any>.
     */
    fun fetchMicroStatus(body: ReOperateLive, httpHandler: HttpCallback<List<MicroMicStatusBean>>) {
        subscribe2(apiService.getConnectList(body), resolve(httpHandler))
    }

    fun applyMicro(body: ReMicroApply, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.connectHandleApply(body), resolve(httpHandler))
    }

    fun inviteMicro(body: ReMicroInvite, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.connectHandleInvite(body), resolve(httpHandler))
    }

    fun fetchUserItems(body: ReQueryUser, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.inviteUserConnect(body), resolve(httpHandler))
    }

    fun fetchOperateRecords(
        body: ReOperateLive,
        httpHandler: HttpCallback<List<Any>>
    ) {
        subscribe2(apiService.setCameraStatus(body), resolve(httpHandler))
    }

    fun fetchMyInvite(reBaseModel: SyReBaseModel, httpHandler: HttpCallback<SyMyInviteModel>) {
        subscribe2(apiService.fetchMyInvite(reBaseModel), resolve(httpHandler))
    }

    fun controlNineRoomCamera(body: ReNineRoomCamCtr, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.setMicCamera(body), resolve(httpHandler))
    }

    fun fetchCheckLiveList(bean: ReCheckLive, handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.fetchEnterRoomMsg(bean), resolve(handler))
    }

    fun fetchAckStatus(handler: HttpCallback<Any>) {
        subscribe2(apiService.oneClickInvite(), resolve(handler))
    }

    /**
     * The token is wrapped in ReOneKeyLogin. Instead of resolve, the subscriber is a
     * UserInfoCallback built from httpHandler and this repository, so onRequestStart and
     * handleResponse are applied only if that class calls them.
     */
    fun oneKeyLogin(phoneToken: String, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.oneKeyLogin(ReOneKeyLogin(phoneToken)), UserInfoCallback(httpHandler, this))
    }

    /**
     * Returns a single PlayQYMBModel with no body, while fetchQymbList sends a ReQYMB body and
     * returns a list of the same model.
     */
    fun fetchPlayQymb(handler: HttpCallback<PlayQYMBModel>) {
        subscribe2(apiService.payMystical(), resolve(handler))
    }

    /**
     * shuffleSide takes the same ReRandomSide body but calls teamRandConnect.
     */
    fun randomSide(reRandomSide: ReRandomSide, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.exitGroup(reRandomSide), resolve(httpHandler))
    }

    fun handlePkInvite(body: RePKHandleInvite, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.handleInvite(body), resolve(httpHandler))
    }

    fun sendPkInvite(body: RePKInvite, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.applyConnect(body), resolve(httpHandler))
    }

    fun selectPkSide(body: ReLinkMicSelectPKSide, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.selectTeam(body), resolve(httpHandler))
    }

    fun startLinkMicPk(body: ReLinkMicPKStart, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.startPk(body), resolve(httpHandler))
    }

    fun fetchLinkMicList(httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.randConnect(), resolve(httpHandler))
    }

    fun shuffleSide(reRandomSide: ReRandomSide, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.teamRandConnect(reRandomSide), resolve(httpHandler))
    }

    fun completeLantern(req: CompleteQXLanternModel, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.receiveLoverReward(req), resolve(httpHandler))
    }

    fun fetchQymbList(body: ReQYMB, httpHandler: HttpCallback<List<PlayQYMBModel>>) {
        subscribe2(apiService.payCapsuleToy(body), resolve(httpHandler))
    }

    /**
     * Delivers SyExchangeModel for a ReQueryWalletInfo body; the actual coin exchange goes through
     * exchange, which takes a ReExchange body.
     */
    fun exchangeCoins(body: ReQueryWalletInfo, httpHandler: HttpCallback<SyExchangeModel>) {
        subscribe2(apiService.fetchExchangeIndex(body), resolve(httpHandler))
    }

    fun reportAudienceFace(reReportAudienceFace: ReReportAudienceFace, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.fetchUserMicCameraStatus(reReportAudienceFace), resolve(httpHandler))
    }

    fun reportFace(reReportFace: ReReportFace, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.reportLiveStatus(reReportFace), resolve(httpHandler))
    }

    fun queryLiveBonus(body: ReQueryLiveBonus, httpHandler: HttpCallback<LiveTimeBonusRichModel>) {
        subscribe2(apiService.fetchRewardAccountList(body), resolve(httpHandler))
    }

    fun fetchPkUsers(data: RePKUserList, cb: HttpCallback<PKUserListModel>) {
        subscribe2(apiService.fetchPkUserList(data), resolve(cb))
    }

    fun sendChat(body: ReChatBean, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.sendChatMessage(body), resolve(httpHandler))
    }

    /**
     * buyItemAction takes the same SyReBuyItem body but calls buyProp, so two requests with one
     * body type can reach different endpoints.
     */
    fun buyItem(body: SyReBuyItem, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.sendProp(body), resolve(httpHandler))
    }

    /**
     * sendProp takes a ReSendProp body but also delivers SendGiftModel, so one success handler can
     * serve both.
     */
    fun sendGift(reSend: ReSendGift, handler: HttpCallback<SendGiftModel>) {
        subscribe2(apiService.sendGift(reSend), resolve(handler))
    }

    /**
     * CoinModel is also the result of fetchCoinBalance, exchangeBeanOrBuy and exchangeBeanForCoin,
     * so any of them can refresh the same balance display.
     */
    fun sendLuckyGift(body: ReSendLuckyGift, httpHandler: HttpCallback<CoinModel>) {
        subscribe2(apiService.sendLuckyGift(body), resolve(httpHandler))
    }

    fun sendProp(reSend: ReSendProp, handler: HttpCallback<SendGiftModel>) {
        subscribe2(apiService.sendLiveProp(reSend), resolve(handler))
    }

    fun sendRedPackList(req: ReSendRedPack, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.sendLiveRedPacket(req), resolve(httpHandler))
    }

    fun sendPhoneCode(phone: String, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.sendSmsCode(ReSendCode(phone)), resolve(httpHandler))
    }

    fun setAutoMic(body: ReOperateLive, httpHandler: HttpCallback<SetAutoMicModel>) {
        subscribe2(apiService.setAutoMicStatus(body), resolve(httpHandler))
    }

    fun fetchOperateData(data: ReOperateLive, cb: HttpCallback<List<Any>>) {
        subscribe2(apiService.setVoice(data), resolve(cb))
    }

    fun fetchPrivacyList(req: UserPrivacyModel, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.setPrivacy(req), resolve(httpHandler))
    }

    /**
     * The Boolean becomes an Int flag for ReOperateRhythm: true sends 1 and false sends 0.
     */
    fun setRhythm(enabled: Boolean, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.setRhythmStatus(ReOperateRhythm(if (enabled) 1 else 0)), resolve(httpHandler))
    }

    fun fetchRhythmList(httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.logOff(), resolve(httpHandler))
    }

    /**
     * optSongAction takes the same ReOptSong body and calls endSong, so the method chosen decides
     * whether the song request is start or end.
     */
    fun optSong(reOptLive: ReOptSong, handler: HttpCallback<Any>) {
        subscribe2(apiService.startSong(reOptLive), resolve(handler))
    }

    /**
     * The handler is typed String, so the response data reaches onSuccess as a String.
     */
    fun fetchLiveString(body: ReOperateLive, httpHandler: HttpCallback<String>) {
        subscribe2(apiService.switchMusicPk(body), resolve(httpHandler))
    }

    fun fetchBankCardItems(body: BankCardModel, handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.addBankCard(body), resolve(handler))
    }

    fun toggleTricky(req: ReOptTrickySwitch, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.switchTrickyWheel(req), resolve(httpHandler))
    }

    fun queryUserAction(query: ReQueryUser, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.removeBlackUser(query), resolve(httpHandler))
    }

    fun fetchAction(httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.cancelLover(), resolve(httpHandler))
    }

    fun updateAlias(bean: ReUpdateAlias, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.updateAlias(bean), resolve(httpHandler))
    }

    /**
     * Delivers Any, while updateUserInfo takes a ReUpdateInfo body and delivers a SyUserBean.
     */
    fun updateUser(userBean: ReSyUserBean, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.updateUserInfo(userBean), resolve(httpHandler))
    }

    /**
     * createRoom, enterRoom and checkLiveRoom all deliver CreateEnterRoomResp, so one result
     * handler can cover all three.
     */
    fun createRoom(bean: ReCreateRoom, handler: HttpCallback<CreateEnterRoomResp>) {
        subscribe2(apiService.createRoom(bean), resolve(handler))
    }

    fun reportFaceSuccess(reFaceSuc: ReFaceSuc, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.updateAuthStatus(reFaceSuc), resolve(httpHandler))
    }

    fun updateUserInfo(body: ReUpdateInfo, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.updateLoginInfo(body), resolve(httpHandler))
    }

    fun useItem(query: SyReUseItem, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.useProp(query), resolve(httpHandler))
    }

    /**
     * Uses the same loginByVerifyCode endpoint as loginWithCode. The two differ only in the
     * ReVerifyCode built: here the code argument is an empty string, the third is null, then the
     * password and a fixed "1".
     */
    fun loginWithPassword(phone: String, password: String, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.loginByVerifyCode(ReVerifyCode(phone, "", null, password, "1")), resolve(httpHandler))
    }

    /**
     * Only phone and code are given to ReVerifyCode. verifyCode takes a full ReVerifyCode and
     * sends it to bindMobile instead.
     */
    fun loginWithCode(phone: String, code: String, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.loginByVerifyCode(ReVerifyCode(phone, code)), resolve(httpHandler))
    }

    fun addCorona(req: ReAddCorona, handler: HttpCallback<Any>) {
        subscribe2(apiService.addCrownedUser(req), resolve(handler))
    }

    fun exchange(reExchange: ReExchange, httpHandler: HttpCallback<List<Any>>) {
        subscribe2(apiService.exchangeCoin(reExchange), resolve(httpHandler))
    }

    fun addFeedback(body: ReAddFeedBack, handler: HttpCallback<Any>) {
        subscribe2(apiService.addFeedback(body), resolve(handler))
    }

    /**
     * Only the user's uid is sent. A null uid becomes an empty string, so the request still goes
     * out rather than failing here.
     */
    fun deleteFriend(user: SyUserBean, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.deleteFriend(ReDelFriend(user.uid ?: "")), resolve(httpHandler))
    }

    fun queryUser(query: ReQueryUser, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.addFriend(query), resolve(httpHandler))
    }

    fun submitRequest(body: EditPenaltyBody, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.editSinglePenalty(body), resolve(httpHandler))
    }

    /**
     * The list is wrapped in ReAddPhoto as given; an empty list still produces a request, and the
     * result is typed List<String>.
     */
    fun addPhotos(photos: List<String>, handler: HttpCallback<List<String>>) {
        subscribe2(apiService.addPhoto(ReAddPhoto(photos)), resolve(handler))
    }

    fun withdraw(query: SyReWithdraw, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.withdrawCash(query), resolve(httpHandler))
    }

    fun addTrickyOrder(req: ReAddTrickyOrder, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.addTrickyWheelOrder(req), resolve(httpHandler))
    }

    fun operateOrder(req: ReOperateOrder, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.editTrickyOrderStatus(req), resolve(httpHandler))
    }

    fun fetchOperateRhythmList(bean: ReOperateLive, handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.adminCloseRoom(bean), resolve(handler))
    }

    fun editTrickyContent(req: ReEditTrickyContent, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.editTrickyContent(req), resolve(httpHandler))
    }

    /**
     * The outcome goes to a fresh ObjectCallback created here, so the caller of applyMic gets no
     * result, error or completion signal.
     */
    fun applyMic(bean: ApplyMicBean) {
        subscribe2(apiService.applyAutoMic(bean), resolve(ObjectCallback()))
    }

    fun fetchStatusOnly(httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.closeNineTeamPk(), resolve(httpHandler))
    }

    /**
     * exchangeBeanForCoin takes the same ReExchangeBeanOrBuy body and delivers CoinModel too, but
     * calls exchangeLuckyBean.
     */
    fun exchangeBeanOrBuy(body: ReExchangeBeanOrBuy, httpHandler: HttpCallback<CoinModel>) {
        subscribe2(apiService.buyLuckyGiftWithBeans(body), resolve(httpHandler))
    }

    fun endLive(bean: ReEndLive, handler: HttpCallback<EndLiveModel>) {
        subscribe2(apiService.closeRoom(bean), resolve(handler))
    }

    fun bindAliWxAccount(req: ReBindAliWx, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.bindAlipay(req), resolve(httpHandler))
    }

    fun operateLiveSession(bean: ReOperateLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.setMicVoiceStatus(bean), resolve(handler))
    }

    /**
     * The raw invite code string is wrapped in ReBindInviteCode with no empty check here.
     */
    fun bindInviteCode(inviteCode: String, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.setRecommendCode(ReBindInviteCode(inviteCode)), resolve(httpHandler))
    }

    fun fetchAllList(handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.ownEndPk(), resolve(handler))
    }

    fun verifyCode(reCode: ReVerifyCode, httpHandler: HttpCallback<SyUserBean>) {
        subscribe2(apiService.bindMobile(reCode), resolve(httpHandler))
    }

    /**
     * Builds a new SyReBaseModel whose only field set here is uid, with a null uid replaced by an
     * empty string.
     */
    fun checkVersion(uid: String?, httpHandler: HttpCallback<CheckVersionModel>) {
        subscribe2(apiService.checkUpgrade(SyReBaseModel().apply { this.uid = uid ?: "" }), resolve(httpHandler))
    }

    fun unbindAliWx(req: ReBindAliWx, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.bindWechat(req), resolve(httpHandler))
    }

    fun operateLiveRequest(reOptLive: ReOperateLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.chooseSong(reOptLive), resolve(handler))
    }

    fun queryUserInfo(query: ReQueryUser, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.joinBlack(query), resolve(httpHandler))
    }

    fun optSongAction(reOptLive: ReOptSong, handler: HttpCallback<Any>) {
        subscribe2(apiService.endSong(reOptLive), resolve(handler))
    }

    fun buyCoin(body: ReBuyCoin, httpHandler: HttpCallback<BuyCoinModel>) {
        subscribe2(apiService.buyCoin(body), resolve(httpHandler))
    }

    fun fetchCategoryList(handler: HttpCallback<List<Any>>) {
        subscribe2(apiService.endPk(), resolve(handler))
    }

    fun buyItemAction(body: SyReBuyItem, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.buyProp(body), resolve(httpHandler))
    }

    fun operateLiveItem(operateLive: ReOperateLive, handler: HttpCallback<Any>) {
        subscribe2(apiService.enlargeMic(operateLive), resolve(handler))
    }

    fun searchBuyItemUsers(body: ReBuyItemSearchUser, httpHandler: HttpCallback<List<SyUserBean>>) {
        subscribe2(apiService.searchUserForProp(body), resolve(httpHandler))
    }

    fun enterRoom(bean: ReEnterRoom, handler: HttpCallback<CreateEnterRoomResp>) {
        subscribe2(apiService.enterRoom(bean), resolve(handler))
    }

    /**
     * Only data.id is copied into ReBuyLiveTime; no other field of the BuyOptionItem is sent.
     */
    fun buyLiveTime(data: BuyOptionItem, httpHandler: HttpCallback<Any>) {
        subscribe2(apiService.buyNineRoom(ReBuyLiveTime(data.id)), resolve(httpHandler))
    }

    fun exchangeBeanForCoin(body: ReExchangeBeanOrBuy, httpHandler: HttpCallback<CoinModel>) {
        subscribe2(apiService.exchangeLuckyBean(body), resolve(httpHandler))
    }

    /**
     * Delivers BuyCoinModel, the same result type buyCoin delivers for a ReBuyCoin body.
     */
    fun buyVip(reBuyVip: ReBuyVip, httpHandler: HttpCallback<BuyCoinModel>) {
        subscribe2(apiService.buyVip(reBuyVip), resolve(httpHandler))
    }

    /**
     * Sends a default SyReBaseModel with no fields set here, built fresh for each call.
     */
    fun fetchHomeAds(httpHandler: HttpCallback<List<HomeAdModel>>) {
        subscribe2(apiService.fetchAdInfo(SyReBaseModel()), resolve(httpHandler))
    }

    fun fetchOwnStatus(handler: HttpCallback<CheckOwnStatusModel>) {
        // When AppConf.isLoggedIn() is false, no request is made and the handler gets no callback
        // at all, not even onComplete. Callers must not wait on it for cleanup in that case.
        if (!AppConf.isLoggedIn())
            return
        subscribe2(apiService.fetchOwnStatus(), resolve(handler))
    }

    /**
     * ReCheckLive here leads to CreateEnterRoomResp, unlike checkLive, which sends the same body
     * type to leaveRoom and delivers Any.
     */
    fun checkLiveRoom(bean: ReCheckLive, handler: HttpCallback<CreateEnterRoomResp>) {
        subscribe2(apiService.checkLive(bean), resolve(handler))
    }
}
