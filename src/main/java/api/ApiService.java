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

import j9.o_2;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Declares each remote call as a path string paired with its request and reply types. Every call
 * yields an rx Observable of ResultResponse. Where the payload is typed as a raw List, its
 * elements carry no type, so callers must cast each one themselves. Methods without a parameter
 * take no request object. Some paths begin with "/" and others do not; keep each exactly as
 * written, because how the two forms resolve against the base address is not decided here.
 */
public interface ApiService {
    //查询中转钱包信息
    @o_2("userAccount/index")
    Observable<ResultResponse<HomeWalletModel>> fetchWalletIndex(@j9.a_2 Object ob);

    //金币兑换提现
    @o_2("userAccount/exchange")
    Observable<ResultResponse<List>> exchangeCoin(@j9.a_2 ReExchange reExchange);

    //提交提现信息
    @o_2("userAccount/cash")
    Observable<ResultResponse<Object>> withdrawCash(@j9.a_2 SyReWithdraw reWithdraw);

    //微信提现
    @o_2("/userAccount/wxCash")
    Observable<ResultResponse<Object>> wxWithdraw(@j9.a_2 ReWxWithdraw reWxWithdraw);

    //查询提现渠道信息
    @o_2("userAccount/cashIndex")
    Observable<ResultResponse<SyWithdrawInfoModel>> fetchCashIndex(@j9.a_2 ReQueryWalletInfo reWalletInfo);

    //查询金币兑换信息
    @o_2("userAccount/exchangeIndex")
    Observable<ResultResponse<SyExchangeModel>> fetchExchangeIndex(@j9.a_2 ReQueryWalletInfo reInfo);

    //查询会员中心
    @o_2("user/memberCenter")
    Observable<ResultResponse<VipCenterModel>> fetchMemberCenter();

    //购买会员
    @o_2("userAccount/buyVip")
    Observable<ResultResponse<BuyCoinModel>> buyVip(@j9.a_2 ReBuyVip reVip);

    //充值金币
    @o_2("userAccount/buyCoin")
    Observable<ResultResponse<BuyCoinModel>> buyCoin(@j9.a_2 ReBuyCoin reCoin);

    //查询金币
    @o_2("userAccount/getCoin")
    Observable<ResultResponse<CoinModel>> fetchCoin();

    //获取充值页信息
    @o_2("userAccount/rechargeIndex")
    Observable<ResultResponse<SyRechargeModel>> fetchRechargeIndex();

    //查询流水信息
    @o_2("userAccount/detail")
    Observable<ResultResponse<List<SyTransactionModel>>> fetchTransactionDetail(@j9.a_2 ReQueryTransList reQueryTransList);

    //领取邀请奖金
    @o_2("userAccount/getIncomeReward")
    Observable<ResultResponse<List>> fetchIncomeReward();

    //查询邀请收益
    @o_2("userAccount/inviteProfit")
    Observable<ResultResponse<InviteTotalModel>> fetchInviteProfit(@j9.a_2 SyReBaseModel model);

    //查询邀请记录
    @o_2("userAccount/myInvite")
    Observable<ResultResponse<SyMyInviteModel>> fetchMyInvite(@j9.a_2 SyReBaseModel model);

    /**
     * Claims the time reward with no request object. The payload is a raw List, so nothing about
     * its elements is checked at compile time. claimLiveTimeReward goes to live/liveTimeReward, a
     * different prefix, and the two are separate calls.
     */
    @o_2("userAccount/getTimeReward")
    Observable<ResultResponse<List>> fetchTimeReward();

    //查询时段奖励列表
    @o_2("userAccount/liveTimeRewardList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchLiveTimeRewardList(@j9.a_2 ReQueryLiveBonus reQueryLiveBonus);

    //领取时段奖励
    @o_2("live/liveTimeReward")
    Observable<ResultResponse<Object>> claimLiveTimeReward();

    //查询我的团队
    @o_2("user/teamUser")
    Observable<ResultResponse<List<TeamMemberBean>>> fetchTeamUsers(@j9.a_2 SyReBaseModel baseModel);

    //查询我的分成
    @o_2("user/teamIncome")
    Observable<ResultResponse<TeamBriefBean>> fetchTeamIncome();

    //领取团队收益
    @o_2("userAccount/claimTeamIncome")
    Observable<ResultResponse<List>> claimTeamIncome();

    //查询分成列表
    @o_2("user/teamUserIncome")
    Observable<ResultResponse<TeamIncomeListWrapper>> fetchTeamUserIncome(@j9.a_2 ReMemberIncome reMemberIncome);

    //查询分成明细
    @o_2("user/teamLiveIncome")
    Observable<ResultResponse<List<TeamLiveDetailItemBean>>> fetchTeamLiveIncome(@j9.a_2 ReMemberIncome reMemberIncome);

    //查询时段奖励
    @o_2("userAccount/rewardAccountList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchRewardAccountList(@j9.a_2 ReQueryLiveBonus reQueryLiveBonus);

    //查询团队成员
    @o_2("user/teamList")
    Observable<ResultResponse<List<TeamMemberBean>>> fetchTeamList(@j9.a_2 ReSearchTeamMember reTeamMember);

    //查询银行卡列表
    @o_2("userAccount/bankList")
    Observable<ResultResponse<List<BankCardModel>>> fetchBankList();

    //添加银行卡
    @o_2("userAccount/addBank")
    Observable<ResultResponse<List>> addBankCard(@j9.a_2 BankCardModel cardModel);

    /**
     * Uses the same request and reply types as liveTimeRewardList and rewardAccountList. A field
     * change in ReQueryLiveBonus or LiveTimeBonusRichModel affects all three calls at once.
     */
    @o_2("userAccount/incomeRewardList")
    Observable<ResultResponse<LiveTimeBonusRichModel>> fetchIncomeRewardList(@j9.a_2 ReQueryLiveBonus reQueryLiveBonus);

    //首页搜索用户
    @o_2("index/search")
    Observable<ResultResponse<List<SyUserBean>>> searchUsers(@j9.a_2 ReNearbySearch reNearbySearch);

    //查询附近的人
    @o_2("index/near")
    Observable<ResultResponse<List<NearbyUserBean>>> fetchNearbyUsers(@j9.a_2 ReNearbySearch reNearbySearch);

    //查询广告轮播位
    @o_2("index/adInfo")
    Observable<ResultResponse<List<HomeAdModel>>> fetchAdInfo(@j9.a_2 SyReBaseModel model);

    /**
     * Despite the fetch name, the path is user/updateInfoConfig. No request object is sent, and
     * the reply is read as InfoConfigModel.
     */
    @o_2("user/updateInfoConfig")
    Observable<ResultResponse<InfoConfigModel>> fetchInfoConfig();

    //快捷登录
    @o_2("login/clickLogin")
    Observable<ResultResponse<SyUserBean>> oneKeyLogin(@j9.a_2 ReOneKeyLogin reLogin);

    //微信登录
    @o_2("login/wxLogin")
    Observable<ResultResponse<SyUserBean>> loginByWechat(@j9.a_2 ReBindAliWx reWx);

    //发送验证码
    @o_2("login/sendSmsCode")
    Observable<ResultResponse<Object>> sendSmsCode(@j9.a_2 ReSendCode reSendCode);

    //获取验证码
    @o_2("login/getSmsCode")
    Observable<ResultResponse<FetchCodeModel>> fetchSmsCode(@j9.a_2 ReSendCode reSendCode);

    //验证码登录
    @o_2("login/verifyCodeLogin")
    Observable<ResultResponse<SyUserBean>> loginByVerifyCode(@j9.a_2 ReVerifyCode reCode);

    //绑定手机号
    @o_2("login/blindMobile")
    Observable<ResultResponse<SyUserBean>> bindMobile(@j9.a_2 ReVerifyCode reCode);

    //首页查询
    @o_2("index/live")
    Observable<ResultResponse<List<HomeSquareItemModel>>> fetchLiveHomeIndex(@j9.a_2 ReLiveHomeIndex reHome);

    //更新登录信息
    @o_2("login/updateInfo")
    Observable<ResultResponse<SyUserBean>> updateLoginInfo(@j9.a_2 ReUpdateInfo reInfo);

    /**
     * Reads follow data under the live prefix with the shared SyReBaseModel request. The reply is
     * a single LiveFollowBean, not a list.
     */
    @o_2("live/liveFollow")
    Observable<ResultResponse<LiveFollowBean>> fetchLiveFollow(@j9.a_2 SyReBaseModel model);

    //查询直播间
    @o_2("live/checkLive")
    Observable<ResultResponse<CreateEnterRoomResp>> checkLive(@j9.a_2 ReCheckLive reCheckLive);

    //查询在线用户
    @o_2("live/onlineUser")
    Observable<ResultResponse<List<LiveTopUserBean>>> fetchOnlineUsers(@j9.a_2 ReOperateLive reOperateLive);

    //修改昵称
    @o_2("/live/updateAlias")
    Observable<ResultResponse<Object>> updateAlias(@j9.a_2 ReUpdateAlias reUpdateAlias);

    //查询我的个人信息
    @o_2("user/userIndex")
    Observable<ResultResponse<MyIndexModel>> fetchUserIndex();

    //查询贡献
    @o_2("livePk/contributeScore")
    Observable<ResultResponse<LiveContributeRankTotalModel>> contributeScore(@j9.a_2 ReLiveContribution reContribution);

    //查询座驾等
    @o_2("prop/propList")
    Observable<ResultResponse<List<ShopDecoModel>>> fetchPropList(@j9.a_2 ReQueryDeco reQueryDeco);

    //购买座驾
    @o_2("prop/buyProp")
    Observable<ResultResponse> buyProp(@j9.a_2 SyReBuyItem reBuyProp);

    //查询我的道具
    @o_2("prop/myProp")
    Observable<ResultResponse<List<MyDecoModels>>> fetchMyProps(@j9.a_2 ReQueryDeco reQueryDeco);

    //使用道具
    @o_2("prop/useProp")
    Observable<ResultResponse<Object>> useProp(@j9.a_2 SyReUseItem reUseItem);

    /**
     * The reply from prop/buyTimeType is parsed into SyWithdrawMethodModel, so that class's fields
     * must also match what this path returns.
     */
    @o_2("prop/buyTimeType")
    Observable<ResultResponse<List<SyWithdrawMethodModel>>> fetchTimeTypes2();

    //查询我的好友
    @o_2("user/myFriend")
    Observable<ResultResponse<List<SyUserBean>>> fetchFriends(@j9.a_2 ReQueryFrd reQueryFrd);

    //拉取黑名单列表
    @o_2("user/blackList")
    Observable<ResultResponse<List<SyUserBean>>> fetchBlackList(@j9.a_2 ReQueryUser reQueryUser);

    //查询守护榜
    @o_2("user/myGuard")
    Observable<ResultResponse<GuardianWrapper>> fetchMyGuardians(@j9.a_2 SyReBaseModel model);

    //查询是否可发送消息
    @o_2("user/canSendMsg")
    Observable<ResultResponse<List>> checkCanSendMsg(@j9.a_2 ReQueryUser reQueryUser);

    //添加黑名单
    @o_2("user/joinBlack")
    Observable<ResultResponse<List<Object>>> joinBlack(@j9.a_2 ReQueryUser reQueryUser);

    //删除黑名单
    @o_2("user/delBlackUser")
    Observable<ResultResponse<Object>> removeBlackUser(@j9.a_2 ReQueryUser reQueryUser);

    //添加好友
    @o_2("user/addFriend")
    Observable<ResultResponse<Object>> addFriend(@j9.a_2 ReQueryUser reQueryUser);

    /**
     * Searches users for prop purchases with ReBuyItemSearchUser. The reply reuses SyUserBean, the
     * type the home search and friend lists also use.
     */
    @o_2("prop/searchUser")
    Observable<ResultResponse<List<SyUserBean>>> searchUserForProp(@j9.a_2 ReBuyItemSearchUser reSearchUser);

    /**
     * Takes no request object, so no room is named in the call. The reply shares MicStatusBean
     * with getMicList, micUserList and setMicVoiceStatus, so one model serves all four.
     */
    @o_2("live/applyMicList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchApplyMicList();

    //自动上麦
    @o_2("live/autoMic")
    Observable<ResultResponse<Object>> applyAutoMic(@j9.a_2 ApplyMicBean applyMicBean);

    //设置自动上麦状态
    @o_2("live/setAutoMicStatus")
    Observable<ResultResponse<SetAutoMicModel>> setAutoMicStatus(@j9.a_2 ReOperateLive reOperateLive);

    //一键邀请
    @o_2("/live/oneClickInvitation")
    Observable<ResultResponse<Object>> oneClickInvite();

    //删除好友
    @o_2("user/delFriend")
    Observable<ResultResponse<Object>> deleteFriend(@j9.a_2 ReDelFriend reDelFriend);

    //创建直播间界面
    @o_2("live/createType")
    Observable<ResultResponse<CreateLiveModel>> fetchCreateTypes();

    //创建直播间
    @o_2("live/createRoom")
    Observable<ResultResponse<CreateEnterRoomResp>> createRoom(@j9.a_2 ReCreateRoom reCreateRoom);

    //进入直播间
    @o_2("live/enterRoom")
    Observable<ResultResponse<CreateEnterRoomResp>> enterRoom(@j9.a_2 ReEnterRoom reEnterRoom);

    //签名
    @o_2("cloudVideo/getSignature")
    Observable<ResultResponse<String>> fetchCloudSignature(@j9.a_2 SyReBaseModel syReBaseModel);

    //获取麦位配置
    @o_2("live/getMicList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchMicList(@j9.a_2 ReCheckLive reCheckLive);

    //查询消息权限
    @o_2("/userMessage/messagePower")
    Observable<ResultResponse<IMPowerModel>> fetchMessagePower(@j9.a_2 ReIMPower reIMPower);

    //发送IM红包
    @o_2("/userMessage/sendRedPack")
    Observable<ResultResponse<ReIMTakeRedPack>> sendImRedPack(@j9.a_2 ReIMSendRedPack reIMSendRedPack);

    //领取IM红包
    @o_2("/userMessage/gaveRedPack")
    Observable<ResultResponse<Object>> takeRedPack(@j9.a_2 ReIMTakeRedPack reGet);

    //--------------------------------------BrivoDor------------------------------------------------*
    //修改用户信息
    @o_2("user/updateUserInfo")
    Observable<ResultResponse<Object>> updateUserInfo(@j9.a_2 ReSyUserBean reSyUserBean);

    //注销账号
    @o_2("user/logOff")
    Observable<ResultResponse<List>> logOff();

    //上报错误日志
    @o_2("user/emitLog")
    Observable<ResultResponse<List>> emitLog(@j9.a_2 OnErrorEvent onErrorEvent);

    //获取实名认证基本信息
    @o_2("auth/realNameAuth")
    Observable<ResultResponse<GetRealNameInfoModel>> fetchRealNameAuth();

    //获取个人认证信息
    @o_2("auth/index")
    Observable<ResultResponse<AuthInfo>> fetchAuthInfo();

    //获取人脸认证参数
    @o_2("auth/faceAuth")
    Observable<ResultResponse<FaceParamModel>> fetchFaceAuthParams(@j9.a_2 ReFaceParam reFaceParam);

    //更新认证状态
    @o_2("auth/updateAuthStatus")
    Observable<ResultResponse<Object>> updateAuthStatus(@j9.a_2 ReFaceSuc reFaceSuc);

    //获取隐私设置
    @o_2("user/getPrivacyStatus")
    Observable<ResultResponse<UserPrivacyModel>> fetchPrivacyStatus();

    //保存隐私设置
    @o_2("user/privacySet")
    Observable<ResultResponse<List>> setPrivacy(@j9.a_2 UserPrivacyModel privacyModel);

    //绑定支付宝账号
    @o_2("auth/bindAli")
    Observable<ResultResponse<Object>> bindAlipay(@j9.a_2 ReBindAliWx reBindAliWx);

    //绑定微信账号
    @o_2("auth/bindWx")
    Observable<ResultResponse<Object>> bindWechat(@j9.a_2 ReBindAliWx reBindAliWxWx);

    //添加反馈
    @o_2("user/addFeedBack")
    Observable<ResultResponse<List<Object>>> addFeedback(@j9.a_2 ReAddFeedBack reAddFeedBack);


    //获取反馈类型列表
    @o_2("user/feedbackType")
    Observable<ResultResponse<List<ComplaintType>>> fetchFeedbackTypes();

    //--------------------------------------SyLive----------------------------------------------------*

    //关闭直播间
    @o_2("live/closeRoom")
    Observable<ResultResponse<EndLiveModel>> closeRoom(@j9.a_2 ReEndLive reEndLive);

    //退出离开直播间
    @o_2("live/leaveRoom")
    Observable<ResultResponse<Object>> leaveRoom(@j9.a_2 ReCheckLive reCheckLive);

    //踢出直播间
    @o_2("live/kickRoom")
    Observable<ResultResponse<List>> kickRoom(@j9.a_2 ReOperateLive reOperateLive);

    //查询自己开播状态
    @o_2("live/checkOwnStatus")
    Observable<ResultResponse<CheckOwnStatusModel>> fetchOwnStatus();

    //邀请上麦
    @o_2("live/inviteMic")
    Observable<ResultResponse<Object>> inviteMic(@j9.a_2 ReOperateLive reOperateLive);

    //查询邀请上麦列表
    @o_2("live/inviteMicList")
    Observable<ResultResponse<List<InviteUserBean>>> fetchInviteMicList(@j9.a_2 ReInviteList reInviteList);

    //查询礼物信息
    @o_2("live/giftInfo")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchGiftInfo();

    /**
     * Reply items are LiveTopUserBean, the same type as the online user list, so both lists parse
     * through one model.
     */
    @o_2("live/sendGiftList")
    Observable<ResultResponse<List<LiveTopUserBean>>> fetchSendGiftList(@j9.a_2 ReGiftList reGiftList);

    //申请下麦
    @o_2("live/closeMic")
    Observable<ResultResponse<Object>> closeMic(@j9.a_2 ReOperateLive reOperateLive);

    /**
     * Sends the shared ReOperateLive body. The payload is typed only as Object.
     */
    @o_2("live/enlargeMic")
    Observable<ResultResponse<Object>> enlargeMic(@j9.a_2 ReOperateLive reOperateLive);

    /**
     * Same request type as closeMic and enlargeMic. The reply is a MicStatusBean list, the same
     * shape setMicVoiceStatus answers with.
     */
    @o_2("live/micUserList")
    Observable<ResultResponse<List<MicStatusBean>>> fetchMicUserList(@j9.a_2 ReOperateLive reOperateLive);

    //设置麦克风状态
    @o_2("live/setMicVoiceStatus")
    Observable<ResultResponse<List<MicStatusBean>>> setMicVoiceStatus(@j9.a_2 ReOperateLive reOperateLive);

    //获取PK实时麦位
    @o_2("livePk/userList")
    Observable<ResultResponse<PKUserListModel>> fetchPkUserList(@j9.a_2 RePKUserList rePkUserList);

    //查询直播间内容
    @o_2("live/roomContent")
    Observable<ResultResponse<RoomContentModel>> fetchRoomContent(@j9.a_2 ReOperateLive reOperateLive);

    //赠送礼物接口
    @o_2("live/sendGift")
    Observable<ResultResponse<SendGiftModel>> sendGift(@j9.a_2 ReSendGift reSendGift);

    //直播间赠送道具
    @o_2("live/sendProp")
    Observable<ResultResponse<SendGiftModel>> sendLiveProp(@j9.a_2 ReSendProp reSendProp);

    //开启/禁言
    @o_2("live/forbidSpeak")
    Observable<ResultResponse<List>> forbidSpeak(@j9.a_2 ReOperateLive reOperateLive);

    //编辑直播间惩罚
    @o_2("live/editSinglePenalty")
    Observable<ResultResponse<Object>> editSinglePenalty(@j9.a_2 EditPenaltyBody editPenaltyBody);

    //管理员关闭直播间
    @o_2("live/adminCloseRoom")
    Observable<ResultResponse<List>> adminCloseRoom(@j9.a_2 ReOperateLive reOperateLive);

    //赠送道具
    @o_2("prop/sendProp")
    Observable<ResultResponse> sendProp(@j9.a_2 SyReBuyItem reSendProp);

    //发送红包信息
    @o_2("/live/SendRedPacket")
    Observable<ResultResponse<List>> sendLiveRedPacket(@j9.a_2 ReSendRedPack reSendRedPack);

    //展示红包
    @o_2("/live/redPacketList")
    Observable<ResultResponse<List<RedPackBean>>> fetchRedPacketList(@j9.a_2 RedPackBase back);

    //抢红包
    @o_2("/live/grabRed")
    Observable<ResultResponse<RobRedPackModel>> grabRedPack(@j9.a_2 ReRedPackResult redPackBase);

    //保活
    @o_2("/live/keepalive")
    Observable<ResultResponse<Object>> keepLiveAlive();

    //开启关闭节奏
    @o_2("live/rhythmStatus")
    Observable<ResultResponse<List>> setRhythmStatus(@j9.a_2 ReOperateRhythm reOperateRhythm);

    //获取音乐列表
    @o_2("live/songList")
    Observable<ResultResponse<OrderSongListModel>> fetchSongList(@j9.a_2 ReOperateLive reOperateLive);

    //点歌
    @o_2("live/chooseSong")
    Observable<ResultResponse<Object>> chooseSong(@j9.a_2 ReOperateLive reOperateLive);

    //开始演奏
    @o_2("live/startSong")
    Observable<ResultResponse<Object>> startSong(@j9.a_2 ReOptSong reOptSong);

    //结束演奏
    @o_2("live/endSong")
    Observable<ResultResponse<Object>> endSong(@j9.a_2 ReOptSong song);

    //音乐PK开关
    @o_2("live/musicPkSwitch")
    Observable<ResultResponse<String>> switchMusicPk(@j9.a_2 ReOperateLive reOperateLive);

    //购买九人房
    @o_2("live/buyNineRoom")
    Observable<ResultResponse<Object>> buyNineRoom(@j9.a_2 ReBuyLiveTime reFree);

    //九人团战关闭房间麦克风等状态
    @o_2("live/setMicCamera")
    Observable<ResultResponse<List>> setMicCamera(@j9.a_2 ReNineRoomCamCtr reCamera);

    //九人团战确认队伍
    @o_2("/live/ninePkCheckTeam")
    Observable<ResultResponse<Object>> confirmNinePkTeam(@j9.a_2 ReNinePkConfirm reNinePkConfirm);

    //关闭九人团战
    @o_2("live/closeNineTeamPk")
    Observable<ResultResponse<Object>> closeNineTeamPk();

    /**
     * Named as a fetch, but it sends a ReReportAudienceFace body to live/userMicCameraStatus. The
     * reply is a raw List.
     */
    @o_2("live/userMicCameraStatus")
    Observable<ResultResponse<List>> fetchUserMicCameraStatus(@j9.a_2 ReReportAudienceFace reFace);

    //上报直播状态
    @o_2("live/liveStatus")
    Observable<ResultResponse<List>> reportLiveStatus(@j9.a_2 ReReportFace reReportFace);

    /**
     * Handles a seat application under the live prefix. connectHandleApply goes to
     * liveConnect/liveHandleApply with its own ReMicroApply body, so the two are separate calls
     * and must not be swapped.
     */
    @o_2("live/liveHandleMicApply")
    Observable<ResultResponse<Object>> handleMicApply(@j9.a_2 ReOperateLive reOperateLive);

    //查询个人信息
    @o_2("user/homePage")
    Observable<ResultResponse<UserHomePageBean>> fetchHomePage(@j9.a_2 ReQueryUser queryUser);

    //--------------------------------------SyGame-------------------------------------------------*

    //查询青缘盲盒掉落奖励
    @o_2("game/capsuleToyConfig")
    Observable<ResultResponse<CapsuleToyConfigModel>> fetchCapsuleToyConfig();

    //扣除付费获得掉落盲盒道具
    @o_2("game/payCapsuleToy")
    Observable<ResultResponse<List<PlayQYMBModel>>> payCapsuleToy(@j9.a_2 ReQYMB reQYMB);

    //玩神秘卷轴
    @o_2("game/payMystical")
    Observable<ResultResponse<PlayQYMBModel>> payMystical();

    //--------------------------------------SyFest-------------------------------------------------*

    //七夕情人节榜单排名
    @o_2("/loverActive/loverRank")
    Observable<ResultResponse<QingYuanRankWrapper>> fetchLoverRank();

    //七夕情人节解放七夕情缘
    @o_2("user/cancelLover")
    Observable<ResultResponse<Object>> cancelLover();

    /**
     * QXLanternModel is imported from a fragment package rather than a model package. Moving that
     * class requires updating this import.
     */
    @o_2("/loverActive/getLampInfo")
    Observable<ResultResponse<List<QXLanternModel>>> fetchLampInfo();

    /**
     * Sends CompleteQXLanternModel, a different type from the QXLanternModel list that
     * fetchLampInfo reads.
     */
    @o_2("/loverActive/receiveReward")
    Observable<ResultResponse<List>> receiveLoverReward(@j9.a_2 CompleteQXLanternModel model);

    //查询我的情人
    @o_2("user/myLover")
    Observable<ResultResponse<MyLoverModel>> fetchMyLover();

    /**
     * The version check sends the shared SyReBaseModel request and reads CheckVersionModel.
     */
    @o_2("index/upgrade")
    Observable<ResultResponse<CheckVersionModel>> checkUpgrade(@j9.a_2 SyReBaseModel model);
    //--------------------------------------Live Tricky纸条--------------------------------------------

    @o_2("live/editTrickyWheelContent")
    Observable<ResultResponse<Object>> editTrickyContent(@j9.a_2 ReEditTrickyContent model);

    /**
     * Listing wheel orders sends ReAddTrickyOrder, the same type addTrickyWheelOrder sends. Any
     * field added to that class for adding an order is also sent when listing.
     */
    @o_2("live/trickyWheelList")
    Observable<ResultResponse<TrickyOrderWrapper>> fetchTrickyWheelList(@j9.a_2 ReAddTrickyOrder reAddTrickyOrder);

    /**
     * Order status changes use ReOperateOrder, which is separate from the type used for adding and
     * listing.
     */
    @o_2("live/editTrickyWheelListStatus")
    Observable<ResultResponse<Object>> editTrickyOrderStatus(@j9.a_2 ReOperateOrder reOperateOrder);

    /**
     * Shares ReAddTrickyOrder with fetchTrickyWheelList, so changing that class changes both
     * requests.
     */
    @o_2("live/addTrickyWheelList")
    Observable<ResultResponse<Object>> addTrickyWheelOrder(@j9.a_2 ReAddTrickyOrder reAddTrickyOrder);

    /**
     * Reads wheel info with ReQueryInLive and parses it into TrickyInfo, a class from a fragment
     * package.
     */
    @o_2("live/trickyWheel")
    Observable<ResultResponse<TrickyInfo>> fetchTrickyWheel(@j9.a_2 ReQueryInLive reQueryInLive);

    /**
     * Switches the wheel with ReOptTrickySwitch. The payload is typed only as Object.
     */
    @o_2("live/trickyWheelStatus")
    Observable<ResultResponse<Object>> switchTrickyWheel(@j9.a_2 ReOptTrickySwitch reOptTrickySwitch);
    //--------------------------------------Mic Connect-------------------------------------------------

    @o_2("livePk/exitGroup")
    Observable<ResultResponse<List>> exitGroup(@j9.a_2 ReRandomSide reRandomSide);

    /**
     * endPk and ownEndPk both take no request object and differ only by path, so swapping them
     * calls the other endpoint.
     */
    @o_2("livePk/endPk")
    Observable<ResultResponse<List>> endPk();

    /**
     * setVoice under livePk and setMicVoiceStatus under live both send ReOperateLive. They go to
     * different paths and return different payload types.
     */
    @o_2("livePk/setVoice")
    Observable<ResultResponse<List>> setVoice(@j9.a_2 ReOperateLive reOperateLive);

    /**
     * Sends ReLinkMicSelectPKSide. The reply is a raw List.
     */
    @o_2("livePk/selectTeam")
    Observable<ResultResponse<List>> selectTeam(@j9.a_2 ReLinkMicSelectPKSide reLinkMicSelectPKSide);

    /**
     * Sends ReLinkMicPKStart. The reply is a raw List.
     */
    @o_2("livePk/startPk")
    Observable<ResultResponse<List>> startPk(@j9.a_2 ReLinkMicPKStart reLinkMicPKStart);

    /**
     * Shares ReRandomSide with exitGroup, so a field change there alters both requests.
     */
    @o_2("livePk/teamRandConnect")
    Observable<ResultResponse<List>> teamRandConnect(@j9.a_2 ReRandomSide rerandom);

    /**
     * Takes no request object, unlike teamRandConnect, which sends ReRandomSide.
     */
    @o_2("livePk/randConnect")
    Observable<ResultResponse<List>> randConnect();

    /**
     * Sits among the PK calls but uses the liveConnect prefix.
     */
    @o_2("liveConnect/disConnect")
    Observable<ResultResponse<List>> disConnect(@j9.a_2 ReOperateLive operateLive);

    /**
     * Takes no request object, like endPk; only the path tells the two apart.
     */
    @o_2("livePk/ownEndPk")
    Observable<ResultResponse<List>> ownEndPk();

    /**
     * livePk/handleInvite and liveConnect/handleInvite share the last path segment but not the
     * prefix or request type; this one takes RePKHandleInvite.
     */
    @o_2("livePk/handleInvite")
    Observable<ResultResponse<List>> handleInvite(@j9.a_2 RePKHandleInvite rePKHandleInvite);

    /**
     * livePk/applyConnect takes RePKInvite, while connectApply goes to liveConnect/applyConnect
     * with ReOperateLive. Only the prefix separates the two paths.
     */
    @o_2("livePk/applyConnect")
    Observable<ResultResponse<List>> applyConnect(@j9.a_2 RePKInvite rePKInvite);

    //--------------------------------------Mic Connect Micro-------------------------------------------------
    @o_2("liveConnect/inviteUserConnect")
    Observable<ResultResponse<List>> inviteUserConnect(@j9.a_2 ReQueryUser reQueryUser);

    /**
     * Same last segment as the PK handleInvite, but under liveConnect with a ReMicroInvite body.
     */
    @o_2("liveConnect/handleInvite")
    Observable<ResultResponse<List>> connectHandleInvite(@j9.a_2 ReMicroInvite reMicroInvite);

    /**
     * Uses the liveConnect prefix and the ReMicroApply body. It is distinct from handleMicApply
     * under live.
     */
    @o_2("liveConnect/liveHandleApply")
    Observable<ResultResponse<List>> connectHandleApply(@j9.a_2 ReMicroApply reMicroApply);

    /**
     * Camera state for connected users is set under liveConnect with ReOperateLive.
     */
    @o_2("liveConnect/setCameraStatus")
    Observable<ResultResponse<List>> setCameraStatus(@j9.a_2 ReOperateLive operateLive);

    /**
     * liveConnect counterpart of the PK applyConnect. It sends the shared ReOperateLive body.
     */
    @o_2("liveConnect/applyConnect")
    Observable<ResultResponse<List>> connectApply(@j9.a_2 ReOperateLive reOperateLive);

    /**
     * The only call returning MicroMicStatusBean. The PK and live seat lists use other models.
     */
    @o_2("liveConnect/getConnectList")
    Observable<ResultResponse<List<MicroMicStatusBean>>> getConnectList(@j9.a_2 ReOperateLive reOperateLive);

    //--------------------------------------Live Game-------------------------------------------------
    @o_2("game/lucky/exchangeInfo")
    Observable<ResultResponse<LuckyExchangeModel>> fetchLuckyExchangeInfo();

    /**
     * Sends ReQueryLuckyRank and reads LuckyRankItemModel entries.
     */
    @o_2("game/lucky/luckyContribute")
    Observable<ResultResponse<List<LuckyRankItemModel>>> fetchLuckyContribution(
            @j9.a_2 ReQueryLuckyRank reQueryLuckyReward
    );

    /**
     * Shares ReExchangeBeanOrBuy and the CoinModel reply with buyLuckyGiftWithBeans. One class
     * change affects both calls.
     */
    @o_2("game/lucky/exchangeBean")
    Observable<ResultResponse<CoinModel>> exchangeLuckyBean(
            @j9.a_2 ReExchangeBeanOrBuy reExchangeOrBuy
    );

    /**
     * Same request and reply types as exchangeLuckyBean; only the path differs.
     */
    @o_2("game/lucky/beanBuyGift")
    Observable<ResultResponse<CoinModel>> buyLuckyGiftWithBeans(
            @j9.a_2 ReExchangeBeanOrBuy reExchangeBeanOrBuy
    );

    /**
     * Takes no request object and reads a LuckyGiftModel list.
     */
    @o_2("game/lucky/getLuckyGift")
    Observable<ResultResponse<List<LuckyGiftModel>>> fetchLuckyGifts();

    /**
     * The path segment is sendLuckGift while the method is sendLuckyGift. The path string is what
     * gets requested. The reply is a CoinModel, like the bean exchange calls.
     */
    @o_2("game/lucky/sendLuckGift")
    Observable<ResultResponse<CoinModel>> sendLuckyGift(@j9.a_2 ReSendLuckyGift reSendLuckyGift);

    /**
     * Sends ReBindInviteCode to a login path. The payload is typed only as Object.
     */
    @o_2("login/setRecommendCode")
    Observable<ResultResponse<Object>> setRecommendCode(@j9.a_2 ReBindInviteCode reBindInviteCode);

    /**
     * Takes no request object and reads a single BonusResultBean.
     */
    @o_2("redRain/getPrize")
    Observable<ResultResponse<BonusResultBean>> claimRedRainPrize();

    /**
     * Reads WishListBean entries for the room named in the ReOperateLive body.
     */
    @o_2("live/wishGift")
    Observable<ResultResponse<List<WishListBean>>> fetchWishGifts(
            @j9.a_2 ReOperateLive request
    );

    /**
     * Sticker gifts and backpack gifts both parse into LiveGiftModel, the same type giftInfo
     * returns.
     */
    @o_2("live/stickerGift")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchStickerGifts();

    /**
     * Takes no request object. It shares LiveGiftModel with the sticker and main gift lists.
     */
    @o_2("live/backpackGift")
    Observable<ResultResponse<List<LiveGiftModel>>> fetchBackpackGifts();

    /**
     * Sends ReCheckLive, as checkLive and getMicList do. The reply is a raw List.
     */
    @o_2("live/enterRoomMsg")
    Observable<ResultResponse<List>> fetchEnterRoomMsg(@j9.a_2 ReCheckLive request);

    /**
     * Reads CoronaUserBean entries. Adding a user goes through toCrowned with ReAddCorona.
     */
    @o_2("live/crownedList")
    Observable<ResultResponse<List<CoronaUserBean>>> fetchCoronaList(@j9.a_2 ReOperateLive request);

    /**
     * Sends ReRedPackResult, the same request type grabRedPack sends. The reply is a
     * RobRedPackResult, not the RobRedPackModel that grabbing returns.
     */
    @o_2("/live/grabRedLog")
    Observable<ResultResponse<RobRedPackResult>> fetchGrabLog(@j9.a_2 ReRedPackResult request);

    /**
     * Sends ReAddCorona. The payload is typed only as Object.
     */
    @o_2("live/toCrowned")
    Observable<ResultResponse<Object>> addCrownedUser(@j9.a_2 ReAddCorona request);

    /**
     * Reads a single MicCoinData for the room named in ReOperateLive.
     */
    @o_2("live/getUserScoreList")
    Observable<ResultResponse<MicCoinData>> fetchUserScoreList(
            @j9.a_2 ReOperateLive request
    );

    /**
     * Sends chat text as a ReChatBean body. The payload is typed only as Object.
     */
    @o_2("live/sendMsg")
    Observable<ResultResponse<Object>> sendChatMessage(@j9.a_2 ReChatBean request);

    /**
     * The only call here that takes multipart parts. Each MultipartBody.Part carries its own
     * headers and body, and the whole list is passed as one argument. The reply is a list of
     * strings.
     */
    @o_2("user/uploadImage")
    @j9.l_2
    Observable<ResultResponse<List<String>>> uploadImages(@j9.q_2 List<MultipartBody.Part> file);

    /**
     * Sends a ReAddPhoto body rather than multipart parts, yet its reply has the same List of
     * String shape as uploadImages.
     */
    @o_2("user/addPhoto")
    Observable<ResultResponse<List<String>>> addPhoto(@j9.a_2 ReAddPhoto reAddPhoto);
}
