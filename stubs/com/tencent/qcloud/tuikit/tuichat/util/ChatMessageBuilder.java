// Stand-in for Tencent TUIKit (tuichat) ChatMessageBuilder: builds chat messages, and reads a V2TIMMessage into the
// bean of its kind (a custom message by the businessID in its JSON body, as registered in TUIChatConfigs).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return parse(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        return parse(V2TIMManager.getMessageManager().createCustomMessage(bytes, description, extension));
    }

    public static TUIMessageBean parse(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            TUIChatConfigs.CustomMessage kind = TUIChatConfigs.getCustomMessage(businessId(message.getCustomElem().getData()));
            if (kind != null) {
                try {
                    bean = kind.beanClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    bean = null;
                }
            }
        }
        if (bean == null) bean = new TUIMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static String businessId(byte[] data) {
        if (data == null) return null;
        try {
            JsonElement json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) return null;
            JsonObject obj = json.getAsJsonObject();
            return obj.has("businessID") && obj.get("businessID").isJsonPrimitive() ? obj.get("businessID").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
