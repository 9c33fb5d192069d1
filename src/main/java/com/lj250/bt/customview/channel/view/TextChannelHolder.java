package com.lj250.bt.customview.channel.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.bt.customview.channel.model.BTChannelModel;
import com.dalmero.youxin.R;

public class TextChannelHolder extends BaseViewHolder
{
    public TextView textView;

    private FragmentActivity activity;

    public TextChannelHolder(View view, Context context)
    {
        super(view);
        this.context = context;
        // The context must be a FragmentActivity, or construction fails with ClassCastException.
        activity = (FragmentActivity) context;
        textView = view.findViewById(R.id.text_view);
    }

    public void bindData(Object data)
    {
        BTChannelModel btChannelModel = (BTChannelModel) data;
        // No image is bound; this holder's layout needs only a text_view.
        textView.setText(btChannelModel.getName());
    }
}
