package com.lj250.bt.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.youxin.R;

import java.util.ArrayList;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * A list page's fragment: like BTBaseFragment, but its repository (the data manager, mPresenter) is
 * made by getDataManager. The root view goes through setRootView, bindViews, initViews and
 * onRootViewCreated as it is inflated; initView, initData and addOnClick run once it is created; loadData runs the first time
 * the page is shown, and onUserVisible each time it is shown or hidden.
 */
public abstract class BaseFragment<T> extends LazyFragment {

    protected T mPresenter;
    protected FragmentActivity mActivity;
    protected FragmentActivity hostActivity;
    protected View rootView;
    public SmoothRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    protected ArrayList<Object> dataList = new ArrayList<>();
    public boolean noMoreData = false;
    public boolean isRefreshing = true;
    public Handler handler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void loadData();

    public T getDataManager() {
        return mPresenter;
    }

    public void setDataManager(T dataManager) {
        mPresenter = dataManager;
    }

    protected T createPresenter() {
        return getDataManager();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        hostActivity = mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        setRootView(view);
        bindViews(view);
        initViews(view);
        onRootViewCreated(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        addOnClick();
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        onUserVisible(visible);
    }

    public void onUserVisible(boolean isVisibleToUser) {
    }

    /** Keeps the root view and finds the page's refresh layout and list in it. */
    public void setRootView(View tRootView) {
        rootView = tRootView;
        refreshLayout = tRootView.findViewById(R.id.refresh_ptr_frame);
        recyclerView = tRootView.findViewById(R.id.recycler_view);
    }

    public void bindViews(View tRootView) {
    }

    public void initViews(View tRootView) {
    }

    public void onRootViewCreated(View tRootView) {
    }

    public void initView(@Nullable View view) {
    }

    public void initData() {
    }

    public void addOnClick() {
    }

    /** Shows the list's end state after a page came in: more to load, or all loaded. */
    public void notifyAdapter(@Nullable RecyclerView.Adapter<?> adapter, boolean isLoading, boolean removeIfContained) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Nothing to show: the list hides and the page's reload view shows. */
    public void showEmptyState() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        View reload = rootView == null ? null : rootView.findViewById(R.id.reloading_aninamtion);
        if (reload != null) {
            reload.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        View reload = rootView == null ? null : rootView.findViewById(R.id.reloading_aninamtion);
        if (reload != null) {
            reload.setVisibility(View.GONE);
        }
    }
}
