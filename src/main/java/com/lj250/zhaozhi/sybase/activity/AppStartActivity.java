/*
 * Launch screen that shows the app title, ties third-party library setup to the user's policy
 * agreement, and opens SyMainActivity after a delay. initViewCompments picks the path. If
 * agreement is already stored, library init is deferred and navigation is scheduled. Otherwise a
 * terms dialog is shown, and its answer arrives in btItemClick, which stores it, starts init on
 * agreement and schedules navigation either way. The pending navigation is removed in onDestroy.
 */
package com.lj250.zhaozhi.sybase.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.sdk.FUPaySDK;
import com.liulishuo.okdownload.OkDownload;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.bt.utils.DisplayUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.SyMainActivity;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.sybase.http.DownloadHttpProvider;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.BuglyHelper;
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils;
import com.lj250.zhaozhi.sybase.utils.LoginSdkFacade;
import com.lj250.zhaozhi.sybase.utils.ManifestUtils;
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2;
import com.lj250.zhaozhi.sylive.util.ImUtil;
import com.lj250.zhaozhi.sylogin.fragment.OnShelfLoginTipDialogFragment;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.AndroidLogAdapter;
import com.dalmero.beauty.fu.FaceUnityManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import listener.ItemClickListener;
import kotlin.Unit;

public class AppStartActivity extends SyBaseActivity implements ApiResponseTag, View.OnClickListener, ItemClickListener {
    private TextView titleView;
    /**
     * Posts to the main looper, so goToMain runs on the UI thread whatever thread scheduled it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in onDestroy matches the exact Runnable that
     * scheduleGoToMain posted.
     */
    private final Runnable goToMainRunnable = this::goToMain;

    // 异步初始化
    public static void asyncInitLibs(Context context) {
        // Runs the whole initOtherLibs sequence on AppConf's executor, so the caller's thread is
        // not blocked.
        AppConf.getExecutor().execute(() -> {
            initLibsAsync(context);
        });
    }

    /**
     * Initializes each SDK in turn on the calling thread, and each call runs every step again. The
     * IM listener sets ImUtil.imLoggedIn to true once the connection succeeds.
     */
    public static void initOtherLibs(Context context) {
        FaceUnityManager.initFaceUnity(context);
        initLogger();
        BuglyHelper.initBugly(context);
        initOkDownload(context);
        initUmeng(context);
        FUPaySDK.initWXApi(AppConf.getWxAppId());
        initTencentSDK(context);
        WeChatHelper2.init(context);
        DisplayUtils.initMetrics(context);
        ImUtil.initSdk(context, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                ImUtil.imLoggedIn = true;
            }
        });
        LoginSdkFacade.init(context);
    }

    public static void initTencentSDK(Context context) {
        // The licence URL and key come from manifest meta-data entries read through ManifestUtils.
        String licenceUrl = ManifestUtils.getMetaDataString("TX_LIVE_LICENCE_URL");
        String licenceKey = ManifestUtils.getMetaDataString("TX_LIVE_KEY");
        TXLiveBase.getInstance().setLicence(context, licenceUrl, licenceKey);
    }

    private static void initLogger() {
        // Printed logs carry the tag "zhaozhi", with no thread info and no method stack lines.
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7)
                .tag("zhaozhi").build();
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig));
        // 此适配器不输出任何日志
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int i, String s) {
                return false;
            }
        });
    }

    private static void initOkDownload(Context context) {
        // Any exception from building or installing the OkDownload singleton is swallowed, so
        // startup continues.
        try {
            OkDownload.setSingletonInstance(
                    new OkDownload.Builder(context).connectionFactory(new DownloadHttpProvider()).build());
        } catch (Exception e) {
        }
    }

    private static void initUmeng(Context context) {
        String umkey = ManifestUtils.getMetaDataString("UMENG_APPKEY");
        // preInit runs before init with the same app key from manifest meta-data, and Umeng
        // logging is turned off.
        UMConfigure.preInit(context, umkey, context.getPackageName());
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, umkey, context.getPackageName(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //UMVerify
        UMTokenResultListener tokenResultLister = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {

            }

            @Override
            public void onTokenFailed(String ret) {

            }
        };

        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(context, tokenResultLister);
        mAlicomAuthHelper.setLoggerEnable(true);
        // The auth secret is read from manifest meta-data and passed to the verify helper.
        String umsecret = ManifestUtils.getMetaDataString("UMENG_SECRET");
        mAlicomAuthHelper.setAuthSDKInfo(umsecret);
    }

    private static void initLibsAsync(Context context) {
        initOtherLibs(context);
    }

    /**
     * Returns null as its Unit so it can serve as the Kotlin lambda body passed to
     * DelayedActionUtils.
     */
    private Unit initLibsDelayed() {
        asyncInitLibs(getApplicationContext());
        return null;
    }

    private void goToMain() {
        forward(SyMainActivity.class);
    }

    private void scheduleGoToMain() {
        // Navigation runs 1500 ms after scheduling unless onDestroy removes it first.
        mainHandler.postDelayed(goToMainRunnable, 1500);
    }

    @Override
    public void btItemClick(View view, int currentPosition, Object object, AdatpterItemType type) {
        try {
            switch (type) {
                case ITEM_TYPE_CLICK:
                    // object must be a Boolean holding the dialog's agreement choice. A wrong type
                    // throws and is swallowed by the catch below, and then no navigation is
                    // scheduled.
                    boolean animeOn = (boolean) object;
                    AppConf.setAgreeBasePolicy(animeOn);
                    if (animeOn) {
                        asyncInitLibs(getApplicationContext());
                    }
                    // Navigation is scheduled whether or not the user agreed, so declining still
                    // reaches the main screen, without library init.
                    scheduleGoToMain();
                    break;
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public boolean getShowGlobalMsg() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        titleView = findViewById(R.id.title);
        titleView.setText("来" + AppConf.getAppName() + "遇见你的TA");
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();
        // MMKV is initialized before the agreement check below.
        MMKV.initialize(this);
        // 判断是否同意基本政策
        if (AppConf.isAgreeBasePolicy()) {
            // Library init waits 5000 ms under the key "init_lib" while navigation fires at 1500
            // ms, so the main screen opens before the SDKs are set up.
            DelayedActionUtils.postDelayed("init_lib", 5000, () -> {
                initLibsDelayed();
                return null;
            });
            scheduleGoToMain();
        } else {
            // 弹出我们同意条款对话框
            OnShelfLoginTipDialogFragment onShelfLoginTipDialogFragment = new OnShelfLoginTipDialogFragment();
            // The dialog reports the user's choice back to this activity through btItemClick.
            onShelfLoginTipDialogFragment.setClickInterface(this);
            onShelfLoginTipDialogFragment.show(getSupportFragmentManager(), "OnShelfLoginTipDialogFragment");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback stops forward from running on a destroyed activity.
        mainHandler.removeCallbacks(goToMainRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_start;
    }

}
