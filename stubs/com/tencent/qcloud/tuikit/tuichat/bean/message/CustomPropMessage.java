// Stand-in for Tencent TUIKit (tuichat) custom message bean, as the app registers it for "gift_message": a custom
// message whose JSON body is a PropMessage.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class CustomPropMessage extends TUIMessageBean {
    private PropMessage content;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) return;
        try {
            content = new Gson().fromJson(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8), PropMessage.class);
        } catch (JsonParseException e) {
            content = null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return content != null && content.text != null ? content.text : super.onGetDisplayString();
    }

    public PropMessage getContent() {
        return content;
    }

    public void setContent(PropMessage content) {
        this.content = content;
    }
}
