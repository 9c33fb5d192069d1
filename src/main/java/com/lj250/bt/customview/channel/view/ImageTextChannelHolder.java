package com.lj250.bt.customview.channel.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.bt.customview.channel.model.BTChannelModel;
import app.resource.ResourceHelperKt;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmero.youxin.R;

public class ImageTextChannelHolder extends BaseViewHolder
{
    public RoundedImageView imageView;

    public TextView textView;

    public ImageTextChannelHolder(View view, Context context)
    {
        super(view);
        // Stores the context in the base class field, where the image load in bindData reads it.
        this.context = context;
        imageView = view.findViewById(R.id.image_view);
        textView = view.findViewById(R.id.text_view);
    }

    public void bindData(Object data)
    {
        // Takes any object but casts it to BTChannelModel, so other types throw
        // ClassCastException.
        BTChannelModel btChannelModel = (BTChannelModel) data;
        // A positive resource id takes precedence. Otherwise the image URL goes through
        // resolveUrl and is loaded with GlideUtils.
        if (btChannelModel.getImageRes() > 0) {
            imageView.setImageResource(btChannelModel.getImageRes());
        } else {
            GlideUtils.loadImage(context, ResourceHelperKt.resolveUrl(btChannelModel.getImageUrl()), imageView);
        }
        // The label is set whichever image source was used.
        textView.setText(btChannelModel.getName());
    }
}
