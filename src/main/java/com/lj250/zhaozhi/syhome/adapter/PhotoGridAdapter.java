/*
 * Shows a grid of image strings followed by one extra "add" cell. The add cell is always the last
 * position, since the item count is the data size plus one. A tap on the add cell reports
 * ITEM_TYPE_UPLOAD_PHOTOS. The delete button removes that string from the shared items list and
 * reports the list with ITEM_TYPE_UPDATE_PHOTOS. Both reports go to the listener given to
 * setClickListener, not to the base class's listener, which is null.
 */
package com.lj250.zhaozhi.syhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.ClickableAdapter;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.GalleryCellBinding;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.syhome.views.GalleryViewHolder;

import java.util.ArrayList;

import listener.ItemClickListener;

public class PhotoGridAdapter extends ClickableAdapter<String> {

    /**
     * TYPE_ADD marks the trailing add cell and TYPE_PHOTO every image cell.
     */
    static int TYPE_PHOTO = 1;
    static int TYPE_ADD = 0;

    private ItemClickListener clickListener;

    /**
     * The base listener is null, and clicks use the field that setClickListener sets.
     */
    public PhotoGridAdapter(Context context, ArrayList<String> strings) {
        super(context, strings, null);
    }

    /**
     * 触发上传
     */
    public void triggerUpload() {
        // The whole items list is sent as the item, with position 0 and no view.
        clickListener.btItemClick(null, 0, items, AdatpterItemType.ITEM_TYPE_UPLOAD_PHOTOS);
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give a count of 4, and position 3 is the add cell.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Example: with no images the count is 1, so position 0 is the add cell.
            return getItemCount() == 0 || position == getItemCount() - 1 ? TYPE_ADD : TYPE_PHOTO;
        } catch (Exception e) {
            return TYPE_PHOTO;
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The root listener is attached to every cell, but this check lets only the add cell report. A
     * tap on a photo does nothing.
     */
    private void onAddClick(RecyclerView.ViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();

        if (getItemViewType(position) == TYPE_ADD) {
            clickListener.btItemClick(
                v,
                0,
                items,
                AdatpterItemType.ITEM_TYPE_UPLOAD_PHOTOS
            );
        }
    }

    private void onDeleteClick(RecyclerView.ViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();

        try {
            // A failed removal is only printed, and the listener is still called with the list as
            // it stands.
            items.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter sends no notify call of its own, and the listener receives the shortened
        // list.
        clickListener.btItemClick(
            v,
            0,
            items,
            AdatpterItemType.ITEM_TYPE_UPDATE_PHOTOS
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The binding is reattached to the recycled itemView on every bind, so each bind resets
        // the image and delete visibility.
        GalleryCellBinding binding = GalleryCellBinding.bind(holder.itemView);

        if (getItemViewType(position) == TYPE_ADD) {
            binding.photoView.setImageResource(R.drawable.sy_add_img);
            // The add cell never shows the delete button, so it cannot remove anything.
            binding.deleteView.setVisibility(View.GONE);
        } else {
            try {
                String currentImage = (String) items.get(position);
                GlideUtils.loadImage(context, currentImage, binding.photoView);
                binding.deleteView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // ignore
            }
        }

        binding.getRoot().setOnClickListener(v -> onAddClick(holder, v));
        binding.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(inflater.inflate(GalleryViewHolder.layoutId, parent, false));
    }
}
