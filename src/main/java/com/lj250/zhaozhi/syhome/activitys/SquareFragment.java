/*
 * Shows a two-column grid of square feed items for one category, paged through the shared
 * requestModel. Refresh sets the page to 1, and load-more increments it before the request. The
 * callback classes update the list and step the page back when a load-more fails. For category 1
 * an ad row is fetched after each refresh and inserted as a full-width nested row. Tapping an item
 * asks presenter3 to watch the live stream for that item's uid.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.syhome.adapter.HomeSquareAdapter;
import com.lj250.zhaozhi.syhome.models.HomeAdModel;
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel;
import com.lj250.zhaozhi.syhome.models.request.ReLiveHomeIndex;
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends SyBaseFragment {
    /**
     * Argument key that holds the category, written by newInstance and read in bindViews.
     */
    public static String cateKey = "CateKey";
    /**
     * Shared with SquareFragment$LoadMoreCallback, which steps its page back when a load fails.
     */
    final ReLiveHomeIndex requestModel = new ReLiveHomeIndex();
    private LiveRoomEnterPresenter presenter3;
    /**
     * Stays -1 until bindViews reads the argument; a missing key yields 0 from Bundle.getInt.
     */
    private int category = -1;
    private HomeSquareAdapter adapter;


    final void loadAds() {
        // Only category 1 shows ads.
        if (category == 1) {
            ((ApiRequestRepository) presenter).fetchHomeAds(new HttpCallback<List<HomeAdModel>>() {

                @Override
                public void onSuccess(@Nullable List<HomeAdModel> item, @Nullable String msg, int code) {
                    if (item == null) {
                        return;
                    }
                    if (item.isEmpty()) {
                        return;
                    }

                    // An ArrayList entry is treated as an ad row that is already present, so
                    // repeated refreshes do not insert it twice.
                    if (dataList.stream().anyMatch(o -> isArrayList(o))) {
                        return;
                    }

                    // The ad row goes third when it can. With 0 or 1 items it is appended at index
                    // 0 or 1; with 5 items it lands at index 2, and items 2 to 4 shift down by
                    // one.
                    if (dataList.size() < 2) {
                        dataList.add(item);
                    } else {
                        dataList.add(2, item);
                    }
                    // The adapter is created in a posted runnable and may still be null; in that
                    // case only the data changes.
                    OptionalUtils.ofNullable(getAdapter()).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
                }
            });

        }
    }

    private static boolean isArrayList(Object obj) {
        return obj instanceof ArrayList;
    }

    private void loadMoreList(ApiRequestRepository repository) {
        repository.fetchHomeSquare(requestModel, new SquareFragment$LoadMoreCallback(this));
    }

    private void refreshList(ApiRequestRepository repository) {
        repository.fetchHomeSquare(requestModel, new SquareFragment$RefreshCallback(this));
    }

    private void setupAdapter() {
        // This reads recyclerView.getWidth(), which is 0 until the view has been laid out, so
        // initRecyclerView runs it through recyclerView.post.
        adapter = new HomeSquareAdapter(requireContext(), dataList, this, category == 1, recyclerView.getWidth(), 2, 14);
        adapter.setViewMode(category);
        recyclerView.setAdapter(adapter);
    }

    public static SquareFragment newInstance(Integer category) {
        SquareFragment fragment = new SquareFragment();
        Bundle args = new Bundle();
        args.putInt(cateKey, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addOnClick() {
        super.addOnClick();
    }

    @Override
    public void btItemClick(View view, int position, Object result, AdatpterItemType adatpterItemType) {
        // result must be a HomeSquareItemModel, otherwise the cast throws ClassCastException.
        HomeSquareItemModel item = (HomeSquareItemModel) result;

        if (isAdded()) {
            // presenter3 exists only if initView saw an attached view.
            presenter3.watchLive(item.getUid(), false);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (isViewAttached()) {
            presenter3 = new LiveRoomEnterPresenter(requireContext());
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        requestModel.setCategory(category);
        // The page advances before the request, and SquareFragment$LoadMoreCallback steps it back
        // on failure. For example, page 3 becomes 4, and a failed load returns it to 3.
        requestModel.setPage(requestModel.getPage() + 1);
        // 加载
        OptionalUtils.ofNullable(((ApiRequestRepository) presenter)).ifPresent(repository -> loadMoreList(repository));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshListData() {
        // Category is not set here; it comes from initRecyclerView or an earlier loadMoreData.
        requestModel.setPage(1);
        OptionalUtils.ofNullable(((ApiRequestRepository) presenter)).ifPresent(repository -> refreshList(repository));
    }

    @Override
    public @Nullable RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView() {
        if (!isViewAttached()) {
            return;
        }
        requestModel.setCategory(category);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.addItemDecoration(new DefaultItemDecoration(0, 14, 12));
        // Deferred through post because setupAdapter needs the RecyclerView's width.
        recyclerView.post(() -> setupAdapter());

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Called only while items are laid out, which needs the adapter that setupAdapter
                // sets, so adapter is non-null here.
                int viewType = adapter.getItemViewType(position);
                if (viewType == HomeSquareAdapter.TYPE_NESTED_LIST) {
                    return layoutManager.getSpanCount(); // 嵌套项占满一行
                } else {
                    return 1; // 普通项占一列
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_frg_square;
    }

    @Override
    public void bindViews(@NonNull View view) {
        super.bindViews(view);
        // Requires arguments such as those newInstance sets; if getArguments() returned null, this
        // line would throw.
        category = getArguments().getInt(cateKey);
    }

    @Override
    protected ApiRequestRepository createPresenter() {
        return new ApiRequestRepository(this);
    }


}
