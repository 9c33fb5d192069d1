package com.lj250.zhaozhi;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.faceunity.core.support.SDKController;
import com.lj250.bt.customview.tabbar.BottomBarItem;
import com.lj250.bt.customview.tabbar.BottomBarLayout;
import com.lj250.bt.customview.tabbar.TabFragmentAdapter;
import com.lj250.bt.http.HttpRefreshListener;
import com.lj250.bt.syutil.SchemeUtils;
import com.lj250.bt.utils.StartupUtils;
import com.lj250.bt.viewpager.NoScrollViewPager;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.sybase.activity.AppStartActivity;
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.CheckVersionModel;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sybase.utils.ServiceLauncher;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.VersionCheckHelper;
import com.lj250.zhaozhi.syhome.activitys.OnEnterVideoByUrlEvent;
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog;
import com.lj250.zhaozhi.syhome.fragment.TeenModeDialog;
import com.lj250.zhaozhi.syhome.fragment.TeenModeDialogListener;
import com.lj250.zhaozhi.sylive.activity.LivePreviewActivity;
import com.lj250.zhaozhi.sylive.eventbus.OnHomeResumeEvent;
import com.lj250.zhaozhi.sylive.model.CheckOwnStatusModel;
import com.lj250.zhaozhi.sylive.presenter.LiveConnectPresenter;
import com.lj250.zhaozhi.sylive.util.ImUtil;
import com.lj250.zhaozhi.sylive.util.LiveDataUtil;
import com.lj250.zhaozhi.sylogin.fragment.OnShelfLoginTipDialogFragment;
import com.lj250.zhaozhi.sylogin.fragment.TextContentDialog;
import com.lj250.zhaozhi.brivodor.fragment.TeenModeFragment;
import com.lj250.zhaozhi.syshortvideo.fragment.ShareVideoPlayFragment;
import com.lj250.zhaozhi.syshortvideo.unread.InteractionUnreadManager;
import com.lj250.zhaozhi.ui.contract.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.dalmero.beauty.fu.FuUtil;

import java.util.ArrayList;
import java.util.List;

import event.ImUnreadCountEvent;
import event.InteractUnreadEvent;
import kotlin.Unit;
import listener.ItemClickListener;
import router.FragmentRouter;
import router.LiveEntry;
import router.LiveEntryRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyMainActivity extends SyBaseActivity implements HttpRefreshListener, ItemClickListener, View.OnClickListener
         {

    private static SyMainActivity instance;

    public static SyMainActivity getRootInstance() {
        return instance;
    }


    private List<Fragment> fragments;
    public NoScrollViewPager mVpContent;
    private TabFragmentAdapter tabAdapter;
    public BottomBarLayout mBottomBarLayout;
    private Boolean needUpdate;
    private View fullFuncCover;
    private View fullFuncBtn;
    private ConfirmPopupView shelfLoginTipPopup;
    private boolean resumed;

    private void showTeenModeAlertIfNeeded() {

        if (! UserManager.isTeenModeOn()) {
            long now = System.currentTimeMillis();
            long last = UserManager.getLastTeenModeAlertAt();
            if (now - last > 3*24*3600*1000) {
                UserManager.setLastTeenModeAlertAt( System.currentTimeMillis());
                TeenModeDialog dailog = TeenModeDialog.newInstance(new TeenModeDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOpenTeenMode() {
                        new TeenModeFragment().show(getSupportFragmentManager(),"main-checkTeenMode");
                    }
                });
                dailog.show(getSupportFragmentManager(),"teenAlert");
            }
        }
    }

    @Override
    public void addOnClick() {
        super.addOnClick();

        //语音此两处
        mBottomBarLayout.setmBtItemClickInterface(this);
    }

    @Override
    public void btItemClick(View view, int pos, Object obj, AdatpterItemType eum) {
        try {
            switch (eum) {
                case ITEM_TYPE_CLICK:
                    boolean agree = (boolean)obj;
                    UserManager.setPolicyAgreed(agree);
                    if (agree) {
                        // 用户同意 → 异步初始化依赖库
                        AppStartActivity.asyncInitLibs(getApplicationContext());
                        fullFuncCover.setVisibility(View.GONE);
                    }
                    break;
                case BOTTOM_BAR_BTN_CLICKED:
                    // 直播按钮：有路由入口则交给它，否则进直播预览
                    LiveEntry f = LiveEntryRegistry.getLiveEntry();
                    if (f != null) f.open(this);
                    else startActivity(new Intent(SyMainActivity.this, LivePreviewActivity.class));
                default:
                    break;
            }
        } catch (Exception e) {}
    }

    @Override
    public void initData() {

        fragments = new ArrayList<>();
        fragments.add(FragmentRouter.createFragment(Route.HOME.getKey()));
        fragments.add(FragmentRouter.createFragment(Route.NEAR.getKey()));
        fragments.add(FragmentRouter.createFragment(Route.MSG.getKey()));
        fragments.add(FragmentRouter.createFragment(Route.MINE.getKey()));

        //视图设置viewpager禁止滑动
        mVpContent.setNoScroll(true);

        instance = this;

        StartupUtils.onMainCreated();
    }

    private void refreshLiveData() {

        ImUtil.initAndLoadConversations(getApplicationContext());//获取未读消息数量
        LiveDataUtil.refresh();
    }

    public void checkOwnMicStatus() {
        ((ApiRequestRepository) mPresenter).fetchOwnStatus(new HttpCallback<CheckOwnStatusModel>() {
            @Override
            public void onResponse(@Nullable CheckOwnStatusModel httpModel, @Nullable String message, int status) {
                if (httpModel == null) {
                    handleLiveUidFromIntent();
                    return;
                }
                if (needUpdate != null && needUpdate) {
                    return;
                }
                if (shelfLoginTipPopup == null) {
                    shelfLoginTipPopup = new XPopup.Builder(mContext)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("提示", message, "", "回到直播间", () -> backToLive(httpModel), null, true);
                    shelfLoginTipPopup.show();

                    initBeautyLibrary();

                } else {
                    shelfLoginTipPopup.show();
                }

            }

            private void backToLive(CheckOwnStatusModel model) {

                LiveConnectPresenter pESenter = new LiveConnectPresenter(mContext);
                pESenter.backToLive(model.getUid(), true);
            }

        });

    }

    private void initBeautyLibrary() {
        //初始化美颜
        SDKController fuCore = com.faceunity.core.support.SDKController.INSTANCE;
        Log.d("BEAUTY","fu init status = " + fuCore.fuIsLibraryInit$fu_core_all_featureRelease());
        if (UserManager.isPolicyAgreed()) {
            if (!fuCore.fuIsLibraryInit$fu_core_all_featureRelease()) {
                FuUtil.init(getApplicationContext());
            }
        }
    }

    public void checkUpdate() {
        VersionCheckHelper.requestVersion(this, null, httpModel -> handleVersionCheck(httpModel));

    }

    @Override
    public void initListener() {
        TabFragmentAdapter adapter = new TabFragmentAdapter(fragments,getSupportFragmentManager());
        mVpContent.setAdapter(adapter);
        tabAdapter =adapter;
        mVpContent.setOffscreenPageLimit(UserManager.isLogin() ?fragments.size() : 1);
        mBottomBarLayout.setViewPager(mVpContent);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int pos, int lastPos) {
            }
        });

    }

    private long imUnreadCount=0;
    private long interactUnreadCount=0;

    private void updateImUnreadBadge() {
        BottomBarItem bottomBarItem = findViewById(R.id.tab_im);
        long total = imUnreadCount + interactUnreadCount;
        int totalInt = (int) Math.min(total, Integer.MAX_VALUE);
        bottomBarItem.setUnreadNum(totalInt);
    }

    @Override
    public void initView() {
        super.initView();

        if (UserManager.isPolicyAgreed()) {
            fullFuncCover.setVisibility(View.GONE);
        } else {
            fullFuncCover.setVisibility(View.VISIBLE);
            fullFuncCover.setOnClickListener(this);
            fullFuncBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == fullFuncBtn) {
            OnShelfLoginTipDialogFragment fragment = new OnShelfLoginTipDialogFragment();
            fragment.setClickInterface(this);
            fragment.show(getSupportFragmentManager(),"Main-onShelfLoginTipDialogFragment");
        }
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();;
        mVpContent = findViewById(R.id.vp_content);
        mBottomBarLayout = findViewById(R.id.bottom_bar);
        fullFuncBtn = findViewById(R.id.fullFuncBtn);
        fullFuncCover = findViewById(R.id.fullFuncCover);

        if (UserManager.isPolicyAgreed()) {
            checkUpdate();
        }

        showTeenModeAlertIfNeeded();

    }



    @Override
    public void preLoadLayoutInit() {
        super.preLoadLayoutInit();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_root_fragment;
    }

    // 上次按下返回键的时间（毫秒）
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            long now = System.currentTimeMillis();
            long diff = now-lastBackPressTime ;
            if(diff >2_000L){// 两次按下返回键的间隔大于2秒提示用户
                lastBackPressTime = now;
                Toast.makeText(this, "再按一次退出程序",
                        Toast.LENGTH_LONG).show();
                return true;
            }
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        //如果按下menu键
        if(keyCode == KeyEvent.KEYCODE_MENU){
            return false;
        }
        //如果按下home键
        if (keyCode == KeyEvent.KEYCODE_HOME){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        showPendingShareVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeHomeEvent(OnHomeResumeEvent event) {
        if (UserManager.isLogin()) {

            ImUtil.loginAndInit(getApplicationContext(), null);

            // 拉取互动未读
            InteractionUnreadManager.refreshIfStale();

            mVpContent.postDelayed(()->{
                refreshLiveData();
            },1500);// 延迟刷新直播相关数据
            mVpContent.postDelayed(this::checkOwnMicStatus,500);

            try {
                ServiceLauncher.start(mContext, UserManager.getUserId());
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnreadCountEvent event) {
        this.imUnreadCount = event.getUnreadCount();
        updateImUnreadBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractUnreadEvent(InteractUnreadEvent event) {
        this.interactUnreadCount = event.getUnreadCount();
        updateImUnreadBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterVideoByUrlEvent(OnEnterVideoByUrlEvent event) {
        EventBus.getDefault().removeStickyEvent(event);//丢弃
        pendingShareVideoId = event.getBizId();
        showPendingShareVideo();
    }

    private Long pendingShareVideoId;

    private void showPendingShareVideo() {
        if (pendingShareVideoId != null && resumed && !isFinishing() && !isDestroyed()) {
            long vid = pendingShareVideoId;
            pendingShareVideoId = null;
            SyFullDialog.newInstance(ShareVideoPlayFragment.newInstance(vid))
                    .safeShow(getSupportFragmentManager(),"share-video-play");
        }
    }

    private void handleLiveUidFromIntent() {
        Uri uri = SchemeUtils.getPendingUri(mContext);
        if (uri == null) return;
        OptionalUtils.ofNullable(uri.getQueryParameter("uid")).ifPresent(uid-> watchLiveFromUid(uid));

    }

    private void watchLiveFromUid(String uid) {
        watchLiveByUrl(uid);
        SchemeUtils.clearPendingUri(mContext);
    }

    private Unit handleVersionCheck(CheckVersionModel cv) {
        try {
            if (UserManager.getAppVersionCode() < cv.getVersionCode() && cv.getStatus() == 1) {
                needUpdate = true;
            } else {
                needUpdate = false;
            }

            if ( !OptionalUtils.isEmpty(cv.getTipContent())) {

                TextContentDialog dailog = TextContentDialog.newInstance(cv.getTipContent());
                dailog.safeShow(getSupportFragmentManager(),"checkUpdate-tips");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
