// Stand-in for Tencent TUIKit (tuichat) "more" actions of the chat input, as the app customised them (red packet,
// gift).
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface MoreActionListener {
    void onClickRedPack();

    void onSendProp();

    void onSendRedPack();
}
