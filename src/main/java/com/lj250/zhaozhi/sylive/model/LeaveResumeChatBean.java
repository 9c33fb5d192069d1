/*
 * IM message envelope typed with MicDisplayEvent.OnMicLeaveResume that adds a nullable chat
 * content field; it has no constructor, so unlike IMChatBean no method name is preset.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sylive.eventbus.MicDisplayEvent;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class LeaveResumeChatBean
        extends com.lj250.zhaozhi.sylive.model.IMMsgBean<MicDisplayEvent.OnMicLeaveResume> {
    public static final int $stable = 8;
    @Nullable
    private ImChatContentBean chat;

    @Nullable
    public final ImChatContentBean getChat() {
        return chat;
    }

    public final void setChat(@Nullable final ImChatContentBean chat) {
        this.chat = chat;
    }
}
