/*
 * Defines the type strings that label custom live-room messages. They cover chat, gifts and props,
 * mic seats and connection requests, PK matches, songs, red packets, wheels, alerts, and room
 * entry, exit and shutdown. Matching is by exact string, so sender and receiver must agree on
 * spelling and case.
 */
package com.lj250.zhaozhi.sylive.util;

/**
 * The class holds only static constants and computes nothing. Adding a message type means adding
 * one field whose value matches what the other side sends.
 */
public class MessageTypes {
    /**********************    自定义的消息类型    **********************/
    public static final String sendMsg = "sendMsg";//直播间发送的消息
    public static final String livePkEnd = "livePkEnd";//结束连体PK
    public static final String softwareUpdate = "softwareUpdate";//软件更新
    public static final String livePenalty = "livePenalty";//直播间奖罚消息
    public static final String autoMic = "autoMic";//系统通知开启自动上下麦
    //***麦位传输***
    public static final String micInviteUser = "micInviteUser";//邀请用户上麦
    public static final String closeMic = "closeMic";//关闭麦位
    public static final String luckyMsg = "luckyMsg";//幸运礼物暴击通知
    public static final String voiceStatus = "voiceStatus";//关麦、开麦
    public static final String micCameraStatus = "micCameraStatus";//关摄像头、开摄像头
    public static final String micStatus = "micStatus";//禁麦
    public static final String micApplyConnect = "micApplyConnect";//申请连线
    public static final String sendGift = "sendGift";//送礼通知
    public static final String micDisConnect = "micDisConnect";//断开连接
    public static final String sendProp = "sendProp";//送道具
    public static final String micRefuseConnect = "micRefuseConnect";//拒绝连麦
    public static final String chooseSong = "chooseSong";//点歌
    public static final String micConnectCoin = "micConnectCoin";//连麦消耗
    public static final String changeSong = "changeSong";//切歌
    public static final String pushLiveMsg = "pushLiveMsg";//推流消息
    public static final String enterRoom = "enterRoom";//进入直播间
    public static final String loginMsg = "loginMsg";//登录通知
    public static final String crownedMsg = "crownedMsg";//加冕通知
    public static final String redBag = "redBag";//红包通知
    public static final String endLive = "endLive";//结束直播
    public static final String rhythmStatus = "rhythmStatus";//节奏大师
    public static final String globalMsg = "globalMsg";//全服通知
    public static final String liveAlert = "liveAlert";//直播间警告
    public static final String inviteMic = "inviteMic";//直播间邀请连麦
    public static final String updateAlias = "updateAlias";//更新靓号
    public static final String enlargeMic = "enlargeMic";//放大小窗
    public static final String micAgreeConnect = "micAgreeConnect";//同意上麦
    public static final String kickMsg = "kickMsg";// 直播间踢出用户
    public static final String oneClickInvite = "oneClickInvite";// 一键连麦邀请消息
    public static final String leaveRoom = "leaveRoom";//离开直播间

    /**
     * From here the constants keep the same convention, each value equal to its field name, except
     * the two capitalised values below.
     */
    public static final String selectTeam = "selectTeam";//选择组队
    public static final String applyMic = "applyMic";//申请上麦
    public static final String startPk = "startPk";// 开始连体PK
    public static final String musicPk = "musicPk";// 音乐PK
    public static final String closeTeamPk = "closeTeamPk";// 不连体PK
    public static final String adminEndLive = "adminEndLive";// 管理员结束直播
    public static final String nineCheckTeam = "nineCheckTeam";// 检测组队情况
    /**
     * These two values begin with an upper-case letter, unlike their field names. A case-sensitive
     * comparison must use the capitalised spelling, not the field name.
     */
    public static final String systemNot = "SystemNot";//系统通知
    public static final String switchBackMsg = "SwitchBackMsg";//后台托管
    public static final String redRainActiveYx = "redRainActiveYx";// 红包雨活动
    public static final String addWheel = "addWheel";// 增加转盘
    public static final String sendConnectInvite = "sendConnectInvite";// 发送连线邀请
    public static final String changeWheelStatus = "changeWheelStatus";// 更改转盘
    public static final String agreeConnect = "agreeConnect";// 同意连麦
    public static final String setMicCamera = "setMicCamera";// 主播关闭指定麦位摄像头
    /**
     * These last two carry no description in this class. Their values are exactly their field
     * names.
     */
    public static final String randConnect = "randConnect";
    public static final String exitGroup = "exitGroup";

}
