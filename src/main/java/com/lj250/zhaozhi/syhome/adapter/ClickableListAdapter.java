/*
 * Lists ConversationItem rows, all shown with ChatMsgViewHolder. Each bind attaches tap and
 * long-press handlers to the row, and they pass the row's view, index and item to
 * itemClickListener. A tap is tagged ITEM_TYPE_CLICK and a long press ITEM_TYPE_LONG_PRESS. With
 * no listener set, both gestures are swallowed without a callback.
 */
package com.lj250.zhaozhi.syhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.ClickableAdapter;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.syhome.views.ChatMsgViewHolder;

import java.util.ArrayList;
import java.util.Optional;

import listener.ItemClickListener;
import conversation.ConversationItem;

public class ClickableListAdapter extends ClickableAdapter<ConversationItem> {

    public ClickableListAdapter(Context context, ArrayList<ConversationItem> data, ItemClickListener listener) {
        super(context, data, listener);
    }

    private void dispatchClick(RecyclerView.ViewHolder holder, int position, ItemClickListener listener) {
        listener.btItemClick(
            holder.itemView,
            position,
            items.get(position),
            AdatpterItemType.ITEM_TYPE_CLICK
        );
    }

    private void onItemClick(RecyclerView.ViewHolder holder,
                             int position,
                             View view) {
        // A null itemClickListener turns the tap into a no-op instead of throwing.
        Optional.ofNullable(itemClickListener)
            .ifPresent(listener -> dispatchClick(holder, position, listener));
    }

    private void dispatchLongPress(RecyclerView.ViewHolder holder, int position, ItemClickListener listener) {
        listener.btItemClick(
            holder.itemView,
            position,
            items.get(position),
            AdatpterItemType.ITEM_TYPE_LONG_PRESS
        );
    }

    private boolean onItemLongClick(RecyclerView.ViewHolder holder,
                                    int position,
                                    View view) {
        Optional.ofNullable(itemClickListener)
            .ifPresent(listener -> dispatchLongPress(holder, position, listener));
        // Returning true marks the long press as handled whether or not a listener exists, so
        // Android does not also fire a normal click.
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position captured here is the one used at click time, so dispatch reads items at the
        // index this row had when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return new ChatMsgViewHolder(inflater.inflate(ChatMsgViewHolder.layoutId, parent, false));
    }
}
