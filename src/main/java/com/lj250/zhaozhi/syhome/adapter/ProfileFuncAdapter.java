/*
 * Shows SyProfileFuncModel entries, with every row inflated from the layout ProfileFuncViewHolder
 * names. Binding and click handling come from ClickableAdapter, which receives the context, items
 * and listener.
 */
package com.lj250.zhaozhi.syhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.ClickableAdapter;
import com.lj250.zhaozhi.syhome.models.SyProfileFuncModel;
import com.lj250.zhaozhi.syhome.views.ProfileFuncViewHolder;

import java.util.ArrayList;

import listener.ItemClickListener;

public class ProfileFuncAdapter extends ClickableAdapter<SyProfileFuncModel> {

    public ProfileFuncAdapter(@NonNull Context context, @NonNull ArrayList<SyProfileFuncModel> items, @NonNull ItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout and holder.
        View itemView = inflater.inflate(ProfileFuncViewHolder.layoutId, parent, false);
        return new ProfileFuncViewHolder(itemView);
    }

}
