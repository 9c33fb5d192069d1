package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson.annotation.JSONField;
import com.lj250.bt.utils.StringPrefixKt;

import e9.l_2;

@StabilityInferred(parameters = 0)
public class IMChatBean
        extends com.lj250.zhaozhi.sylive.model.IMMsgBean<DanmakuRichInfo> {
    public static final int $stable = 8;
    @JSONField(name = "chat")
    @l_2
    private ImChatContentBean chat;

    /**
     * Sets the method at construction, so every new instance starts with the prefixed "sendMsg"
     * value unless a later call changes it.
     */
    public IMChatBean() {
        setMethod(StringPrefixKt.withPrefix("sendMsg"));
    }

    @l_2
    public final ImChatContentBean getChat() {
        return chat;
    }

    public final void setChat(@l_2 final ImChatContentBean chat) {
        this.chat = chat;
    }
}
