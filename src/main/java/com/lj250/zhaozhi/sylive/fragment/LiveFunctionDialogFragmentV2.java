/*
 * Bottom-anchored dialog that shows live-room function items in a five-column grid. The factory
 * stores the click listener; onBindView then takes the activity-scoped LiveState, binds the layout
 * and builds the adapter with that listener. initView attaches the adapter and observes the
 * function items, filtering each emission through FunctionFilter and replacing the adapter's whole
 * list. initView uses the binding, adapter and state created in onBindView, so it has to run after
 * it.
 */
package com.lj250.zhaozhi.sylive.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.LiveFunctionDialogBinding;
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment;
import com.lj250.zhaozhi.sylive.adaptor.LiveFuncAdapter;
import com.lj250.zhaozhi.sylive.state.LiveState;

import java.util.ArrayList;
import java.util.stream.Collectors;

import listener.ItemClickListener;

import app.live.room.FunctionFilter;

public class LiveFunctionDialogFragmentV2 extends AbsDialogFragment {

    /**
     * Must be set before onBindView builds the adapter; a listener set afterwards never reaches
     * the adapter.
     */
    private ItemClickListener clickInterface;

    private LiveFuncAdapter mAdapter;

    private LiveFunctionDialogBinding binding;

    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity.
     */
    private LiveState liveState;

    /**
     * The arguments bundle stays empty; the listener is held only in a field.
     */
    public static LiveFunctionDialogFragmentV2 newInstance(ItemClickListener clickInterface) {
        Bundle args = new Bundle();
        LiveFunctionDialogFragmentV2 fragment = new LiveFunctionDialogFragmentV2();
        fragment.setClickInterface(clickInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_dialog_live_function;
    }

    @Override
    protected void initView(@NonNull View view) {
        binding.recyclerView.setAdapter(mAdapter);
        // Five columns, vertical, not reversed: for example, 12 items fill two full rows of five
        // plus two items on a third row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter changes do not alter its own size, so updates skip a
        // relayout of its parent.
        binding.recyclerView.setHasFixedSize(true);

        // Observing with the fragment as owner ties updates to its lifecycle, so no emissions are
        // delivered after it is destroyed.
        liveState.functionItems.observe(this, functionItemDefs -> {
            // Keeps only items FunctionFilter.test accepts and swaps the adapter's list outright,
            // without merging with the old one.
            mAdapter.items = (ArrayList) functionItemDefs
                    .stream()
                    .filter(FunctionFilter::test)
                    .collect(Collectors.toList());
            // The whole list was replaced, so a full refresh is used instead of per-item
            // notifications.
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Rebinds the adapter's current list without filtering it again; it requires onBindView to
     * have created the adapter.
     */
    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onBindView(@NonNull View view) {
        // requireActivity throws if the fragment is not attached to an activity.
        liveState = new ViewModelProvider(requireActivity()).get(LiveState.class);
        binding = LiveFunctionDialogBinding.bind(view);
        // Starts empty; the observer in initView fills it.
        mAdapter = new LiveFuncAdapter(view.getContext(), new ArrayList<>(), this.clickInterface);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setClickInterface(ItemClickListener clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Slide animation from the style, full screen width, content height, pinned to the bottom
        // edge.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // The edited attributes must be written back to the window to take effect.
        window.setAttributes(layoutParams);
    }
}
