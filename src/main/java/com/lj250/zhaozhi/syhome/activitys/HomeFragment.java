/*
 * Hosts a ViewPager of tab fragments with a MagicIndicator tab strip above it. loadData resets the
 * shared dataList to a single tab model with id HOT and then calls initTabs. initTabs builds the
 * child fragments, the pager adapter and the navigator from that list, then binds the strip to the
 * pager. initTabs reads viewPager and magicIndicator, which only bindViews assigns, so bindViews
 * has to run first.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.manager.AnchorBackendPresenter;

import com.lj250.bt.base.BTBaseFragment;
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.bt.model.NavTabTitleModel;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;

import java.util.ArrayList;

import listener.ItemClickListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import q5.FragmentTabAdapter;

public class HomeFragment extends BTBaseFragment<AnchorBackendPresenter> implements ApiResponseTag, View.OnClickListener, ItemClickListener {
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ArrayList<BTBaseFragment> homeTabFragments = new ArrayList<>();
    public MagicIndicator magicIndicator;

    private void initTabs() {
        addHotTabFragment(dataList);
        // getChildFragmentManager throws IllegalStateException on a fragment that is not attached,
        // so setup stops here in that case.
        if(!isAdded()){
            return;
        }
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), homeTabFragments, dataList);
        // The limit equals the tab count, so every tab page stays alive once created; with the
        // single HOT tab it is 1.
        viewPager.setOffscreenPageLimit(dataList.size());
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list shows no tabs instead of throwing.
                return dataList == null ? 0 : dataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(context.getColor(R.color.white));
                return lineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The cast requires every dataList entry to be a NavTabTitleModel; any other type
                // throws ClassCastException here.
                final NavTabTitleModel navTabTitleModel  = (NavTabTitleModel) dataList.get(index);
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(navTabTitleModel.getName());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Padding is given in pixels, not dp.
                titleView.setPadding(12, 0, 12, 0);
                titleView.setNormalColor(getResources().getColor(R.color.white));
                // The normal and selected colours are both white, so colour does not mark the
                // selected tab.
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured for each title view, so a tap jumps the pager to that
                        // tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0,true);
        showListView();
    }

    private void addHotTabFragment(ArrayList<Object> data) {
        // Fragments are created only once; later calls, such as a repeated loadData, keep the
        // existing list so the pager gets no duplicate pages.
        if(!homeTabFragments.isEmpty()){
            return;
        }
        for(int i=0;i<data.size();i++){
            NavTabTitleModel model = (NavTabTitleModel)data.get(i);
            // Only entries whose id is HOT get a page, a NearbyUserFragment; a null id would make
            // equals throw NullPointerException.
            if(model.getNavTabTitleId().equals("HOT")){
                homeTabFragments.add(NearbyUserFragment.newInstance());
            }
        }
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        // The arguments bundle carries no values.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void btItemClick(View view, int position, Object result, AdatpterItemType adatpterItemType) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void loadData() {
        NavTabTitleModel navTabTitleModel = new NavTabTitleModel();
        navTabTitleModel.setNavTabTitleId("HOT");
        navTabTitleModel.setName("附近");
        // Clearing first means each loadData leaves exactly one tab model in dataList.
        dataList.clear();
        dataList.add(navTabTitleModel);
        initTabs();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        magicIndicator = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp_content);
    }

    @Override
    protected AnchorBackendPresenter createPresenter() {
        return new AnchorBackendPresenter(this);
    }
}
