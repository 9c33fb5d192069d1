/*
 * ViewHolder base that carries a public item list and a Context for subclasses. Its constructor
 * only passes the item view to RecyclerView.ViewHolder.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public ArrayList<Object> items = new ArrayList<>();

    public Context context;


    public BaseViewHolder(View itemView) {
        super(itemView);

    }

}
