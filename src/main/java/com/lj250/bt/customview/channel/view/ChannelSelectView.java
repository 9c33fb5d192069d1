package com.lj250.bt.customview.channel.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.bt.customview.channel.model.BTChannelModel;
import com.lj250.bt.customview.channel.model.BTChannelModelVo;
import com.lj250.bt.utils.CollectionUtils;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.dalmero.youxin.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import adapter.ChannelSelectAdapter;
import listener.ItemClickListener;

public class ChannelSelectView extends BaseViewHolder
{
    public SwipeRecyclerView recyclerView;

    private int maxItems;

    private ChannelSelectAdapter adapter;

    /**
     * May be null; taps are then dropped without a callback.
     */
    private ItemClickListener itemClickListener;

    public ChannelSelectView(View view, Context context, int maxItems, int column, ItemClickListener itemClickSupport)
    {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        this.maxItems = maxItems;
        this.itemClickListener = itemClickSupport;
        GridLayoutManager layoutManager = new GridLayoutManager(context, column);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads the items list filled by fillItems, so a change to that list shows up
        // only after notifyDataSetChanged.
        adapter = new ChannelSelectAdapter(context, items);
        recyclerView.setOnItemClickListener(new  OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                onChannelClick(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void fillItems(List<BTChannelModel> channelList)
    {
        int size = channelList.size();
        // With 12 channels and maxItems 8, only the first 8 are added.
        if (size > maxItems) {
            size = maxItems;
        }
        for (int i = 0; i < size; i++) {
            items.add(channelList.get(i));
        }
    }

    public ItemClickListener getItemClickListener()
    {
        return itemClickListener;
    }

    public void onChannelClick(int position)
    {
        // The position indexes the capped items list, so every entry here must be a
        // BTChannelModel.
        BTChannelModel btChannelModel = (BTChannelModel) items.get(position);
        if (itemClickListener != null) {
            // The view argument is always null, so the listener must use the position and the
            // model.
            itemClickListener.btItemClick(null, position, btChannelModel, AdatpterItemType.ITEM_TYPE_CHANNEL);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setData(Object data)
    {
        BTChannelModelVo btChannelModelVo = (BTChannelModelVo) data;
        // A null or empty list keeps the channels shown before.
        if (CollectionUtils.isNotEmpty(btChannelModelVo.getChannelList())) {
            items.clear();

            fillItems(btChannelModelVo.getChannelList());
            adapter.notifyDataSetChanged();
        }
    }
}
