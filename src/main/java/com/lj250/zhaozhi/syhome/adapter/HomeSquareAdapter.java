/*
 * Pages a mixed list of nested lists and HomeSquareItemModel entries in a RecyclerView.
 * getItemViewType sorts each element into one of three types, onCreateViewHolder inflates a
 * matching cell, and the payload form of onBindViewHolder binds it by type. A nested ArrayList
 * becomes a focus cell. A model whose room type is "9" or "7" and whose category is not "4"
 * becomes TYPE_LIVE with the friend-style cell. Every other model becomes TYPE_DEFAULT with the
 * live cell. Taps report the item at the holder's current position to clickListener as
 * ITEM_TYPE_CLICK.
 */
package com.lj250.zhaozhi.syhome.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.ClickableViewHolder;
import com.lj250.bt.base.PagedAdapter;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel;
import com.lj250.zhaozhi.syhome.views.HomeSquareItemViewHolder;
import com.lj250.zhaozhi.syhome.views.HomeSquareViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listener.ItemClickListener;
import focus.FocusViewHolder;

public class HomeSquareAdapter extends PagedAdapter<Object> {

    /**
     * These three values are compared against each other in getItemViewType, onCreateViewHolder
     * and onBindViewHolder, so they must stay distinct.
     */
    public static int TYPE_DEFAULT = 46461;
    public static int TYPE_NESTED_LIST = 46462;
    public static int TYPE_LIVE = 46463;

    private Integer viewMode = 1;
    private ItemClickListener clickListener;
    private boolean showFooter;
    private int rowCount;
    private int spacing;

    public HomeSquareAdapter(
        Context context,
        ArrayList<Object> mData,
        ItemClickListener clickListener,
        boolean showFooter,
        int rowCount,
        int spacing,
        int pageSize) {

        // rowCount, spacing, pageSize and the listener go to PagedAdapter. The fields below are
        // also assigned on this class.
        super(context, mData, rowCount, spacing, pageSize, clickListener);

        this.items = mData;
        this.context = context;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);

        this.showFooter = showFooter;
        this.rowCount = rowCount;
        this.spacing = spacing;
    }

    /**
     * 创建 FocusViewHolder
     */
    private RecyclerView.ViewHolder createFocusViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.bt_focus_view_cell, parent, false);
        return new FocusViewHolder(view, view.getContext(), clickListener);
    }

    /**
     * 创建 HomeSquareItemViewHolder
     */
    private RecyclerView.ViewHolder createFriendViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(com.lj250.zhaozhi.R.layout.cell_live_frd_item, parent, false);
        return new HomeSquareItemViewHolder(view);
    }

    /**
     * 创建 HomeSquareViewHolder
     */
    private RecyclerView.ViewHolder createLiveViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(com.lj250.zhaozhi.R.layout.cell_live_item, parent, false);
        return new HomeSquareViewHolder(view);
    }

    /**
     * TYPE_DEFAULT
     */
    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // The position is read when the tap happens, not when the row was bound, so a tap reports
        // the item currently at that row.
        int position = holder.getBindingAdapterPosition();
        clickListener.btItemClick(
            v,
            position,
            items.get(position),
            AdatpterItemType.ITEM_TYPE_CLICK
        );
    }

    /**
     * TYPE_LIVE
     */
    private void onClickAreaClick(RecyclerView.ViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();
        clickListener.btItemClick(
            v,
            position,
            items.get(position),
            AdatpterItemType.ITEM_TYPE_CLICK
        );
    }

    @Override
    public int getItemViewType(int position) {
        // Example: roomType "7" with category "4" gives TYPE_DEFAULT, roomType "9" with category
        // "1" gives TYPE_LIVE, and roomType "3" gives TYPE_DEFAULT. A non-model object also gives
        // TYPE_DEFAULT.
        try {
            Object item = items.get(position);

            if (item instanceof ArrayList) {
                return TYPE_NESTED_LIST;
            }
            else if (item instanceof HomeSquareItemModel) {
                HomeSquareItemModel model = (HomeSquareItemModel) item;
                // Objects.equals keeps a null room type or category from throwing, and a null
                // simply does not match.
                if (Objects.equals(model.getRoomType(), "9") ||
                    Objects.equals(model.getRoomType(), "7")) {

                    if (Objects.equals(model.getCategory(), "4")) {
                        return TYPE_DEFAULT;
                    } else {
                        return TYPE_LIVE;
                    }
                }
            }
            // 默认类型
            return TYPE_DEFAULT;
        } catch (Exception e) {
            // Any failure while reading the item, such as an index outside the list, is reported
            // as the nested-list type.
            return TYPE_NESTED_LIST;
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row. A failed cast or bind in
     * any branch is logged and leaves the row as it was.
     */
    @Override
    public void onBindViewHolder(
        @NonNull RecyclerView.ViewHolder holder,
        int position,
        @NonNull List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_DEFAULT) {
            try {
                ((ClickableViewHolder) holder).bindData((HomeSquareItemModel) items.get(position));
                // A TYPE_DEFAULT row takes the tap on its whole view, while a TYPE_LIVE row reacts
                // only on its clickArea child.
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            } catch (Exception e) {
                Log.d("RecyclerView", "onBindViewHolder: " + e.getMessage());
            }
        } else if (holder.getItemViewType() == TYPE_LIVE) {
            try {
                ((ClickableViewHolder) holder).bindData((HomeSquareItemModel) items.get(position));
                holder.itemView.findViewById(com.lj250.zhaozhi.R.id.clickArea).setOnClickListener(v -> onClickAreaClick(holder, v));
            } catch (Exception e) {
                Log.d("RecyclerView", "onBindViewHolder: " + e.getMessage());
            }
        } else if (holder instanceof FocusViewHolder) {
            try {
                ((FocusViewHolder) holder).bindList((List) items.get(position));
            } catch (Exception e) {
                Log.d("RecyclerView", "onBindViewHolder: " + e.getMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {

        // TYPE_DEFAULT gets cell_live_item with HomeSquareViewHolder. TYPE_LIVE, and any value not
        // listed, falls to the friend cell.
        if (viewType == TYPE_NESTED_LIST) {
            return createFocusViewHolder(parent);
        } else if (viewType == TYPE_DEFAULT) {
            return createLiveViewHolder(parent);
        } else {
            return createFriendViewHolder(parent);
        }
    }

    public void setViewMode(Integer viewMode) {
        this.viewMode = viewMode;
    }

}
