/*
 * Lists nearby users in a paged RecyclerView. For a logged-in user, loadData asks for location
 * permission. Once it is granted, the last known coordinates and a province name go into a shared
 * ReNearbySearch, and refreshListData fetches page 1. loadMoreData advances the page of that same
 * request. Tapping a row either opens a user's home page or enters a live room through
 * LiveRoomEnterPresenter.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.BTBaseFragmentActivity;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.NearbyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.LocationUtils;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.RouteUtils;
import com.lj250.zhaozhi.syhome.adapter.NearbyUserAdapter;
import com.lj250.zhaozhi.syhome.models.request.ReNearbySearch;
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter;
import com.lj250.bt.utils.DisplayUtils;
import com.lj250.bt.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

import listener.ItemClickListener;
import kotlin.Pair;
import permission.PermissionListener;

public class NearbyUserFragment extends SyBaseFragment implements ApiResponseTag, View.OnClickListener , ItemClickListener {


    private RecyclerView recyclerView2;
    private NearbyUserAdapter adapter;
    private LiveRoomEnterPresenter presenter4;
    /**
     * One request object is reused across refresh and load-more, so the coordinates, address and
     * page carry over between calls.
     */
    private ReNearbySearch searchRequest = new ReNearbySearch();
    /**
     * The arguments are an empty Bundle; no options are passed in.
     */
    public static NearbyUserFragment newInstance() {
        NearbyUserFragment fragment = new NearbyUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void btItemClick(View view, int position, Object data, AdatpterItemType type) {
        // A null type is ignored, as is any type the switch does not handle.
        if(type==null){
            return;
        }
        switch (type){
            case ITEM_TYPE_CLICK:
                try{
                    // A data object of another type throws here, and the failure is only logged.
                    NearbyUserBean data1 = (NearbyUserBean)data;
                    RouteUtils.showUserHome(getParentFragmentManager(),data1);
                }catch (Exception e){
                    Logger.e(e.getMessage());
                }
                break;
            case ITEM_TYPE_LIVE_FOLLOW:
                // For this type the adapter passes the room id string as data; false is handed
                // straight to watchLive.
                String roomId = (String)data;
                presenter4.watchLive(roomId,false);
              break;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // presenter4 is created here, so the live branch of btItemClick depends on initView having
        // run.
        presenter4 = new LiveRoomEnterPresenter(requireContext());
        view.setBackgroundResource(R.drawable.sy_main_top_radius);
    }
    @Override
    protected void loadData() {
        // Any exception is swallowed, including a ClassCastException when the host activity is not
        // a BTBaseFragmentActivity. The adapter is notified either way, and nothing is fetched
        // when logged out.
        try {
            if (AppConf.isLoggedIn()) {
                requestLocationPermission();
            }
        } catch (Exception ignored) {
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 请求定位权限并处理结果
     */
    private void requestLocationPermission() throws ClassCastException {
        ((BTBaseFragmentActivity) requireActivity()).requestRuntimePermission(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        }, "位置权限申请", AppConf.getAppName() + "App需要获取到您的位置权限用于获取附近的人等功能", new PermissionListener() {
            @Override
            public void onGranted() {
                // When there is no last known position nothing else happens, so the list is not
                // fetched.
                OptionalUtils.ofNullable(LocationUtils.getLastKnownLatLng(hostActivity)).ifPresent(
                        this::onLocationResolved
                );
            }

            private void onLocationResolved(Pair<Double, Double> coordinates) {
                // The coordinates are stored as strings in the request and parsed back to doubles
                // for the province lookup.
                searchRequest.setLat(String.valueOf(coordinates.component1()));
                searchRequest.setLng(String.valueOf(coordinates.component2()));

                try {
                    String provinceName = LocationUtils.getProvinceName(
                            hostActivity,
                            Double.parseDouble(searchRequest.getLat()),
                            Double.parseDouble(searchRequest.getLng())
                    );
                    Log.d("LOCATION", "POI结果：" + provinceName);
                    searchRequest.setAddress(provinceName);
                } catch (NumberFormatException e) {
                    Logger.e(e.getMessage());
                }

                refreshListData();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                ToastUtils.showShortMessage(requireContext(), getString(R.string.permission_refused, "位置权限"));
            }
        });
    }
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page goes up before the request is sent. After a refresh at page 1, this asks for
        // page 2.
        searchRequest.setPage(searchRequest.getPage() + 1);
        ((ApiRequestRepository) presenter).searchNearby(searchRequest, new HttpCallback<List<NearbyUserBean>>() {
            @Override
            public void onSuccess(@Nullable List<NearbyUserBean> data, @Nullable String msg, int code) {
                appendData(data);
            }

            @Override
            public void onFailure(@Nullable List<NearbyUserBean> data, @Nullable String msg, int code) {
                // A failed page is not appended; the page number goes back so the same page is retried.
                searchRequest.setPage(searchRequest.getPage() - 1);
                finishRefresh();
            }
        });
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    public void refreshListData() {
        super.refreshListData();
        // A refresh always restarts at page 1 and replaces the list through setData.
        searchRequest.setPage(1);
        ((ApiRequestRepository) presenter).searchNearby(searchRequest, new HttpCallback<List<NearbyUserBean>>() {
            @Override
            public void onSuccess(@Nullable List<NearbyUserBean> data, @Nullable String msg, int code) {
                setData(data);
            }

            @Override
            public void onFailure(@Nullable List<NearbyUserBean> data, @Nullable String msg, int code) {
                // A failed refresh keeps the current list; HttpCallback has already shown the message.
                finishRefresh();
            }
        });
    }

    /**
     * Null until bindViews has created the adapter.
     */
    @Nullable
    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_frg_square;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        recyclerView2 = view.findViewById(R.id.recycler_view);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemDecoration decoration = new DefaultItemDecoration(0, DisplayUtils.dipToPx(8), DisplayUtils.dipToPx(8));
        recyclerView2.addItemDecoration(decoration);
        // The adapter is built on the base class's dataList with this fragment as its click
        // listener, so row taps arrive in btItemClick.
        adapter = new NearbyUserAdapter(requireContext(), dataList, this);
        recyclerView2.setAdapter(adapter);

        recyclerView2.addItemDecoration(new DefaultItemDecoration(requireContext().getColor(R.color.transparent), 0, 8));
    }

    @Override
    protected ApiRequestRepository createPresenter() {
        return new ApiRequestRepository(this);
    }



}
