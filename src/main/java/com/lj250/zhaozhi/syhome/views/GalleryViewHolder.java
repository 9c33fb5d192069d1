/*
 * View holder whose whole item view is an image, loaded from each GalleryItem's image URL through
 * GlideUtils.
 */
package com.lj250.zhaozhi.syhome.views;

import android.view.View;
import android.widget.ImageView;

import com.lj250.bt.base.ClickableViewHolder;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.glideutils.GlideUtils;

import entity.GalleryItem;

public class GalleryViewHolder extends ClickableViewHolder<GalleryItem> {

    public static int layoutId = R.layout.sy_cell_gallery;

    public GalleryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(GalleryItem data) {
        // Casts itemView itself to ImageView, so the layout root must be an ImageView or binding
        // throws ClassCastException.
        GlideUtils.loadImage(itemView.getContext(),data.getImageUrl(),(ImageView)itemView);
    }

}
