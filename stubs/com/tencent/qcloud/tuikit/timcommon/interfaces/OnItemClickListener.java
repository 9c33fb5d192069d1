// Stand-in for Tencent TUIKit (timcommon) OnItemClickListener: clicks on a chat message.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class OnItemClickListener {
    public void onUserIconClick(View view, TUIMessageBean messageInfo) {
    }
}
