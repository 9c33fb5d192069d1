/*
 * Concrete adapter on BaseAdapter2 that reports zero items and builds and binds nothing, so a
 * RecyclerView using it stays empty while still holding an items list, inflater and context.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BaseEmptyAdapter extends BaseAdapter2{

    protected LayoutInflater inflater;

    /**
     * getItemCount does not read this list, so adding items here does not change what is shown.
     */
    public ArrayList<Object> items = new ArrayList<>();

    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
