/*
 * ViewHolder that ClickableAdapter casts every row to before calling its bindData. It takes its
 * Context from the item view and stores an optional click listener for subclasses.
 */
package com.lj250.bt.base;

import android.view.View;

import listener.ItemClickListener;

/**
 * 跟ClickableAdapter配合使用
 */
public abstract class ClickableViewHolder<T> extends BaseViewHolder {

    protected ItemClickListener itemClickListener;

    public ClickableViewHolder(View itemView) {

        super(itemView);
        context = itemView.getContext();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void bindData(T data);
}
