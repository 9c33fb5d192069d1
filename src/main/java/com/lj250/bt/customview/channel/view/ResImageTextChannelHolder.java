package com.lj250.bt.customview.channel.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.bt.customview.channel.model.BTChannelModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmero.youxin.R;

public class ResImageTextChannelHolder extends BaseViewHolder
{
    public RoundedImageView imageView;

    public TextView textView;

    public ResImageTextChannelHolder(View view, Context context)
    {
        super(view);
        // Stores the context in the inherited field even though bindData does not use it.
        this.context = context;
        imageView = view.findViewById(R.id.image_view);
        textView = view.findViewById(R.id.text_view);
    }

    public void bindData(Object data)
    {
        BTChannelModel btChannelModel = (BTChannelModel) data;
        // Unlike ImageTextChannelHolder, there is no URL fallback, so the model must carry a valid
        // drawable id.
        imageView.setImageResource(btChannelModel.getImageRes());
        textView.setText(btChannelModel.getName());
    }
}
