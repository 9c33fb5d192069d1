/*
 * Shows a channel list as a four-column grid whose adapter reads the items list that is filled
 * here. setData is the entry point: it clears the items, copies a capped prefix of the channel
 * list into them and redraws the grid. items2 keeps the full list, so it can be longer than what
 * the grid shows. A list over seven entries ends in a generated "更多" item in place of its last
 * shown channel.
 */
package com.lj250.bt.customview.channel.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.bt.customview.channel.model.BTChannelModel;
import com.lj250.bt.customview.channel.model.BTChannelModelVo;
import com.lj250.bt.utils.CollectionUtils;
import com.dalmero.youxin.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.ChannelGridAdapter;

public class ChannelGridView extends BaseViewHolder implements OnItemClickListener
{

    public SwipeRecyclerView recyclerView;

    /**
     * Holds every channel from the last non-empty setData call, without the cap or the generated
     * entry.
     */
    public ArrayList<Object> items2 = new ArrayList<>();

    private int maxItems;

    private int spanCount = 0;

    private ChannelGridAdapter adapter;

    private FragmentActivity activity;

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public ChannelGridView(View view, Context context, int maxItems, int spanCount)
    {
        super(view);
        activity = (FragmentActivity) context;
        recyclerView = view.findViewById(R.id.recycler_view);
        this.maxItems = maxItems;
        this.spanCount = spanCount;
        // The column count is fixed at 4 here.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and this holder share one items list, so filling items and then calling
        // notifyDataSetChanged is all a redraw needs.
        adapter = new ChannelGridAdapter(context, items);
        recyclerView.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void fillItems(List<BTChannelModel> channelList)
    {
        int size = channelList.size();
        // Takes min(size, maxItems): with 10 channels and maxItems 8, eight are added; the step
        // below then swaps the eighth for the "more" entry, leaving seven real channels.
        int count = maxItems;
        if (size < count) {
            count = size;
        }
        for (int i = 0; i < count; i++) {
            items.add(channelList.get(i));
        }
        // With more than 7 channels the last visible slot becomes a "more" entry
        if (size > 7) {
            items.remove(items.size() - 1);
            items.add(createMoreItem());
        }
    }

    private BTChannelModel createMoreItem()
    {
        BTChannelModel btChannelModel = new BTChannelModel();
        btChannelModel.setName("更多");
        btChannelModel.setChannelId("-100");
        return btChannelModel;
    }

    public void setData(Object data)
    {
        BTChannelModelVo btChannelModelVo = (BTChannelModelVo) data;
        // A null or empty list leaves the grid and items2 as they were.
        if (CollectionUtils.isNotEmpty(btChannelModelVo.getChannelList())) {
            items.clear();
            items2.clear();
            fillItems(btChannelModelVo.getChannelList());
            items2.addAll(btChannelModelVo.getChannelList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position)
    {

    }
}
