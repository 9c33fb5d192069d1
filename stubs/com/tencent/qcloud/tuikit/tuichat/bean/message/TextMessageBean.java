// Stand-in for Tencent TUIKit (tuichat) TextMessageBean: a text chat message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        text = message.getTextElem() != null ? message.getTextElem().getText() : null;
    }

    @Override
    public String onGetDisplayString() {
        return text != null ? text : super.onGetDisplayString();
    }

    public String getText() {
        return text;
    }
}
