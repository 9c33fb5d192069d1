// Stand-in for Tencent TUIKit (timcommon) MessageContentHolder: the view holder of one message kind. The item view
// holds the bubble (R.id.msg_area); the holder's own layout (getVariableLayout) is inflated into it when the holder
// is made, and layoutVariableViews fills it for each message.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    public MessageContentHolder(View itemView) {
        super(itemView);
        ViewGroup bubble = itemView.findViewById(R.id.msg_area);
        if (bubble != null && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), bubble, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(T message, int position);
}
