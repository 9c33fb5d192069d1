/*
 * Shows a two-tab pager for conversations and friends. loadData fills dataList with MSG and FRD
 * titles, createFragments maps each id to a page fragment, and setupTabs wires a
 * FragmentTabAdapter and a MagicIndicator title bar to the ViewPager. It reuses the home_fragment
 * layout and the home screen's title styling, but has no nav bar switching or follow data.
 * initData calls loadData once, and onResume does not rebuild the tabs.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lj250.bt.base.BTBaseFragment;
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.bt.model.NavTabTitleModel;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.brivodor.fragment.FriendListFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import q5.FragmentTabAdapter;

import app.manager.AnchorBackendPresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MessageFriendTabFragment extends BTBaseFragment<AnchorBackendPresenter> implements
    ApiResponseTag, View.OnClickListener {

  /**
   * Pages in dataList order; the adapter relies on page i here matching title i.
   */
  private ArrayList<BTBaseFragment> fragments = new ArrayList<>();
  private FragmentTabAdapter pagerAdapter;
  public MagicIndicator magicIndicator;
  public ViewPager viewPager;

  /**
   * Must run after bindViews has set viewPager and magicIndicator. createFragments runs before the
   * isAdded check, so the pages are rebuilt even when the tab wiring is skipped.
   */
  private void setupTabs() {
    createFragments(dataList);
    if (!isAdded()) {//如果后台运行时切换页面.避免crash
      return;
    }
    pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, dataList);
    // With two tabs the limit is 2, so both pages stay alive.
    viewPager.setOffscreenPageLimit(dataList.size());
    viewPager.setAdapter(pagerAdapter);
    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return dataList == null ? 0 : dataList.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(context.getColor(R.color.white));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int position) {
        NavTabTitleModel titleModel = (NavTabTitleModel) dataList.get(position);
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(
            context);
        simplePagerTitleView.setText(titleModel.getName());
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setPadding(12, 0, 12, 0);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
        // Both colors are white, so selection is not shown by text color.
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(position);
          }
        });
        return simplePagerTitleView;
      }
    };
    commonNavigator.setAdapter(navigatorAdapter);
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);
    // Page 0, the conversation list, is selected after every rebuild.
    viewPager.setCurrentItem(0, true);
    showListView();
  }


  /**
   * 创建fragments
   */
  private void createFragments(ArrayList<Object> dataList) {
    // a repeat call (loadData) builds the pages anew, as it does the tabs
    fragments.clear();
    for (int i = 0; i < dataList.size(); i++) {//遍历tab
      NavTabTitleModel titleModel = (NavTabTitleModel) dataList.get(i);
      // Ids are matched exactly. An id that matches no branch adds no page, which would shift each
      // later page against its title.
      if (titleModel.getNavTabTitleId().equals("MSG")) {
        //聊天列表
        ImConversationListFragment listFragment = ImConversationListFragment.newInstance();
        fragments.add(listFragment);
      } else if (titleModel.getNavTabTitleId().equals("FRD")) {
        //好友列表
        FriendListFragment friendsFragment = FriendListFragment.newInstance(1);
        fragments.add(friendsFragment);
      } else if (titleModel.getNavTabTitleId().equals("FOLLOW")) {
        FriendListFragment friendsFragment = FriendListFragment.newInstance(2);
        fragments.add(friendsFragment);
      }
    }
  }

  @Override
  public void addOnClick() {
    super.addOnClick();
  }

  @Override
  protected AnchorBackendPresenter createPresenter() {
    return new AnchorBackendPresenter(this);
  }

  @Override
  public void bindViews(View view) {
    super.bindViews(view);
    magicIndicator = view.findViewById(R.id.tab_layout);
    viewPager = view.findViewById(R.id.vp_content);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_fragment;
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initData() {
    loadData();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void loadData() {
    // Clearing first keeps repeat calls from duplicating tabs. The order of the adds sets both the
    // tab order and the page order.
    dataList.clear();
    NavTabTitleModel titleModel1 = new NavTabTitleModel();
    titleModel1.setNavTabTitleId("MSG");
    titleModel1.setName("消息");
    dataList.add(titleModel1);
    NavTabTitleModel titleModel2 = new NavTabTitleModel();
    titleModel2.setNavTabTitleId("FRD");
    titleModel2.setName("好友");
    dataList.add(titleModel2);
    setupTabs();
  }


  @Override
  public void initView(View view) {

  }

}
