/*
 * Adapter base typed on its ViewHolder class, with an items list, inflater and context for
 * subclasses. As written, it reports zero items and creates and binds nothing.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GenericAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected LayoutInflater inflater;

    public ArrayList<Object> items = new ArrayList<>();

    protected Context context;

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }
}
