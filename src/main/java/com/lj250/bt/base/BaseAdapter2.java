/*
 * Abstract RecyclerView adapter base, fixed to plain ViewHolder, that declares no members of its
 * own.
 */
package com.lj250.bt.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter2<T extends RecyclerView.ViewHolder> extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
}
