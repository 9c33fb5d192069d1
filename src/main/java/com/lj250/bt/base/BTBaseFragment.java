/*
 * Base fragment for list pages that inflates its layout once and returns the same root view every
 * time the view is re-created. It keeps a presenter and a dataList, and switches the shared
 * loading, empty and list widgets between states. Lifecycle order matters: onAttach records the
 * host, onCreate makes the presenter, and the first onCreateView runs preInitView, inflate,
 * bindViews, initView, initData, initListener and addOnClick. Data loading waits until
 * LazyFragment calls lazyLoad. Dialog requests go to the host only when it is a
 * BTBaseFragmentActivity. onDestroy unregisters EventBus, detaches the presenter and drops the
 * cached view so the next onCreateView inflates again.
 */
package com.lj250.bt.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.model.FooterModel;
import com.lj250.bt.utils.CollectionUtils;
import com.dalmero.youxin.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import dialog.DialogHelper;

public abstract class BTBaseFragment<T extends BasePresenter> extends LazyFragment {

    /**
     * 是否已加载全部数据
     */
    public boolean isLoadAll = false;

    /**
     * 上下拉刷新，默认为true为上拉刷新
     */
    public boolean isRefreshUp = true;

    /**
     * Bound from refresh_ptr_frame in bindViews; onViewCreated replaces a null value with a
     * detached instance, so after that it is never null.
     */
    public SmoothRefreshLayout refreshLayout;

    public SwipeRecyclerView recyclerView;

    public LinearLayout reloadingLayout;

    public TextView navCenterTextView, navBackTextView;

    public LinearLayout loadingLayout;

    /**
     * Cached root view: inflated on the first onCreateView, handed back on later calls, and
     * cleared in onDestroy.
     */
    private View rootView2;

    public TextView loadingLayoutText, reloadingLayoutText;

    public ProgressBar loadingProgress;

    public LayoutInflater layoutInflater;

    public Handler refreshHandler = new Handler();

    public T presenter;

    /**
     * List items; removeFooterMode casts the last element to BTBaseModel, so anything stored here
     * must be one.
     */
    protected ArrayList<Object> dataList = new ArrayList<>();

    /**
     * Wraps the EventBus default instance, which tracks subscribers by object identity.
     */
    public boolean isEventBusRegisted(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    /**
     * The check avoids a second register call, which EventBus rejects with an exception.
     */
    public void registerEventBus(Object object) {
        if (!isEventBusRegisted(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public void unregisterEventBus(Object object) {
        if (isEventBusRegisted(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    /**
     * True only while the fragment is added and still has a context; the dialog helpers return
     * early otherwise.
     */
    public boolean isViewAttached() {
        return isAdded() && getContext() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // onResume repeats this null check, so the presenter is created once and recreated only
        // after onDestroy cleared it.
        if (presenter == null) {
            presenter = createPresenter();
        }


    }

    public Dialog loadingDialog;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a page with a view of its own and no pull-to-refresh gets one off screen, so that ending a refresh does nothing
        if (refreshLayout == null) {
            refreshLayout = new SmoothRefreshLayout(view.getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Runs the full setup only once per cached view; later calls skip every hook and reuse the
        // bound widgets.
        if (rootView2 == null) {

            preInitView();

            rootView2 = inflater.inflate(getLayoutId(), container, false);

            bindViews(rootView2);

            // Saved after bindViews, so bindViews cannot use layoutInflater, while initView and
            // the later hooks can.
            layoutInflater = inflater;

            initView(rootView2);

            initData();

            initListener();

            addOnClick();

        } else {
            // A View can have only one parent, so the cached root is removed from its old
            // container before the framework attaches it again.
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            if (parent != null) {
                parent.removeView(rootView2);
            }
        }

        return rootView2;
    }

    public void preInitView() {

    }

    protected abstract void loadData();

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    /**
     * Set in onAttach from the context, which must be a FragmentActivity or the cast fails.
     */
    protected FragmentActivity hostActivity;

    /**
     * Shows the reload area with the no-data text and hides the spinner; the refresh layout and
     * list keep their current visibility.
     */
    public void showEmptyView() {

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (reloadingLayout != null) {
            reloadingLayout.setVisibility(View.VISIBLE);
        }
        if (reloadingLayoutText != null) {
            reloadingLayoutText.setText(R.string.alert_not_data);
        }
    }

    /**
     * Loading, list and empty views are switched by visibility; each widget is null-checked
     * because a layout may omit it.
     */
    public void showLoadingView() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        if (reloadingLayout != null) {
            reloadingLayout.setVisibility(View.GONE);
        }

    }

    public void showListView() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (reloadingLayout != null) {
            reloadingLayout.setVisibility(View.GONE);
        }

    }

    public void setReloadText(String text) {
        if (reloadingLayoutText != null) {
            reloadingLayoutText.setText(text);
        }
    }

    public void hideReloadingView() {

        if (reloadingLayout != null) {
            reloadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Removes the trailing FooterModel only when it is the last element, and tells no adapter, so
     * the caller must notify it; an empty list is left unchanged.
     */
    public void removeFooterMode() {

        if (CollectionUtils.isNotEmpty(dataList)) {

            int lastIndex = dataList.size() - 1;

            BTBaseModel lastModel = (BTBaseModel) dataList.get(lastIndex);

            if (lastModel instanceof FooterModel) {
                dataList.remove(lastModel);
            }

        }

    }

    /**
     * 添加点击事件
     */
    public void addOnClick() {

    }


    /**
     * 初始化view
     */
    public void bindViews(View rootView) {

        // Each lookup yields null when the layout lacks that id, and the show and hide methods
        // skip null widgets.
        refreshLayout = (SmoothRefreshLayout)rootView.findViewById(R.id.refresh_ptr_frame);

        recyclerView = (SwipeRecyclerView)rootView.findViewById(R.id.recycler_view);

        loadingLayout = rootView.findViewById(R.id.loading_aninamtion);
        loadingLayoutText = (TextView)rootView.findViewById(R.id.loading_more);
        loadingProgress = (ProgressBar)rootView.findViewById(R.id.loading_progress);

        reloadingLayout = rootView.findViewById(R.id.reloading_aninamtion);

        reloadingLayoutText = (TextView)rootView.findViewById(R.id.reloading_text);

        navCenterTextView = (TextView)rootView.findViewById(R.id.nav_center_title);

    }

    /**
     * No-op here; subclasses that show a footer must override it.
     */
    public void addFooterMode(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, boolean isLoading, boolean removeIfContained) {

    }

    public void initView(View view) {

    }

    public void initData() {

    }

    public void initListener() {

    }

    /**
     * 创建dialog
     */
    public void createDialog() {

        // Only builds the dialog and stores it in loadingDialog; nothing here shows it.
        loadingDialog = new DialogHelper.Builder(getActivity()).create();

    }

    /**
     * 显示dialog
     */
    public void showDialog2() {
        // Forwards to the host's showDialog, which does nothing until the host has called
        // createDialog.
        if (!isViewAttached()) {
            return;
        }

        if (!(requireActivity() instanceof BTBaseFragmentActivity)) {
            return;
        }

        ((BTBaseFragmentActivity) requireActivity()).showDialog();
    }

    @Override
    protected void lazyLoad() {
        // loadData runs when LazyFragment calls lazyLoad, not during view creation.
        loadData();
    }

    /**
     * 跳转
     */
    public <C extends Activity> void forward2(Class<C> clz) {
        ((BTBaseFragmentActivity) requireActivity()).forward(clz);
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog2() {
        if (!isViewAttached()) {
            return;
        }

        if (!(requireActivity() instanceof BTBaseFragmentActivity)) {
            return;
        }

        ((BTBaseFragmentActivity) requireActivity()).dismissDialog();



    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the presenter if onDestroy had set it to null.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregistering first means no EventBus event can reach this fragment after its presenter
        // is detached.
        this.unregisterEventBus(this);

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        // Dropping the cache makes a later onCreateView inflate and bind a new view.
        rootView2 = null;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


            // Casts without a check, so the host must be a FragmentActivity.
            this.hostActivity = ((FragmentActivity) context);



    }

}
