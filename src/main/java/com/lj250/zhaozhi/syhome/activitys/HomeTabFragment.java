package com.lj250.zhaozhi.syhome.activitys;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lj250.bt.base.BTBaseFragment;
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.bt.model.NavTabTitleModel;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.HomeFragmentBinding;
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.RouteUtils;
import com.lj250.zhaozhi.syhome.fragment.SyFollowDialog;
import com.lj250.zhaozhi.syhome.models.LiveFollowBean;
import com.lj250.zhaozhi.syhome.views.SafeViewPager;
import com.lj250.zhaozhi.sylive.activity.LivePreviewActivity;
import com.lj250.zhaozhi.sylive.eventbus.OnHomeResumeEvent;
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel;
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoFeedFragment;

import i6.RefreshFollowListEvent;

import java.util.ArrayList;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q5.FragmentTabAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeTabFragment extends SyBaseFragment implements
    ApiResponseTag, View.OnClickListener {
  public MagicIndicator magicIndicator;
  public SafeViewPager viewPager;
  private HomeFragmentBinding binding;

  /**
   * Switches the header between two layouts. On page 0 the nav bar is transparent and the content
   * starts at the parent top, so it runs under the bar. On other pages the content sits below the
   * bar. Does nothing until bindViews has set binding.
   */
  private void applyNavBarStyle(boolean firstPage) {
    if (binding == null) {
      return;
    }
    View nav = binding.nav;
    View SVContent = binding.contentLayout;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SVContent.getLayoutParams();
    if (firstPage) {
      // 当前页是第 0 页
      nav.setBackgroundColor(Color.TRANSPARENT);   // ★ 透明背景
      nav.setClickable(false);                     // 透明区域不拦截触摸事件
      binding.startLiveButton.setVisibility(View.GONE);
      RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) binding.liveSearchGroup.getLayoutParams();
      // The search group gets a 57dp end margin only while the start-live button is hidden; other
      // pages reset it to 0.
      searchLayoutParams.setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57, getResources().getDisplayMetrics()));
      binding.liveSearchGroup.setLayoutParams(searchLayoutParams);
      // BELOW is removed before aligning to the top, otherwise both rules would stay on the
      // params.
      layoutParams.removeRule(RelativeLayout.BELOW);
      // -1 is RelativeLayout.TRUE, used for a rule that has no anchor view.
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
      layoutParams.topMargin = 0;
      SVContent.setLayoutParams(layoutParams);
      // A 1dp elevation lifts the transparent bar above the content that now lies under it.
      nav.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    } else {
      // 其它页用带底线的导航背景
      nav.setBackgroundResource(R.drawable.nav_bar_bottom_line);
      nav.setClickable(true);
      binding.startLiveButton.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) binding.liveSearchGroup.getLayoutParams();
      searchLayoutParams.setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
      binding.liveSearchGroup.setLayoutParams(searchLayoutParams);
      layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
      layoutParams.addRule(RelativeLayout.BELOW, R.id.nav);
      // The negative margin pulls the content 10dp up under the bar's bottom edge.
      layoutParams.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10, getResources().getDisplayMetrics());
      SVContent.setLayoutParams(layoutParams);
      nav.setElevation(0f);
    }
  }
  private FragmentTabAdapter pagerAdapter;
  private void setupTabs() {
    // createFragments builds only on the first call, so the adapter always gets the same fragment
    // instances.
    createFragments(dataList);
    if (!isAdded()) {//如果后台运行时切换页面.避免crash
      return;
    }
    pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, dataList);
    // The limit equals the tab count (5 from initTabData), so every page is kept alive.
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
    viewPager.setCurrentItem(0, true);
    // setCurrentItem above runs before the listener exists, so the page-0 style is applied here by
    // hand.
    applyNavBarStyle(true);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // position == 0 就是“视频”
        boolean firstPage = (position == 0);
        applyNavBarStyle(firstPage);
        // Follow data is fetched only for non-video pages; page 0 always hides the follow group.
        if (firstPage) {
          binding.followGroup.setVisibility(View.GONE);
        } else {
          loadLiveFollow();
        }
      }
    });
    showListView();
  }

  // 加载关注数据
  private void loadLiveFollow() {
    // Guests get no request, and the follow group keeps its current visibility.
    if(!AppConf.isLoggedIn()){
      return;
    }

    SyReBaseModel model = new SyReBaseModel();
    ((ApiRequestRepository)presenter).fetchLiveFollow(model, new HttpCallback<LiveFollowBean>() {

      @Override
      public void onSuccess(@Nullable LiveFollowBean bean, @Nullable String msg, int code) {
        // Hides the group when there is no bean, the count string is "0" or the list is empty.
        if(bean == null||Objects.equals(bean.getNum(), "0")||bean.getList().isEmpty()){
          binding.followGroup.setVisibility(View.GONE);
          return;
        }
        // The reply can arrive after the user has swiped back to page 0, so the current page is
        // checked again.
        if (isFirstPageSelected()) {
          binding.followGroup.setVisibility(View.GONE);
          return;
        }

        binding.followGroup.setVisibility(View.VISIBLE);
        // Only the first followed user's avatar is shown, while the text shows the total count.
        SyUserBean bean1 = (SyUserBean) bean.getList().get(0);
        binding.fAvatarView.setUrls(bean1.getAvatarUrl(), bean1.getGarlandUrl());
        binding.liveNumText.setText(getString(R.string.num_on_live, String.valueOf(bean.getNum())));
        binding.followGroup.setOnClickListener(this::onFollowClick);
      }

      private void onFollowClick(View view) {
        SyFollowDialog dialog = new SyFollowDialog();
        dialog.safeShow(getChildFragmentManager(), "home-follow");
      }
    });
  }


  private ArrayList<BTBaseFragment> fragments = new ArrayList<>();

  /**
   * 创建fragments
   */
  private void createFragments(ArrayList<Object> dataList) {
    // Builds only once. Later calls keep the existing instances, so the adapter and the visibility
    // hook in onVisibilityChanged point at the same fragments.
    if (!fragments.isEmpty()) {
      return;
    }
    for (int i = 0; i < dataList.size(); i++) {//遍历tab
      // Position 0 is the video feed. Every other tab gets a SquareFragment built with its own
      // index, 1 to 4 for the five tabs.
      if (i == 0) {
        fragments.add(new ShortVideoFeedFragment());
      } else {
        fragments.add(SquareFragment.newInstance(i));
      }
    }
  }

  private void initTabData() {
    dataList.clear();
    NavTabTitleModel titleModel1 = new NavTabTitleModel();
    titleModel1.setNavTabTitleId("SHORT_VIDEO");
    titleModel1.setName("视频");
    dataList.add(titleModel1);
    NavTabTitleModel titleModel3 = new NavTabTitleModel();
    titleModel3.setNavTabTitleId("SQUARE");
    titleModel3.setName("大厅");
    dataList.add(titleModel3);
    NavTabTitleModel titleModel2 = new NavTabTitleModel();
    titleModel2.setNavTabTitleId("RECM");
    titleModel2.setName("交友");
    dataList.add(titleModel2);
    NavTabTitleModel titleModel4 = new NavTabTitleModel();
    titleModel4.setNavTabTitleId("voiceModel");
    titleModel4.setName("语音");
    dataList.add(titleModel4);
    NavTabTitleModel titleModel5 = new NavTabTitleModel();
    titleModel5.setNavTabTitleId("dateModel");
    titleModel5.setName("相亲");
    dataList.add(titleModel5);
    setupTabs();
  }


  @Override
  public void addOnClick() {
    super.addOnClick();
    binding.btnSearch.setOnClickListener(this::onSearchClick);
    binding.startLiveButton.setOnClickListener(this::onLiveClick);
  }

  private boolean isFirstPageSelected() {
    // Returns false before bindViews has found the pager.
    return viewPager != null && viewPager.getCurrentItem() == 0;
  }

  private void onSearchClick(View view) {
    RouteUtils.openHomeSearch(hostActivity);
  }

  private void onLiveClick(View view) {
    forward2(LivePreviewActivity.class);
  }


  @Override
  public void bindViews(View view) {
    super.bindViews(view);
    binding = HomeFragmentBinding.bind(view);
    magicIndicator = view.findViewById(R.id.tab_layout);
    viewPager = view.findViewById(R.id.vp_content);
    // Registered here and unregistered in onDestroy; onRefreshFollowListEvent depends on it.
    registerEventBus(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_fragment;
  }

  @Override
  public void onClick(View v) {
    v.getId();
  }

  @Override
  protected void onVisibilityChanged(boolean isVisibleToUser) {
    super.onVisibilityChanged(isVisibleToUser);
    // 首页可见时发送通知
    if (isVisibleToUser) {
      // Posted on every change to visible, not only the first one.
      EventBus.getDefault().post(new OnHomeResumeEvent());
    }
    // 把可见状态传给视频 Tab
    if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof ShortVideoFeedFragment) {
      ((ShortVideoFeedFragment) fragments.get(0)).setHostVisible(isVisibleToUser);
    }
  }

  @Override
  public void initData() {
    initTabData();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterEventBus(this);
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void initView(View view) {
    binding.liveSearchGroup.setVisibility(View.VISIBLE);
  }

  /**
   * Any RefreshFollowListEvent re-fetches the follow summary whatever the current page; the reply
   * still hides it on page 0.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshFollowListEvent(RefreshFollowListEvent event) {
    loadLiveFollow();
  }


}
