/*
 * Declares, as Retrofit annotations, the HTTP endpoints the client uses for wallet, login,
 * profile, live rooms, mic seats, PK and mic linking, gifts, games and festival events. Retrofit
 * builds the implementation at runtime, and each method maps to one POST path. Paths without a
 * leading slash resolve against the configured base URL. Paths that start with "/" resolve from
 * the host root. Each @Body object is serialized by the converter registered on the Retrofit
 * instance. Each reply is decoded into ResultResponse around the declared data type and delivered
 * through an RxJava 1 Observable. No state is held here.
 */
package api;

import com.lj250.bt.http.ResultResponse;
import com.lj250.zhaozhi.sybase.model.CheckVersionModel;
import com.lj250.zhaozhi.sybase.model.CoronaUserBean;
import com.lj250.zhaozhi.sybase.model.IMPowerModel;
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean;
import com.lj250.zhaozhi.sybase.model.MicCoinData;
import com.lj250.zhaozhi.sybase.model.NearbyUserBean;
import com.lj250.zhaozhi.sybase.model.ReBuyVip;
import com.lj250.zhaozhi.sybase.model.ReIMPower;
import com.lj250.zhaozhi.sybase.model.ReIMSendRedPack;
import com.lj250.zhaozhi.sybase.model.ReIMTakeRedPack;
import com.lj250.zhaozhi.sybase.model.ReSyUserBean;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;
import com.lj250.zhaozhi.sybase.model.VipCenterModel;
import com.lj250.zhaozhi.syfest.fragment.QXLanternModel;
import com.lj250.zhaozhi.syfest.model.CompleteQXLanternModel;
import com.lj250.zhaozhi.syfest.model.QingYuanRankWrapper;
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel;
import com.lj250.zhaozhi.sygame.model.ReQYMB;
import com.lj250.zhaozhi.syhome.fragment.ComplaintType;
import com.lj250.zhaozhi.syhome.models.HomeAdModel;
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel;
import com.lj250.zhaozhi.syhome.models.HomeWalletModel;
import com.lj250.zhaozhi.syhome.models.LiveFollowBean;
import com.lj250.zhaozhi.syhome.models.SetAutoMicModel;
import com.lj250.zhaozhi.syhome.models.request.ReAddFeedBack;
import com.lj250.zhaozhi.syhome.models.request.ReDelFriend;
import com.lj250.zhaozhi.syhome.models.request.ReLiveHomeIndex;
import com.lj250.zhaozhi.syhome.models.request.ReNearbySearch;
import com.lj250.zhaozhi.syhome.models.request.ReQueryFrd;
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser;
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent;
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyInfo;
import com.lj250.zhaozhi.sylive.model.ApplyMicBean;
import com.lj250.zhaozhi.sylive.model.BonusResultBean;
import com.lj250.zhaozhi.sylive.model.CheckOwnStatusModel;
import com.lj250.zhaozhi.sylive.model.CoinModel;
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp;
import com.lj250.zhaozhi.sylive.model.CreateLiveModel;
import com.lj250.zhaozhi.sylive.model.EndLiveModel;
import com.lj250.zhaozhi.sylive.model.InviteUserBean;
import com.lj250.zhaozhi.sylive.model.LiveContributeRankTotalModel;
import com.lj250.zhaozhi.sylive.model.LiveGiftModel;
import com.lj250.zhaozhi.sylive.model.LuckyExchangeModel;
import com.lj250.zhaozhi.sylive.model.LuckyGiftModel;
import com.lj250.zhaozhi.sylive.model.LuckyRankItemModel;
import com.lj250.zhaozhi.sylive.model.MicStatusBean;
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean;
import com.lj250.zhaozhi.sylive.model.OrderSongListModel;
import com.lj250.zhaozhi.sylive.model.PKUserListModel;
import com.lj250.zhaozhi.sylive.model.ReAddCorona;
import com.lj250.zhaozhi.sylive.model.ReAddPhoto;
import com.lj250.zhaozhi.sylive.model.ReBuyLiveTime;
import com.lj250.zhaozhi.sylive.model.ReChatBean;
import com.lj250.zhaozhi.sylive.model.ReCheckLive;
import com.lj250.zhaozhi.sylive.model.ReCreateRoom;
import com.lj250.zhaozhi.sylive.model.ReEndLive;
import com.lj250.zhaozhi.sylive.model.ReEnterRoom;
import com.lj250.zhaozhi.sylive.model.ReExchangeBeanOrBuy;
import com.lj250.zhaozhi.sylive.model.ReGiftList;
import com.lj250.zhaozhi.sylive.model.ReInviteList;
import com.lj250.zhaozhi.sylive.model.ReLinkMicPKStart;
import com.lj250.zhaozhi.sylive.model.ReLinkMicSelectPKSide;
import com.lj250.zhaozhi.sylive.model.ReLiveContribution;
import com.lj250.zhaozhi.sylive.model.ReMicroApply;
import com.lj250.zhaozhi.sylive.model.ReMicroInvite;
import com.lj250.zhaozhi.sylive.model.ReNineRoomCamCtr;
import com.lj250.zhaozhi.sylive.model.ReOperateLive;
import com.lj250.zhaozhi.sylive.model.ReOperateRhythm;
import com.lj250.zhaozhi.sylive.model.ReOptSong;
import com.lj250.zhaozhi.sylive.model.RePKHandleInvite;
import com.lj250.zhaozhi.sylive.model.RePKInvite;
import com.lj250.zhaozhi.sylive.model.RePKUserList;
import com.lj250.zhaozhi.sylive.model.ReQueryLuckyRank;
import com.lj250.zhaozhi.sylive.model.ReRandomSide;
import com.lj250.zhaozhi.sylive.model.ReSendGift;
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift;
import com.lj250.zhaozhi.sylive.model.ReSendProp;
import com.lj250.zhaozhi.sylive.model.ReUpdateAlias;
import com.lj250.zhaozhi.sylive.model.RoomContentModel;
import com.lj250.zhaozhi.sylive.model.SendGiftModel;
import com.lj250.zhaozhi.sylive.model.WishListBean;
import com.lj250.zhaozhi.sylive.model.ninepk.ReNinePkConfirm;
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean;
import com.lj250.zhaozhi.sylive.model.tricky.ReAddTrickyOrder;
import com.lj250.zhaozhi.sylive.model.tricky.ReEditTrickyContent;
import com.lj250.zhaozhi.sylive.model.tricky.ReOperateOrder;
import com.lj250.zhaozhi.sylive.model.tricky.ReOptTrickySwitch;
import com.lj250.zhaozhi.sylive.model.tricky.ReQueryInLive;
import com.lj250.zhaozhi.sylive.model.tricky.TrickyOrderWrapper;
import com.lj250.zhaozhi.sylive.state.ReRedPackResult;
import com.lj250.zhaozhi.sylive.state.ReReportAudienceFace;
import com.lj250.zhaozhi.sylive.state.ReReportFace;
import com.lj250.zhaozhi.sylive.state.ReSendRedPack;
import com.lj250.zhaozhi.sylive.state.RedPackBase;
import com.lj250.zhaozhi.sylive.state.RobRedPackModel;
import com.lj250.zhaozhi.sylive.state.RobRedPackResult;
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel;
import com.lj250.zhaozhi.sylogin.models.request.ReBindInviteCode;
import com.lj250.zhaozhi.sylogin.models.request.ReOneKeyLogin;
import com.lj250.zhaozhi.sylogin.models.request.ReSendCode;
import com.lj250.zhaozhi.sylogin.models.request.ReUpdateInfo;
import com.lj250.zhaozhi.sylogin.models.request.ReVerifyCode;
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel;
import com.lj250.zhaozhi.brivodor.model.AuthInfo;
import com.lj250.zhaozhi.brivodor.model.FaceParamModel;
import com.lj250.zhaozhi.brivodor.model.GetRealNameInfoModel;
import com.lj250.zhaozhi.brivodor.model.GuardianWrapper;
import com.lj250.zhaozhi.brivodor.model.InfoConfigModel;
import com.lj250.zhaozhi.brivodor.model.MyDecoModels;
import com.lj250.zhaozhi.brivodor.model.MyIndexModel;
import com.lj250.zhaozhi.brivodor.model.ReBindAliWx;
import com.lj250.zhaozhi.brivodor.model.ReFaceParam;
import com.lj250.zhaozhi.brivodor.model.ReFaceSuc;
import com.lj250.zhaozhi.brivodor.model.ReQueryDeco;
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel;
import com.lj250.zhaozhi.brivodor.model.UserPrivacyModel;
import com.lj250.zhaozhi.sywallet.model.BankCardModel;
import com.lj250.zhaozhi.sywallet.model.BuyCoinModel;
import com.lj250.zhaozhi.sywallet.model.InviteTotalModel;
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusRichModel;
import com.lj250.zhaozhi.sywallet.model.ReBuyCoin;
import com.lj250.zhaozhi.sywallet.model.ReBuyItemSearchUser;
import com.lj250.zhaozhi.sywallet.model.ReExchange;
import com.lj250.zhaozhi.sywallet.model.ReMemberIncome;
import com.lj250.zhaozhi.sywallet.model.ReQueryLiveBonus;
import com.lj250.zhaozhi.sywallet.model.ReQueryTransList;
import com.lj250.zhaozhi.sywallet.model.ReQueryWalletInfo;
import com.lj250.zhaozhi.sywallet.model.ReSearchTeamMember;
import com.lj250.zhaozhi.sywallet.model.ReWxWithdraw;
import com.lj250.zhaozhi.sywallet.model.SyExchangeModel;
import com.lj250.zhaozhi.sywallet.model.SyMyInviteModel;
import com.lj250.zhaozhi.sywallet.model.SyReBuyItem;
import com.lj250.zhaozhi.sywallet.model.SyReUseItem;
import com.lj250.zhaozhi.sywallet.model.SyReWithdraw;
import com.lj250.zhaozhi.sywallet.model.SyRechargeModel;
import com.lj250.zhaozhi.sywallet.model.SyTransactionModel;
import com.lj250.zhaozhi.sywallet.model.SyWithdrawInfoModel;
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel;
import com.lj250.zhaozhi.sywallet.model.TeamBriefBean;
import com.lj250.zhaozhi.sywallet.model.TeamIncomeListWrapper;
import com.lj250.zhaozhi.sywallet.model.TeamLiveDetailItemBean;
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean;

import app.live.room.EditPenaltyBody;

import capsuletoy.CapsuleToyConfigModel;

import lover.MyLoverModel;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public interface ApiService {
    //查询中转钱包信息
    @POST("userAccount/index")
    Observable<ResultResponse<HomeWalletModel>> fetchWalletIndex(@Body Object ob);

    //金币兑换提现
    @POST("userAccount/exchange")
    Observable<ResultResponse<List>> exchangeCoin(@Body ReExchange reExchange);

    //提交提现信息
    @POST("userAccount/cash")
    Observable<ResultResponse<Object>> withdrawCash(@Body SyReWithdraw reWithdraw);

    //微信提现
    @POST("/userAccount/wxCash")
    Observable<ResultResponse<Object>> wxWithdraw(@Body ReWxWithdraw reWxWithdraw);

    //查询提现渠道信息
    @POST("userAccount/cashIndex")
    Observable<ResultResponse<SyWithdrawInfoModel>> fetchCashIndex(@Body ReQueryWalletInfo reWalletInfo);

    //查询金币兑换信息
    @POST("userAccount/exchangeIndex")
    Observable<ResultResponse<SyExchangeModel>> fetchExchangeIndex(@Body ReQueryWalletInfo reInfo);

    //查询会员中心
    @POST("user/memberCenter")
    Observable<ResultResponse<VipCenterModel>> fetchMemberCenter();

    //购买会员
    @POST("userAccount/buyVip")
    Observable<ResultResponse<BuyCoinModel>> buyVip(@Body ReBuyVip reVip);

    //充值金币
    @POST("userAccount/buyCoin")
    Observable<ResultResponse<BuyCoinModel>> buyCoin(@Body ReBuyCoin reCoin);

    //查询金币
    @POST("userAccount/getCoin")
    Observable<ResultResponse<CoinModel>> fetchCoin();

    //获取充值页信息
    @POST("userAccount/rechargeIndex")
    Observable<ResultResponse<SyRechargeModel>> fetchRechargeIndex();

    //查询流水信息
    @POST("userAccount/detail")
    Observable<ResultResponse<List<SyTransactionModel>>> fetchTransactionDetail(@Body ReQueryTransList reQueryTransList);

    //领取邀请奖金
    @POST("userAccount/getIncomeReward")
    Observable<ResultResponse<List>> fetchIncomeReward();

    //查询邀请收益
    @POST("userAccount/inviteProfit")
    Observable<ResultResponse<InviteTotalModel>> fetchInviteProfit(@Body SyReBaseModel model);

    //查询邀请记录
    @POST("userAccount/myInvite")
    Observable<ResultResponse<SyMyInviteModel>> fetchMyInvite(@Body SyReBaseModel model);

    /**
     * The body is empty. The reply's data is declared as a raw List, so elements are decoded
     * without a declared type and come back in whatever form the converter uses for untyped
     * values. fetchIncomeReward and claimTeamIncome follow the same empty-body, raw-List shape.
     */
    @POST("userAccount/getTimeReward")
    Observable<ResultResponse<List>> fetchTimeReward();

    //查询时段奖励列表
    @POST("userAccount/liveTimeRewardList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchLiveTimeRewardList(@Body ReQueryLiveBonus reQueryLiveBonus);

    //领取时段奖励
    @POST("live/liveTimeReward")
    Observable<ResultResponse<Object>> claimLiveTimeReward();

    //查询我的团队
    @POST("user/teamUser")
    Observable<ResultResponse<List<TeamMemberBean>>> fetchTeamUsers(@Body SyReBaseModel baseModel);

    //查询我的分成
    @POST("user/teamIncome")
    Observable<ResultResponse<TeamBriefBean>> fetchTeamIncome();

    //领取团队收益
    @POST("userAccount/claimTeamIncome")
    Observable<ResultResponse<List>> claimTeamIncome();

    //查询分成列表
    @POST("user/teamUserIncome")
    Observable<ResultResponse<TeamIncomeListWrapper>> fetchTeamUserIncome(@Body ReMemberIncome reMemberIncome);

    //查询分成明细
    @POST("user/teamLiveIncome")
    Observable<ResultResponse<List<TeamLiveDetailItemBean>>> fetchTeamLiveIncome(@Body ReMemberIncome reMemberIncome);

    //查询时段奖励
    @POST("userAccount/rewardAccountList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchRewardAccountList(@Body ReQueryLiveBonus reQueryLiveBonus);

    //查询团队成员
    @POST("user/teamList")
    Observable<ResultResponse<List<TeamMemberBean>>> fetchTeamList(@Body ReSearchTeamMember reTeamMember);

    //查询银行卡列表
    @POST("userAccount/bankList")
    Observable<ResultResponse<List<BankCardModel>>> fetchBankList();

    //添加银行卡
    @POST("userAccount/addBank")
    Observable<ResultResponse<List>> addBankCard(@Body BankCardModel cardModel);

    /**
     * Takes the same ReQueryLiveBonus request and returns the same LiveTimeBonusRichModel as
     * fetchLiveTimeRewardList and fetchRewardAccountList. The three differ only in path, so code
     * that reads one result can read the others the same way.
     */
    @POST("userAccount/incomeRewardList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchIncomeRewardList(@Body ReQueryLiveBonus reQueryLiveBonus);

    //首页搜索用户
    @POST("index/search")
    Observable<ResultResponse<List<SyUserBean>>> searchUsers(@Body ReNearbySearch reNearbySearch);

    //查询附近的人
    @POST("index/near")
    Observable<ResultResponse<List<NearbyUserBean>>> fetchNearbyUsers(@Body ReNearbySearch reNearbySearch);

    //查询广告轮播位
    @POST("index/adInfo")
    Observable<ResultResponse<List<HomeAdModel>>> fetchAdInfo(@Body SyReBaseModel model);

    /**
     * Posts an empty body, and the reply decodes into InfoConfigModel.
     */
    @POST("user/updateInfoConfig")
    Observable<ResultResponse<InfoConfigModel>> fetchInfoConfig();

    //快捷登录
    @POST("login/clickLogin")
    Observable<ResultResponse<SyUserBean>> oneKeyLogin(@Body ReOneKeyLogin reLogin);

    //微信登录
    @POST("login/wxLogin")
    Observable<ResultResponse<SyUserBean>> loginByWechat(@Body ReBindAliWx reWx);

    //发送验证码
    @POST("login/sendSmsCode")
    Observable<ResultResponse<Object>> sendSmsCode(@Body ReSendCode reSendCode);

    //获取验证码
    @POST("login/getSmsCode")
    Observable<ResultResponse<FetchCodeModel>> fetchSmsCode(@Body ReSendCode reSendCode);

    //验证码登录
    @POST("login/verifyCodeLogin")
    Observable<ResultResponse<SyUserBean>> loginByVerifyCode(@Body ReVerifyCode reCode);

    //绑定手机号
    @POST("login/blindMobile")
    Observable<ResultResponse<SyUserBean>> bindMobile(@Body ReVerifyCode reCode);

    //首页查询
    @POST("index/live")
    Observable<ResultResponse<List<HomeSquareItemModel>>> fetchLiveHomeIndex(@Body ReLiveHomeIndex reHome);

    //更新登录信息
    @POST("login/updateInfo")
    Observable<ResultResponse<SyUserBean>> updateLoginInfo(@Body ReUpdateInfo reInfo);

    /**
     * Takes the shared SyReBaseModel request, as fetchInviteProfit, fetchAdInfo, fetchMyGuardians
     * and checkUpgrade also do. Any field added to that base model is therefore sent to all of
     * these paths.
     */
    @POST("live/liveFollow")
    Observable<ResultResponse<LiveFollowBean>> fetchLiveFollow(@Body SyReBaseModel model);

    //查询直播间
    @POST("live/checkLive")
    Observable<ResultResponse<CreateEnterRoomResp>> checkLive(@Body ReCheckLive reCheckLive);

    //查询在线用户
    @POST("live/onlineUser")
    Observable<ResultResponse<List<LiveTopUserBean>>> fetchOnlineUsers(@Body ReOperateLive reOperateLive);

    //修改昵称
    @POST("/live/updateAlias")
    Observable<ResultResponse<Object>> updateAlias(@Body ReUpdateAlias reUpdateAlias);

    //查询我的个人信息
    @POST("user/userIndex")
    Observable<ResultResponse<MyIndexModel>> fetchUserIndex();

    //查询贡献
    @POST("livePk/contributeScore")
    Observable<ResultResponse<LiveContributeRankTotalModel>> contributeScore(@Body ReLiveContribution reContribution);

    //查询座驾等
    @POST("prop/propList")
    Observable<ResultResponse<List<ShopDecoModel>>> fetchPropList(@Body ReQueryDeco reQueryDeco);

    //购买座驾
    @POST("prop/buyProp")
    Observable<ResultResponse> buyProp(@Body SyReBuyItem reBuyProp);

    //查询我的道具
    @POST("prop/myProp")
    Observable<ResultResponse<List<MyDecoModels>>> fetchMyProps(@Body ReQueryDeco reQueryDeco);

    //使用道具
    @POST("prop/useProp")
    Observable<ResultResponse<Object>> useProp(@Body SyReUseItem reUseItem);

    /**
     * Posts an empty body to the prop time-type path. Each element is decoded as
     * SyWithdrawMethodModel, so that model's fields must match what this path returns.
     */
    @POST("prop/buyTimeType")
    Observable<ResultResponse<List<SyWithdrawMethodModel>>> fetchTimeTypes2();

    //查询我的好友
    @POST("user/myFriend")
    Observable<ResultResponse<List<SyUserBean>>> fetchFriends(@Body ReQueryFrd reQueryFrd);

    //拉取黑名单列表
    @POST("user/blackList")
    Observable<ResultResponse<List<SyUserBean>>> fetchBlackList(@Body ReQueryUser reQueryUser);

    //查询守护榜
    @POST("user/myGuard")
    Observable<ResultResponse<GuardianWrapper>> fetchMyGuardians(@Body SyReBaseModel model);

    //查询是否可发送消息
    @POST("user/canSendMsg")
    Observable<ResultResponse<List>> checkCanSendMsg(@Body ReQueryUser reQueryUser);

    //添加黑名单
    @POST("user/joinBlack")
    Observable<ResultResponse<List<Object>>> joinBlack(@Body ReQueryUser reQueryUser);

    //删除黑名单
    @POST("user/delBlackUser")
    Observable<ResultResponse<Object>> removeBlackUser(@Body ReQueryUser reQueryUser);

    //添加好友
    @POST("user/addFriend")
    Observable<ResultResponse<Object>> addFriend(@Body ReQueryUser reQueryUser);

    /**
     * Sends a ReBuyItemSearchUser body to the prop search path. Results reuse SyUserBean, the same
     * element type returned by searchUsers, fetchFriends and fetchBlackList.
     */
    @POST("prop/searchUser")
    Observable<ResultResponse<List<SyUserBean>>> searchUserForProp(@Body ReBuyItemSearchUser reSearchUser);

    /**
     * Posts an empty body. The applicant list uses MicStatusBean, the same element type returned
     * by fetchMicList, fetchMicUserList and setMicVoiceStatus.
     */
    @POST("live/applyMicList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchApplyMicList();

    //自动上麦
    @POST("live/autoMic")
    Observable<ResultResponse<Object>> applyAutoMic(@Body ApplyMicBean applyMicBean);

    //设置自动上麦状态
    @POST("live/setAutoMicStatus")
    Observable<ResultResponse<SetAutoMicModel>> setAutoMicStatus(@Body ReOperateLive reOperateLive);

    //一键邀请
    @POST("/live/oneClickInvitation")
    Observable<ResultResponse<Object>> oneClickInvite();

    //删除好友
    @POST("user/delFriend")
    Observable<ResultResponse<Object>> deleteFriend(@Body ReDelFriend reDelFriend);

    //创建直播间界面
    @POST("live/createType")
    Observable<ResultResponse<CreateLiveModel>> fetchCreateTypes();

    //创建直播间
    @POST("live/createRoom")
    Observable<ResultResponse<CreateEnterRoomResp>> createRoom(@Body ReCreateRoom reCreateRoom);

    //进入直播间
    @POST("live/enterRoom")
    Observable<ResultResponse<CreateEnterRoomResp>> enterRoom(@Body ReEnterRoom reEnterRoom);

    //签名
    @POST("cloudVideo/getSignature")
    Observable<ResultResponse<String>> fetchCloudSignature(@Body SyReBaseModel syReBaseModel);

    //获取麦位配置
    @POST("live/getMicList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchMicList(@Body ReCheckLive reCheckLive);

    //查询消息权限
    @POST("/userMessage/messagePower")
    Observable<ResultResponse<IMPowerModel>> fetchMessagePower(@Body ReIMPower reIMPower);

    //发送IM红包
    @POST("/userMessage/sendRedPack")
    Observable<ResultResponse<ReIMTakeRedPack>> sendImRedPack(@Body ReIMSendRedPack reIMSendRedPack);

    //领取IM红包
    @POST("/userMessage/gaveRedPack")
    Observable<ResultResponse<Object>> takeRedPack(@Body ReIMTakeRedPack reGet);

    //--------------------------------------BrivoDor------------------------------------------------*
    //修改用户信息
    @POST("user/updateUserInfo")
    Observable<ResultResponse<Object>> updateUserInfo(@Body ReSyUserBean reSyUserBean);

    //注销账号
    @POST("user/logOff")
    Observable<ResultResponse<List>> logOff();

    //上报错误日志
    @POST("user/emitLog")
    Observable<ResultResponse<List>> emitLog(@Body OnErrorEvent onErrorEvent);

    //获取实名认证基本信息
    @POST("auth/realNameAuth")
    Observable<ResultResponse<GetRealNameInfoModel>> fetchRealNameAuth();

    //获取个人认证信息
    @POST("auth/index")
    Observable<ResultResponse<AuthInfo>> fetchAuthInfo();

    //获取人脸认证参数
    @POST("auth/faceAuth")
    Observable<ResultResponse<FaceParamModel>> fetchFaceAuthParams(@Body ReFaceParam reFaceParam);

    //更新认证状态
    @POST("auth/updateAuthStatus")
    Observable<ResultResponse<Object>> updateAuthStatus(@Body ReFaceSuc reFaceSuc);

    //获取隐私设置
    @POST("user/getPrivacyStatus")
    Observable<ResultResponse<UserPrivacyModel>> fetchPrivacyStatus();

    //保存隐私设置
    @POST("user/privacySet")
    Observable<ResultResponse<List>> setPrivacy(@Body UserPrivacyModel privacyModel);

    //绑定支付宝账号
    @POST("auth/bindAli")
    Observable<ResultResponse<Object>> bindAlipay(@Body ReBindAliWx reBindAliWx);

    //绑定微信账号
    @POST("auth/bindWx")
    Observable<ResultResponse<Object>> bindWechat(@Body ReBindAliWx reBindAliWxWx);

    //添加反馈
    @POST("user/addFeedBack")
    Observable<ResultResponse<List<Object>>> addFeedback(@Body ReAddFeedBack reAddFeedBack);


    //获取反馈类型列表
    @POST("user/feedbackType")
    Observable<ResultResponse<List<ComplaintType>>> fetchFeedbackTypes();

    //--------------------------------------SyLive----------------------------------------------------*

    //关闭直播间
    @POST("live/closeRoom")
    Observable<ResultResponse<EndLiveModel>> closeRoom(@Body ReEndLive reEndLive);

    //退出离开直播间
    @POST("live/leaveRoom")
    Observable<ResultResponse<Object>> leaveRoom(@Body ReCheckLive reCheckLive);

    //踢出直播间
    @POST("live/kickRoom")
    Observable<ResultResponse<List>> kickRoom(@Body ReOperateLive reOperateLive);

    //查询自己开播状态
    @POST("live/checkOwnStatus")
    Observable<ResultResponse<CheckOwnStatusModel>> fetchOwnStatus();

    //邀请上麦
    @POST("live/inviteMic")
    Observable<ResultResponse<Object>> inviteMic(@Body ReOperateLive reOperateLive);

    //查询邀请上麦列表
    @POST("live/inviteMicList")
    Observable<ResultResponse<List<InviteUserBean>>> fetchInviteMicList(@Body ReInviteList reInviteList);

    //查询礼物信息
    @POST("live/giftInfo")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchGiftInfo();

    /**
     * Sends a ReGiftList body. Each entry decodes as LiveTopUserBean, the element type that
     * fetchOnlineUsers also returns.
     */
    @POST("live/sendGiftList")
    Observable<ResultResponse<List<LiveTopUserBean>>> fetchSendGiftList(@Body ReGiftList reGiftList);

    //申请下麦
    @POST("live/closeMic")
    Observable<ResultResponse<Object>> closeMic(@Body ReOperateLive reOperateLive);

    /**
     * Reuses ReOperateLive, the in-room request type that many methods here take, including
     * kickRoom, inviteMic, closeMic, forbidSpeak and the song calls. Changing ReOperateLive
     * changes the body of every one of them. The reply data is declared as Object.
     */
    @POST("live/enlargeMic")
    Observable<ResultResponse<Object>> enlargeMic(@Body ReOperateLive reOperateLive);

    /**
     * Takes a ReOperateLive body. The reply is the same MicStatusBean list that setMicVoiceStatus
     * returns, so both replies can be read with the same element type.
     */
    @POST("live/micUserList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchMicUserList(@Body ReOperateLive reOperateLive);

    //设置麦克风状态
    @POST("live/setMicVoiceStatus")
    Observable<ResultResponse<List<MicStatusBean>>> setMicVoiceStatus(@Body ReOperateLive reOperateLive);

    //获取PK实时麦位
    @POST("livePk/userList")
    Observable<ResultResponse<PKUserListModel>> fetchPkUserList(@Body RePKUserList rePkUserList);

    //查询直播间内容
    @POST("live/roomContent")
    Observable<ResultResponse<RoomContentModel>> fetchRoomContent(@Body ReOperateLive reOperateLive);

    //赠送礼物接口
    @POST("live/sendGift")
    Observable<ResultResponse<SendGiftModel>> sendGift(@Body ReSendGift reSendGift);

    //直播间赠送道具
    @POST("live/sendProp")
    Observable<ResultResponse<SendGiftModel>> sendLiveProp(@Body ReSendProp reSendProp);

    //开启/禁言
    @POST("live/forbidSpeak")
    Observable<ResultResponse<List>> forbidSpeak(@Body ReOperateLive reOperateLive);

    //编辑直播间惩罚
    @POST("live/editSinglePenalty")
    Observable<ResultResponse<Object>> editSinglePenalty(@Body EditPenaltyBody editPenaltyBody);

    //管理员关闭直播间
    @POST("live/adminCloseRoom")
    Observable<ResultResponse<List>> adminCloseRoom(@Body ReOperateLive reOperateLive);

    //赠送道具
    @POST("prop/sendProp")
    Observable<ResultResponse> sendProp(@Body SyReBuyItem reSendProp);

    //发送红包信息
    @POST("/live/SendRedPacket")
    Observable<ResultResponse<List>> sendLiveRedPacket(@Body ReSendRedPack reSendRedPack);

    //展示红包
    @POST("/live/redPacketList")
    Observable<ResultResponse<List<RedPackBean>>> fetchRedPacketList(@Body RedPackBase back);

    //抢红包
    @POST("/live/grabRed")
    Observable<ResultResponse<RobRedPackModel>> grabRedPack(@Body ReRedPackResult redPackBase);

    //保活
    @POST("/live/keepalive")
    Observable<ResultResponse<Object>> keepLiveAlive();

    //开启关闭节奏
    @POST("live/rhythmStatus")
    Observable<ResultResponse<List>> setRhythmStatus(@Body ReOperateRhythm reOperateRhythm);

    //获取音乐列表
    @POST("live/songList")
    Observable<ResultResponse<OrderSongListModel>> fetchSongList(@Body ReOperateLive reOperateLive);

    //点歌
    @POST("live/chooseSong")
    Observable<ResultResponse<Object>> chooseSong(@Body ReOperateLive reOperateLive);

    //开始演奏
    @POST("live/startSong")
    Observable<ResultResponse<Object>> startSong(@Body ReOptSong reOptSong);

    //结束演奏
    @POST("live/endSong")
    Observable<ResultResponse<Object>> endSong(@Body ReOptSong song);

    //音乐PK开关
    @POST("live/musicPkSwitch")
    Observable<ResultResponse<String>> switchMusicPk(@Body ReOperateLive reOperateLive);

    //购买九人房
    @POST("live/buyNineRoom")
    Observable<ResultResponse<Object>> buyNineRoom(@Body ReBuyLiveTime reFree);

    //九人团战关闭房间麦克风等状态
    @POST("live/setMicCamera")
    Observable<ResultResponse<List>> setMicCamera(@Body ReNineRoomCamCtr reCamera);

    //九人团战确认队伍
    @POST("/live/ninePkCheckTeam")
    Observable<ResultResponse<Object>> confirmNinePkTeam(@Body ReNinePkConfirm reNinePkConfirm);

    //关闭九人团战
    @POST("live/closeNineTeamPk")
    Observable<ResultResponse<Object>> closeNineTeamPk();

    /**
     * Sends ReReportAudienceFace, which comes from the same state package as ReReportFace used by
     * reportLiveStatus. Both replies declare their data as a raw List.
     */
    @POST("live/userMicCameraStatus")
    Observable<ResultResponse<List>> fetchUserMicCameraStatus(@Body ReReportAudienceFace reFace);

    //上报直播状态
    @POST("live/liveStatus")
    Observable<ResultResponse<List>> reportLiveStatus(@Body ReReportFace reReportFace);

    /**
     * Takes a ReOperateLive body. The reply data is declared as Object, so this method's signature
     * does not fix the shape of the data.
     */
    @POST("live/liveHandleMicApply")
    Observable<ResultResponse<Object>> handleMicApply(@Body ReOperateLive reOperateLive);

    //查询个人信息
    @POST("user/homePage")
    Observable<ResultResponse<UserHomePageBean>> fetchHomePage(@Body ReQueryUser queryUser);

    //--------------------------------------SyGame-------------------------------------------------*

    //查询青缘盲盒掉落奖励
    @POST("game/capsuleToyConfig")
    Observable<ResultResponse<CapsuleToyConfigModel>> fetchCapsuleToyConfig();

    //扣除付费获得掉落盲盒道具
    @POST("game/payCapsuleToy")
    Observable<ResultResponse<List<PlayQYMBModel>>> payCapsuleToy(@Body ReQYMB reQYMB);

    //玩神秘卷轴
    @POST("game/payMystical")
    Observable<ResultResponse<PlayQYMBModel>> payMystical();

    //--------------------------------------SyFest-------------------------------------------------*

    //七夕情人节榜单排名
    @POST("/loverActive/loverRank")
    Observable<ResultResponse<QingYuanRankWrapper>> fetchLoverRank();

    //七夕情人节解放七夕情缘
    @POST("user/cancelLover")
    Observable<ResultResponse<Object>> cancelLover();

    /**
     * The path begins with "/", so Retrofit resolves it from the host root and drops any path
     * segment in the base URL. Each entry is decoded as QXLanternModel.
     */
    @POST("/loverActive/getLampInfo")
    Observable<ResultResponse<List<QXLanternModel>>> fetchLampInfo();

    /**
     * Also resolved from the host root because of the leading slash. Posts the given
     * CompleteQXLanternModel as the body, and the reply data is a raw List.
     */
    @POST("/loverActive/receiveReward")
    Observable<ResultResponse<List>> receiveLoverReward(@Body CompleteQXLanternModel model);

    //查询我的情人
    @POST("user/myLover")
    Observable<ResultResponse<MyLoverModel>> fetchMyLover();

    /**
     * Sends the shared SyReBaseModel body, and the reply decodes into CheckVersionModel.
     */
    @POST("index/upgrade")
    Observable<ResultResponse<CheckVersionModel>> checkUpgrade(@Body SyReBaseModel model);
    //--------------------------------------Live Tricky纸条--------------------------------------------

    @POST("live/editTrickyWheelContent")
    Observable<ResultResponse<Object>> editTrickyContent(@Body ReEditTrickyContent model);

    /**
     * Uses ReAddTrickyOrder as the body of a list query. addTrickyWheelOrder takes the same type,
     * so one request class serves both the query path and the add path.
     */
    @POST("live/trickyWheelList")
    Observable<ResultResponse<TrickyOrderWrapper>> fetchTrickyWheelList(@Body ReAddTrickyOrder reAddTrickyOrder);

    /**
     * Sends a ReOperateOrder body to the status-edit path. The reply data is declared as Object.
     */
    @POST("live/editTrickyWheelListStatus")
    Observable<ResultResponse<Object>> editTrickyOrderStatus(@Body ReOperateOrder reOperateOrder);

    /**
     * Takes the same ReAddTrickyOrder type as fetchTrickyWheelList. Here it is posted to the add
     * path, and the reply data is declared as Object.
     */
    @POST("live/addTrickyWheelList")
    Observable<ResultResponse<Object>> addTrickyWheelOrder(@Body ReAddTrickyOrder reAddTrickyOrder);

    /**
     * Sends ReQueryInLive, and the reply decodes into TrickyInfo.
     */
    @POST("live/trickyWheel")
    Observable<ResultResponse<TrickyInfo>> fetchTrickyWheel(@Body ReQueryInLive reQueryInLive);

    /**
     * Sends a ReOptTrickySwitch body to the wheel-status path. The reply data is declared as
     * Object.
     */
    @POST("live/trickyWheelStatus")
    Observable<ResultResponse<Object>> switchTrickyWheel(@Body ReOptTrickySwitch reOptTrickySwitch);
    //--------------------------------------Mic Connect-------------------------------------------------

    @POST("livePk/exitGroup")
    Observable<ResultResponse<List>> exitGroup(@Body ReRandomSide reRandomSide);

    /**
     * Posts an empty body to livePk/endPk. ownEndPk, further down, is a separate parameterless
     * path under the same livePk prefix.
     */
    @POST("livePk/endPk")
    Observable<ResultResponse<List>> endPk();

    /**
     * Uses the livePk prefix with a ReOperateLive body. This is a different path from
     * setMicVoiceStatus, which is under live and answers with a typed seat list instead of a raw
     * List.
     */
    @POST("livePk/setVoice")
    Observable<ResultResponse<List>> setVoice(@Body ReOperateLive reOperateLive);

    /**
     * Sends a ReLinkMicSelectPKSide body, and the reply data is a raw List.
     */
    @POST("livePk/selectTeam")
    Observable<ResultResponse<List>> selectTeam(@Body ReLinkMicSelectPKSide reLinkMicSelectPKSide);

    /**
     * Sends a ReLinkMicPKStart body, and the reply data is a raw List.
     */
    @POST("livePk/startPk")
    Observable<ResultResponse<List>> startPk(@Body ReLinkMicPKStart reLinkMicPKStart);

    /**
     * Takes the same ReRandomSide type as exitGroup, so one request class feeds both paths.
     */
    @POST("livePk/teamRandConnect")
    Observable<ResultResponse<List>> teamRandConnect(@Body ReRandomSide rerandom);

    /**
     * Posts an empty body. teamRandConnect is the variant that takes a ReRandomSide request.
     */
    @POST("livePk/randConnect")
    Observable<ResultResponse<List>> randConnect();

    /**
     * Sits among the livePk calls but posts to the liveConnect prefix, with a ReOperateLive body.
     */
    @POST("liveConnect/disConnect")
    Observable<ResultResponse<List>> disConnect(@Body ReOperateLive operateLive);

    /**
     * Posts an empty body to livePk/ownEndPk, a different path from endPk.
     */
    @POST("livePk/ownEndPk")
    Observable<ResultResponse<List>> ownEndPk();

    /**
     * Posts to livePk/handleInvite. connectHandleInvite uses the same last segment under
     * liveConnect, so the two are told apart only by prefix and request type.
     */
    @POST("livePk/handleInvite")
    Observable<ResultResponse<List>> handleInvite(@Body RePKHandleInvite rePKHandleInvite);

    /**
     * Sends RePKInvite to livePk/applyConnect. connectApply instead posts ReOperateLive to
     * liveConnect/applyConnect.
     */
    @POST("livePk/applyConnect")
    Observable<ResultResponse<List>> applyConnect(@Body RePKInvite rePKInvite);

    //--------------------------------------Mic Connect Micro-------------------------------------------------
    @POST("liveConnect/inviteUserConnect")
    Observable<ResultResponse<List>> inviteUserConnect(@Body ReQueryUser reQueryUser);

    /**
     * Posts a ReMicroInvite body to liveConnect/handleInvite. This is separate from the livePk
     * handleInvite above, which takes RePKHandleInvite.
     */
    @POST("liveConnect/handleInvite")
    Observable<ResultResponse<List>> connectHandleInvite(@Body ReMicroInvite reMicroInvite);

    /**
     * Sends a ReMicroApply body, and the reply data is a raw List.
     */
    @POST("liveConnect/liveHandleApply")
    Observable<ResultResponse<List>> connectHandleApply(@Body ReMicroApply reMicroApply);

    /**
     * Takes a ReOperateLive body and posts it under the liveConnect prefix.
     */
    @POST("liveConnect/setCameraStatus")
    Observable<ResultResponse<List>> setCameraStatus(@Body ReOperateLive operateLive);

    /**
     * Takes a ReOperateLive body, unlike applyConnect under livePk, which takes RePKInvite.
     */
    @POST("liveConnect/applyConnect")
    Observable<ResultResponse<List>> connectApply(@Body ReOperateLive reOperateLive);

    /**
     * Each entry decodes as MicroMicStatusBean, not the MicStatusBean used by the live mic lists,
     * so the two seat lists are read with different models.
     */
    @POST("liveConnect/getConnectList")
    Observable<ResultResponse<List<MicroMicStatusBean>>> getConnectList(@Body ReOperateLive reOperateLive);

    //--------------------------------------Live Game-------------------------------------------------
    @POST("game/lucky/exchangeInfo")
    Observable<ResultResponse<LuckyExchangeModel>> fetchLuckyExchangeInfo();

    /**
     * The path has two segments under game. The ReQueryLuckyRank body is declared on its own line,
     * and the reply is a list of LuckyRankItemModel.
     */
    @POST("game/lucky/luckyContribute")
    Observable<ResultResponse<List<LuckyRankItemModel>>> fetchLuckyContribution(
            @Body ReQueryLuckyRank reQueryLuckyReward
    );

    /**
     * Takes the same ReExchangeBeanOrBuy type as buyLuckyGiftWithBeans, and both reply with
     * CoinModel.
     */
    @POST("game/lucky/exchangeBean")
    Observable<ResultResponse<CoinModel>> exchangeLuckyBean(
            @Body ReExchangeBeanOrBuy reExchangeOrBuy
    );

    /**
     * Shares its request and reply types with exchangeLuckyBean and differs only in path.
     */
    @POST("game/lucky/beanBuyGift")
    Observable<ResultResponse<CoinModel>> buyLuckyGiftWithBeans(
            @Body ReExchangeBeanOrBuy reExchangeBeanOrBuy
    );

    /**
     * Posts an empty body. Each entry decodes as LuckyGiftModel.
     */
    @POST("game/lucky/getLuckyGift")
    Observable<ResultResponse<List<LuckyGiftModel>>> fetchLuckyGifts();

    /**
     * The path segment reads sendLuckGift as written. Sends ReSendLuckyGift, and the reply decodes
     * into CoinModel, as the lucky exchange calls do.
     */
    @POST("game/lucky/sendLuckGift")
    Observable<ResultResponse<CoinModel>> sendLuckyGift(@Body ReSendLuckyGift reSendLuckyGift);

    /**
     * Sends a ReBindInviteCode body under the login prefix. The reply data is declared as Object.
     */
    @POST("login/setRecommendCode")
    Observable<ResultResponse<Object>> setRecommendCode(@Body ReBindInviteCode reBindInviteCode);

    /**
     * Posts an empty body, and the reply decodes into BonusResultBean.
     */
    @POST("redRain/getPrize")
    Observable<ResultResponse<BonusResultBean>> claimRedRainPrize();

    /**
     * Takes a ReOperateLive body. Each entry decodes as WishListBean.
     */
    @POST("live/wishGift")
    Observable<ResultResponse<List<WishListBean>>> fetchWishGifts(
            @Body ReOperateLive request
    );

    /**
     * Posts an empty body. Entries reuse LiveGiftModel, as fetchGiftInfo and fetchBackpackGifts
     * do.
     */
    @POST("live/stickerGift")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchStickerGifts();

    /**
     * Posts an empty body and returns LiveGiftModel entries, the same element type as the other
     * gift lists.
     */
    @POST("live/backpackGift")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchBackpackGifts();

    /**
     * Sends the ReCheckLive type that checkLive, leaveRoom and fetchMicList also take. The reply
     * data is a raw List.
     */
    @POST("live/enterRoomMsg")
    Observable<ResultResponse<List>> fetchEnterRoomMsg(@Body ReCheckLive request);

    /**
     * Takes a ReOperateLive body. Each entry decodes as CoronaUserBean.
     */
    @POST("live/crownedList")
    Observable<ResultResponse<List<CoronaUserBean>>> fetchCoronaList(@Body ReOperateLive request);

    /**
     * Resolved from the host root because of the leading slash. Takes the same ReRedPackResult
     * type as grabRedPack, but decodes RobRedPackResult instead of RobRedPackModel.
     */
    @POST("/live/grabRedLog")
    Observable<ResultResponse<RobRedPackResult>> fetchGrabLog(@Body ReRedPackResult request);

    /**
     * Sends a ReAddCorona body. The reply data is declared as Object.
     */
    @POST("live/toCrowned")
    Observable<ResultResponse<Object>> addCrownedUser(@Body ReAddCorona request);

    /**
     * Takes a ReOperateLive body, and the reply decodes into MicCoinData.
     */
    @POST("live/getUserScoreList")
    Observable<ResultResponse<MicCoinData>> fetchUserScoreList(
            @Body ReOperateLive request
    );

    /**
     * Sends a ReChatBean body. The reply data is declared as Object.
     */
    @POST("live/sendMsg")
    Observable<ResultResponse<Object>> sendChatMessage(@Body ReChatBean request);

    @POST("user/uploadImage")
    @Multipart
    Observable<ResultResponse<List<String>>> uploadImages(@Part List<MultipartBody.Part> file);

    /**
     * Sends ReAddPhoto as a JSON-style body, not multipart. The reply is a list of strings, the
     * same data type that uploadImages returns.
     */
    @POST("user/addPhoto")
    Observable<ResultResponse<List<String>>> addPhoto(@Body ReAddPhoto reAddPhoto);
}
