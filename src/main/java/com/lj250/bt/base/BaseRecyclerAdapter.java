/*
 * Adapter base whose item count follows the public items list. View creation and binding are left
 * for subclasses to override.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater inflater;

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

        // If items has been set to null, size() throws and the count falls back to 0 rather than
        // failing layout.
        try {
            return items.size();

        } catch (Exception e) {
            return 0;
        }
    }
}
