/*
 * Custom view that shows a horizontally scrolling image list. Building the view inflates its
 * layout and wires that list to an adapter over a string list the view owns. Callers replace the
 * contents with setItems, which also refreshes the adapter, or reach the same live list through
 * getList. Click handling and upload triggering are passed straight through to the adapter.
 */
package com.lj250.zhaozhi.syhome.syview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.http.ApiResponseTag;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.syhome.adapter.PhotoGridAdapter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

public class SyGalleryView extends LinearLayout implements ApiResponseTag {

    private PhotoGridAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * This is the same list instance the adapter was given, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<String> items;

    public SyGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout to it, so lookups on the
        // returned view find the list.
        View view = layoutInflater.inflate(R.layout.sy_view_gallery, this);
        items = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.image_list);
        adapter = new PhotoGridAdapter(context, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        recyclerView.addItemDecoration(new DefaultItemDecoration(0,8,1));
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what the adapter
     * shows.
     */
    public ArrayList<String> getList() {
        return items;
    }

    public void setBtItemClickInterface(ItemClickListener btItemClickInterface) {
        adapter.setClickListener(btItemClickInterface);
    }

    public void triggerUpload(){
        adapter.triggerUpload();
    }

    public void setItems(List<String> images) {
        // Null input leaves the current items untouched, while an empty list clears them.
        if(images ==null){return;}
        items.clear();
        items.addAll(images);
        adapter.notifyDataSetChanged();
    }
}
