package com.lj250.zhaozhi.sylive.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lj250.bt.utils.AppUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.http.CoinApi;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.ChatMessage;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.view.PropContentHolder;
import com.lj250.zhaozhi.sybase.view.RedPackContentHolder;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRedPackMessage;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import kotlin.jvm.functions.Function1;
import conversation.ConversationItem;
import event.CheckTokenEvent;
import event.ImUnreadCountEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in static fields shared by every caller.
 */
public class ImUtil {
    private final static String TAG = "IMUtil";
    /**
     * Set true when the SDK is already logged in or reports a connection. Nothing in this class
     * clears it.
     */
    public static boolean imLoggedIn = false;

    private static ApiRequestRepository manager;

    private static SimpleDateFormat dateFormat;

    private static V2TIMAdvancedMsgListener advancedMsgListener;
    private static V2TIMConversationListener conversationListener;

    // 初始化消息监听
    static void initMessageListeners() {
        registerAdvancedMsgListener();
    }

    // 初始化会话监听
    static void initConversationListeners() {
        registerConversationListener();
    }

    // 转换消息格式
    @Nullable
    private static ChatMessage toChatMessage(V2TIMMessage v2Message) {
        ChatMessage chatMessage = null;
        if (v2Message == null) {
            return null;
        }
        // 1 = sending, 3 = failed, 2 = anything else
        int status = 2;
        switch (v2Message.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                status = 1;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                status = 3;
                break;
            default:
                break;
        }
        int messageType = v2Message.getElemType();
        // Custom elements produce no ChatMessage here, so this method returns null for them, as it
        // does for every type other than text and image.
        if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = v2Message.getCustomElem();
            String data = "";
            try {
                data = new String(customElem.getData());
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(data)) {

            }
        } else if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            ChatMessage.TextBuilder textBuilder = new ChatMessage.TextBuilder(v2Message.getMsgID(), v2Message.getSender(), v2Message.getGroupID(), v2Message.getTimestamp(), v2Message.isSelf());
            textBuilder.setText(v2Message.getTextElem().getText());
            // message type 1: text
            chatMessage = new ChatMessage(textBuilder, 1, status);

        } else if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            ChatMessage.ImageBuilder imageBuilder = new ChatMessage.ImageBuilder(v2Message.getMsgID(), v2Message.getSender(), v2Message.getGroupID(), v2Message.getTimestamp(), v2Message.isSelf());

            V2TIMImageElem imageElem = v2Message.getImageElem();
            if (imageElem != null) {
                List<V2TIMImageElem.V2TIMImage> imgList = imageElem.getImageList();
                if (imgList != null) {
                    // When both origin and thumb entries exist, width and height come from
                    // whichever appears later in the list.
                    for (V2TIMImageElem.V2TIMImage img : imgList) {
                        if (img.getType() == V2TIMImageElem.V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN) {
                            imageBuilder.setOriginalUrl(img.getUrl());
                            imageBuilder.setWidth(img.getWidth());
                            imageBuilder.setHeight(img.getHeight());
                        } else if (img.getType() == V2TIMImageElem.V2TIMImage.V2TIM_IMAGE_TYPE_THUMB) {
                            imageBuilder.setThumbUrl(img.getUrl());
                            imageBuilder.setWidth(img.getWidth());
                            imageBuilder.setHeight(img.getHeight());
                        }
                    }
                }
            }
            // message type 2: image
            chatMessage = new ChatMessage(imageBuilder, 2, status);
        }
        // Only converted messages carry the revoked flag; a null result skips it.
        if (chatMessage != null) {
            chatMessage.setRevoked(v2Message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
        }
        return chatMessage;
    }


    public static void loadConversations(int pageCount, int pageSize, Function1<List<ConversationItem>, Unit> callback) {
        List<ConversationItem> result = new ArrayList<>();
        // Offset 0 with Integer.MAX_VALUE as the count fetches every conversation in one call.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversations = v2TIMConversationResult.getConversationList();
                if (conversations != null) {
                    Log.d(TAG, "获取会话列表成功----> pageCount " + pageCount + " return:" + conversations.size());
                    for (V2TIMConversation data : conversations) {
                        if (data == null) continue;
                        String userId = data.getUserID();
                        ConversationItem item = new ConversationItem();
                        item.setConversationId(data.getConversationID());
                        item.setUserId(userId);
                        item.setGroupId(data.getGroupID());
                        item.setGroup(data.getType() == V2TIMConversation.V2TIM_GROUP);
                        item.setUnreadCount(data.getUnreadCount());
                        item.setFaceUrl(data.getFaceUrl());
                        item.setShowName(data.getShowName());
                        V2TIMMessage v2TIMMessage = data.getLastMessage();
                        if (v2TIMMessage != null) {
                            item.setLastMsgId(v2TIMMessage.getMsgID());
                            item.setLastMessageSummary(getMessageSummary(v2TIMMessage));
                            item.setLastMessageTime(v2TIMMessage.getTimestamp());
                            // Timestamps are in seconds, and multiplying by 1000 gives
                            // milliseconds, e.g. 90 s becomes 90000 ms.
                            item.setLastMessageTimeText(AppUtils.formatDateTime(v2TIMMessage.getTimestamp() * 1000));
                            item.setUnreadCount(data.getUnreadCount());
                        }
                        result.add(item);
                    }
                }
                if (callback != null) {
                    callback.invoke(result);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    // On error the callback still runs, with the empty list, so callers see
                    // failure the same way as having no conversations.
                    callback.invoke(result);
                }
            }
        });
    }

    private static Boolean checkLoginStatus() {
        int status = V2TIMManager.getInstance().getLoginStatus();
        LogUtil.logDebug(TAG, "检查IM登陆状态：" + status);
        return status == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    private static String getMessageSummary(V2TIMMessage message) {
        String summary = "";
        if (message == null) {
            return summary;
        }
        // Revoked status takes precedence over the element type.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            summary = message.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
            return summary;
        }
        int messageType = message.getElemType();
        if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = message.getCustomElem();
            try {
                // If this throws, the summary stays an empty string.
                summary = CustomMessageUtils.getCustomMessageText(customElem);
            } catch (Exception ignored) {
            }
        } else {
            try {
                // This default is kept when a later step throws, e.g. when getTextElem() is null
                // and getText() below fails.
                summary = "新消息";
                if (message.getTextElem() == null) {
                    Log.d("IM_CRASH", "getTextElem element type" + message.getElemType());
                    Log.d("IM_CRASH", "data: " + message.getCloudCustomData());
                    Log.d("IM_CRASH", "getTextElem == null");
                }
                if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    summary = "[视频]";
                } else if (messageType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    summary = "[图片]";
                } else {
                    summary = message.getTextElem().getText();
                }
            } catch (Exception ignored) {
            }
        }
        return summary;
    }

    public static void initSdk(Context context, V2TIMSDKListener sdkListener) {
        // Each call replaces the previous repository.
        manager = new ApiRequestRepository(AppConf.getRootApp());

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        config.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int level, String message) {
            }
        });

        // The listener is added before initSDK so connection callbacks raised during init reach
        // it.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
        V2TIMManager.getInstance().initSDK(context, AppConf.getTxImAppId(), config);

        // 注册自定义消息
        TUIChatConfigs.registerCustomMessage("redBag_message", CustomRedPackMessage.class, RedPackContentHolder.class);
        TUIChatConfigs.registerCustomMessage("gift_message", CustomPropMessage.class, PropContentHolder.class);
    }

    private static void notifyPolicyIssue(LiveCallback callback) {
        // Callers receive code -1 when the base policy has not been accepted.
        callback.onError(-1, "policy issue");
    }

    private static void retryLogin(LiveCallback callback) {
        login2(callback);
    }

    private static void registerConversationListener() {
        // The null check means repeated initialisation registers only one listener.
        if (conversationListener == null) {
            conversationListener = new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    // Sums the unread counts of only the conversations in this change, e.g. [2, 3]
                    // gives 5 and an empty list gives 0.
                    EventBus.getDefault().post(new ImUnreadCountEvent(conversationList.stream().map(V2TIMConversation::getUnreadCount).reduce(Integer::sum).orElse(0)));
                }

                @Override
                public void onTotalUnreadMessageCountChanged(long c) {
                    super.onTotalUnreadMessageCountChanged(c);
                    // This is the total across all conversations, posted as a long.
                    EventBus.getDefault().post(new ImUnreadCountEvent(c));
                }
            };
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        }
    }

    private static void registerAdvancedMsgListener() {
        // Registered once, guarded the same way as the conversation listener.
        if (advancedMsgListener == null) {
            advancedMsgListener = new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    super.onRecvNewMessage(msg);
                    // Conversion or posting errors are swallowed so the ringtone below still
                    // plays.
                    try {
                        EventBus.getDefault().post(toChatMessage(msg));
                    } catch (Exception ignored) {
                    }
                    playMsgRingtone();
                }
            };
            V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
        }
    }

    public static void initAndLoadConversations(Context context) {
        loginAndInit(context, new LiveCallback() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
            }

            @Override
            public void onComplete() {
                // Listeners are registered only after login completes; an error leaves them
                // unregistered.
                initMessageListeners();
                initConversationListeners();
                loadConversations(1, 100,
                        list -> {
                            try {
                                list.stream().map(ConversationItem::getUnreadCount).reduce(Integer::sum).ifPresent(integer -> {
                                });
                            } catch (Exception ignored) {
                            }
                            return null;
                        });
            }
        });
    }

    public static void loginAndInit(Context context, @Nullable LiveCallback callback) {
        LogUtil.logDebug(TAG, "尝试登陆");
        // Checks run in this order: policy, live SDK login status, the cached flag, then a fresh
        // init.
        if (!AppConf.isAgreeBasePolicy()) {
            LogUtil.logDebug(TAG, "没有同意隐私协议");
            OptionalUtils.ofNullable(callback).ifPresent(cb -> notifyPolicyIssue(cb));
            return;
        }

        if (checkLoginStatus()) {
            LogUtil.logDebug(TAG, "已经登陆了");
            imLoggedIn = true;
            OptionalUtils.ofNullable(callback).ifPresent(LiveCallback::onComplete);
            return;
        }

        // The SDK was connected earlier but is not logged in now, so log in again without
        // re-initialising.
        if (imLoggedIn) {
            LogUtil.logDebug(TAG, "已经初始化了");
            login2(callback);
            return;
        }

        // The retry fires 500 ms later whether or not init succeeds. Together with login2 in
        // onConnectSuccess, one call can log in and invoke the callback more than once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> retryLogin(callback), 500);

        LogUtil.logDebug(TAG, "开始初始化");
        initSdk(context, new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                LogUtil.logDebug(TAG, "onConnectFailed");
                super.onConnectFailed(code, error);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                imLoggedIn = true;
                LogUtil.logDebug(TAG, "重连服务器成功");
                EventBus.getDefault().post(new CheckTokenEvent(true));
                login2(callback);
            }

            @Override
            public void onConnecting() {
                LogUtil.logDebug(TAG, "onConnecting");
                super.onConnecting();
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                LogUtil.logDebug(TAG, "IM被踢了，检查HTTP登陆状态");
                // After a kick, the result of checkCoin decides the value carried by
                // CheckTokenEvent.
                CoinApi.checkCoin(b -> {
                    LogUtil.logDebug(TAG, "检查状态结果： 登陆了？" + b);
                    EventBus.getDefault().post(new CheckTokenEvent(b));
                    return null;
                });
            }
        });
    }

    public static void login2(@Nullable LiveCallback callback) {
        LogUtil.logDebug(TAG, "开始登陆");
        SyUserBean currentUser = AppConf.getCurrentUser();
        // With no current user, it returns without invoking the callback at all.
        if (currentUser == null) return;
        V2TIMManager.getInstance().login(currentUser.getUid(), currentUser.getUserSign(), new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LogUtil.logDebug(TAG, "登陆失败 code: " + i + " desc: " + s);
                OptionalUtils.ofNullable(callback).ifPresent(cb -> cb.onError(i, s));
            }

            @Override
            public void onSuccess() {
                LogUtil.logDebug(TAG, "登陆成功");
                LiveImHelper.connect(); // the app-wide group: banners and recommended rooms
                OptionalUtils.ofNullable(callback).ifPresent(LiveCallback::onComplete);
            }
        });
    }

    public static void playMsgRingtone() {
        // Runs for every received message. Each call builds its own single-stream pool routed as a
        // ring stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频流的数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_RING);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        SoundPool sp = builder.build();

        sp.play(R.raw.msg_ring, 1, 1, 1, 0, 1);
    }
}
