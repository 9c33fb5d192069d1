/*
 * Shows NearbyUserBean entries in NearbyUserViewHolder cells inflated through
 * SyCellNearbyItemBinding. The same listener goes both to each holder and to the row tap, which
 * reports the bound bean with ITEM_TYPE_CLICK. Every element of items must be a NearbyUserBean,
 * because binding casts each one.
 */
package com.lj250.zhaozhi.syhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.BaseRecyclerAdapter;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.SyCellNearbyItemBinding;
import com.lj250.zhaozhi.sybase.model.NearbyUserBean;
import com.lj250.zhaozhi.syhome.views.NearbyUserViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

public class NearbyUserAdapter extends BaseRecyclerAdapter {

    private ItemClickListener clickListener;

    /**
     * items, context, listener and inflater are assigned directly, and nothing is passed to the
     * base constructor.
     */
    public NearbyUserAdapter(Context context, ArrayList<Object> items, ItemClickListener userClickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = userClickListener;
        inflater = LayoutInflater.from(context);
    }

    private void onItemClick(RecyclerView.ViewHolder holder,
                             NearbyUserBean userBean,
                             View view) {
        // The bean is the one captured at bind time, while the position is read from the holder
        // when the tap happens.
        clickListener.btItemClick(
            holder.itemView,
            holder.getAbsoluteAdapterPosition(),
            userBean,
            AdatpterItemType.ITEM_TYPE_CLICK
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
        @NonNull RecyclerView.ViewHolder holder,
        int position,
        @NonNull List<Object> payloads) {

        super.onBindViewHolder(holder, position, payloads);
        // A non-NearbyUserBean element throws ClassCastException here, because no try block guards
        // the cast.
        NearbyUserBean userBean = (NearbyUserBean) items.get(position);
        ((NearbyUserViewHolder) holder).bind(userBean);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, userBean, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {

        // The listener goes into the holder as well, so clicks inside the cell can reach it.
        return new NearbyUserViewHolder(
            SyCellNearbyItemBinding.inflate(inflater, parent, false).getRoot(),
            clickListener);
    }
}
