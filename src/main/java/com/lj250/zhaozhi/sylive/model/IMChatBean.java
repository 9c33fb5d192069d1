/*
 * Outgoing IM chat message: a message envelope typed with DanmakuRichInfo whose constructor
 * presets the method name, with the content in a nullable chat field that fastjson writes under
 * the key "chat".
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson.annotation.JSONField;
import com.lj250.bt.utils.StringPrefixKtKt;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class IMChatBean
        extends com.lj250.zhaozhi.sylive.model.IMMsgBean<DanmakuRichInfo> {
    public static final int $stable = 8;
    @JSONField(name = "chat")
    @Nullable
    private ImChatContentBean chat;

    /**
     * Sets the method to "sendMsg" passed through withPrefix, so a new instance is already marked
     * as a send request before any content is set.
     */
    public IMChatBean() {
        setMethod(StringPrefixKtKt.withPrefix("sendMsg"));
    }

    @Nullable
    public final ImChatContentBean getChat() {
        return chat;
    }

    public final void setChat(@Nullable final ImChatContentBean chat) {
        this.chat = chat;
    }
}
