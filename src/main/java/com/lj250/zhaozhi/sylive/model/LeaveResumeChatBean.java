package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sylive.eventbus.MicDisplayEvent;

import e9.l_2;

@StabilityInferred(parameters = 0)
public class LeaveResumeChatBean
        extends com.lj250.zhaozhi.sylive.model.IMMsgBean<MicDisplayEvent.OnMicLeaveResume> {
    public static final int $stable = 8;
    /**
     * Unlike IMChatBean, there is no explicit JSON name here, and no method is set on
     * construction.
     */
    @l_2
    private ImChatContentBean chat;

    @l_2
    public final ImChatContentBean getChat() {
        return chat;
    }

    public final void setChat(@l_2 final ImChatContentBean chat) {
        this.chat = chat;
    }
}
