/*
 * Adapter that binds each item of a caller-supplied list into a ClickableViewHolder and makes the
 * row clickable. On bind it hands the item to the holder's bindData and installs a click listener.
 * That listener reports the view, the holder's absolute adapter position, the item and
 * ITEM_TYPE_CLICK to the ItemClickListener. The listener field is read when a click happens, so
 * setItemClickListener also affects rows already bound. Holder creation is left to subclasses.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.constant.AdatpterItemType;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 给item增加点击事件的Adapter
 */
public class ClickableAdapter<T> extends BaseRecyclerAdapter {

    protected ItemClickListener itemClickListener;

    protected RecyclerView recyclerView;

    public ClickableAdapter(Context context,
                            ArrayList<T> list,
                            ItemClickListener itemClickListener) {
        // The given list is stored as is, not copied, so later changes to it show in getItemCount
        // once the adapter is notified.
        this.items = (ArrayList) list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    private static void dispatchItemClick(View view, RecyclerView.ViewHolder viewHolder, Object obj,
                                          ItemClickListener itemClickListener) {
        // The position is read at click time, so it reflects moves since binding. It is
        // NO_POSITION (-1) if the holder is no longer in the adapter.
        itemClickListener.btItemClick(view, viewHolder.getAbsoluteAdapterPosition(), obj,AdatpterItemType.ITEM_TYPE_CLICK);
    }

    private void onItemViewClick(RecyclerView.ViewHolder viewHolder, Object obj, View v) {
        // With no listener set, the click is dropped.
        Optional.ofNullable(this.itemClickListener)
                .ifPresent(itemClickListener -> dispatchItemClick(v, viewHolder, obj,
                        itemClickListener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for subclasses. Nothing in this class reads it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        super.onBindViewHolder(viewHolder, index);

        // A holder that is not a ClickableViewHolder, a bad index, or a failing bindData is only
        // logged. The row's click listener is then cleared.
        try {

            // The cast to T is unchecked and never fails at runtime. An index past the list throws
            // IndexOutOfBoundsException into the catch below.
            Object obj = (T) items.get(index);
            ((ClickableViewHolder) viewHolder).bindData(obj);
            // The lambda captures obj from this bind, so a click reports the item as it was bound,
            // paired with the position at click time.
            viewHolder.itemView.setOnClickListener(v -> onItemViewClick(viewHolder, obj, v));

        } catch (Exception e) {
            viewHolder.itemView.setOnClickListener(null);
            Log.d(getClass().getName(), String.valueOf(e.getMessage()), e);
        }


    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
