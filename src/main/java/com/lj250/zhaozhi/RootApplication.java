/*
 * Tracks whether the app is in the foreground, keeps a list of live activities, and sets up the X5
 * web engine once the user has agreed to the policy. Activity lifecycle callbacks count started
 * activities. When the count leaves zero, the app is marked as in front and an
 * AppLifecycleEvent(true) is posted. On that same step, if the faceunity native library is not yet
 * loaded, the task is restarted at AppStartActivity, and the IM login is run. When the count drops
 * back to zero, the background time is stored and AppLifecycleEvent(false) is posted.
 */
package com.lj250.zhaozhi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.faceunity.core.support.SDKController;
import com.lj250.bt.http.HttpRefreshListener;
import com.lj250.zhaozhi.sybase.activity.AppStartActivity;
import com.lj250.zhaozhi.sybase.eventbus.AppLifecycleEvent;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sylive.util.ImUtil;
import com.tencent.qgame.playerproj.player.FileUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RootApplication extends MultiDexApplication implements HttpRefreshListener {


    /**
     * Counts activities between onActivityStarted and onActivityStopped. For example, A starts
     * (1), B starts (2), A stops (1): the app stays in front until B also stops (0).
     */
    private int startedActivityCount;
    private String logTag = "Application";
    @SuppressLint("StaticFieldLeak")
    private Context rootContext;
    //当前是否在前台
    private boolean inFront;
    /**
     * A static, shared list that is handed out directly by getActivityRecord, so callers see and
     * can change the live list. Entries are added on start if absent, removed on destroy and
     * cleared by restartApp.
     */
    private final static ArrayList<Activity> activityRecord = new ArrayList<>();

    public static List<Activity> getActivityRecord() {
        return activityRecord;
    }

    private static RootApplication instance;

    public static RootApplication getRootInstance() {
        return instance;
    }

    /**
     * Set before the task is posted, so a second call returns at once even while the first
     * initialisation is still queued. It is never reset.
     */
    private static volatile boolean x5InitStarted = false;

    /**
     * Returns at once. All SDK work runs later on the main looper, using the application context
     * so that no activity is held by the posted task.
     */
    public static void initX5(Context context) {
        if (x5InitStarted) return;
        x5InitStarted = true;
        Context appContext = context.getApplicationContext();

        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // When isOldBranch is false, X5 download is blocked, the system WebView is
                    // forced, download leftovers are cleared, and the method returns without
                    // starting the X5 environment.
                    if (!com.lj250.zhaozhi.sybase.web.X5CoreManager.isOldBranch(appContext)) {
                        //系统 WebView 不低于 X5 内核：禁止X5下载，直接走系统WebView
                        QbSdk.disAllowThirdAppDownload();
                        QbSdk.forceSysWebView();
                        com.lj250.zhaozhi.sybase.web.X5CoreManager.clearDownloadLeftovers(appContext);
                        Log.d("Application", "X5ACTION=FORCE_SYSTEM_WEBVIEW 系统 WebView Chrome/"
                                + com.lj250.zhaozhi.sybase.web.X5CoreManager.detectChromeMajor(appContext)
                                + " 已不低于 X5 内核 Chrome/89 → 不初始化、不下载");
                        return;
                    }
                    //老机型：初始化X5内核
                    Log.d("Application", "X5ACTION=INIT_X5_ENV 老机型 → 初始化 X5 环境（内核未就绪则本地安装）");

                    // ===== 诊断：QbSdk 初始化前状态 + 全流程生命周期回调 =====
                    QbSdk.setTbsListener(new TbsListener() {
                        @Override public void onDownloadFinish(int i) {
                            Log.d("Application", "X5 内核下载结束 errCode=" + i
                                    + " canLoadX5=" + QbSdk.canLoadX5(appContext)
                                    + " coreVer=" + QbSdk.getTbsVersion(appContext));
                        }
                        @Override public void onInstallFinish(int i) {
                            Log.d("Application", "X5 内核安装结束 command=" + i
                                    + " canLoadX5=" + QbSdk.canLoadX5(appContext)
                                    + " coreVer=" + QbSdk.getTbsVersion(appContext));
                        }
                        @Override public void onDownloadProgress(int i) {
                            Log.d("Application", "X5 内核下载进度=" + i);
                        }
                    });
                    QbSdk.setDownloadWithoutWifi(true); // 允许无Wifi下载
                    Log.d("Application", "X5 init 前 canLoadX5=" + QbSdk.canLoadX5(appContext)
                            + " coreVer=" + QbSdk.getTbsVersion(appContext));

                    // The result arrives in onViewInitFinished. False installs the bundled local
                    // core, and true clears download leftovers. onCoreInitFinished does nothing.
                    QbSdk.initX5Environment(appContext, new QbSdk.PreInitCallback() {
                        @Override
                        public void onCoreInitFinished() {
                        }

                        @Override
                        public void onViewInitFinished(boolean b) {
                            Log.d("Application", "X5 内核初始化结果=" + b
                                    + " canLoadX5=" + QbSdk.canLoadX5(appContext)
                                    + " coreVer=" + QbSdk.getTbsVersion(appContext));
                            if (!b) {
                                //x5内核初始化失败，安装本地内核
                                com.lj250.zhaozhi.sybase.web.X5CoreManager.installLocalCore(appContext);
                            } else {
                                // X5 可用 → 清理下载残留
                                com.lj250.zhaozhi.sybase.web.X5CoreManager.clearDownloadLeftovers(appContext);
                            }
                        }
                    });
                } catch (Throwable throwable) {
                    // Any Throwable from the SDK or X5CoreManager calls is only logged, so a
                    // failed X5 setup never stops the main-thread task with an error.
                    Log.d("Application", "X5 内核初始化异常=" + throwable);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the code in
        // onCreate.
        MultiDex.install(this);
    }

    /**
     * Caches the application context on first use; later calls return the same object.
     */
    public Context getRootContext() {
        if (rootContext == null) {
            rootContext = getApplicationContext();
        }
        return rootContext;
    }

    public boolean isInFront() {
        return inFront;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getRootInstance is non-null for anything that runs during the rest of
        // onCreate.
        instance = this;

        registerLifecycleCallbacks();
        FileUtil.deletePlayerLogs();
        // X5 is only started here after policy agreement; otherwise initX5 must be called later,
        // and its one-time flag keeps that call from running twice.
        if (UserManager.isPolicyAgreed()) {
            initX5(this);
        }
        Log.d(logTag, "onCreate lastInBackStageAt=" + UserManager.getLastTeenModeAlertAt());
    }

    private static String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    private void logActivityRecord() {
        Log.d("ACTIVITY_RECORD", "current running activities:\n" + String.join(",", activityRecord.stream().map(RootApplication::getActivityName).collect(Collectors.toList())));
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivityCount++;
                // The contains check keeps an activity that is restarted after being stopped from
                // being listed twice.
                if (!activityRecord.contains(activity)) {
                    activityRecord.add(activity);
                }

                // Only the change from background to foreground posts the event and runs the
                // restart check and IM login; starting more activities while already in front only
                // updates the count and the list.
                if (!inFront) {

                    inFront = true;

                    //发送事件
                    EventBus.getDefault().post(new AppLifecycleEvent(true));

                    //app回到前台
                    try {
                        Log.d(logTag, "tryRestartApp");
                        // Reads the faceunity SDK's native init state. If the policy is agreed but
                        // this is false, the app is restarted.
                        boolean fuNativeInited = SDKController.INSTANCE.fuIsLibraryInit$fu_core_all_featureRelease();
                        Log.d("FUDiag", "APP_FOREGROUND activity=" + activity.getClass().getSimpleName()
                            + " agreedPolicy=" + UserManager.isPolicyAgreed()
                            + " fuNativeInit=" + fuNativeInited
                            + " RenderInitStatus=" + com.faceunity.nama.FURenderer.RenderInitStatus
                            + " willRestartApp=" + (UserManager.isPolicyAgreed() && !fuNativeInited));
                        // 仅当已同意用户政策但 fu native 未初始化时，
                        // 才重启拉起 AppStartActivity 触发初始化。
                        if (UserManager.isPolicyAgreed() && !fuNativeInited) {
                            tryRestartApp(activity);
                        }
                        // Runs on every return to the foreground, including right after a restart
                        // has been started. An exception here or in the restart is caught and only
                        // logged.
                        ImUtil.loginAndInit(UserManager.getAppContext(), null);
                    } catch (Exception e) {
                        Log.d(logTag, "tryRestartApp error" + e);
                    }
                }
                logActivityRecord();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // When the count reaches zero, the current time is saved as the background moment
                // and listeners are told the app went to the background.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    //app切换到后台
                    UserManager.setLastInBackStageAt(System.currentTimeMillis());
                    inFront = false;

                    //发送事件
                    EventBus.getDefault().post(new AppLifecycleEvent(false));

                }
                logActivityRecord();

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removal happens only on destroy, so stopped but living activities stay in the
                // record.
                activityRecord.remove(activity);
            }
        });
    }

    /**
     * Clears the record first, because CLEAR_TASK with NEW_TASK removes every activity in the task
     * before AppStartActivity starts. The calling activity is then finished.
     */
    private void restartApp(Activity activityContext) {
        activityRecord.clear();
        Intent intent = new Intent(activityContext, AppStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityContext.startActivity(intent);
        activityContext.finish();
    }


    /**
     * Both timestamps are only logged. The restart always happens whenever this method is called.
     */
    private void tryRestartApp(Activity activityContext) {
        long time = System.currentTimeMillis();
        long lastInBackStageAt = UserManager.getLastInBackStageAt();
        Log.d(logTag,"tryRestartApp System.currentTimeMillis() ="+ time+" lastInBackStageAt="+lastInBackStageAt);
        restartApp(activityContext);
    }
}
