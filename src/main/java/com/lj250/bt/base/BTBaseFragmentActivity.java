/*
 * Base activity for the app's screens. onCreate fixes portrait orientation, records the activity
 * in a static list, creates the presenter, sets the layout, binds common widgets by id, and then
 * runs the initView, initData, loadData, initListener and addOnClick hooks in that order. Static
 * fields track the resumed activity, a foreground flag and the most recently created instance, and
 * exitApp finishes every listed activity. The class also provides a progress HUD used by
 * BTBaseFragment, state switching for loading, reload and list views, footer handling for
 * dataList, navigation with a SOURCE extra, and runtime permission requests under request code 1
 * with an explanatory dialog.
 */
package com.lj250.bt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lj250.bt.model.FooterModel;
import com.lj250.bt.utils.CollectionUtils;
import com.lj250.zhaozhi.sybase.fragment.PermissionDescDialog;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.dalmero.youxin.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionListener;

/**
 * T is the presenter type returned by createPresenter.
 */
public abstract class BTBaseFragmentActivity<T extends BasePresenter> extends AppCompatActivity {

    private static long lastTime;

    /**
     * 是否在最前
     */
    public static boolean isForeground = false;
    /**
     * 上下拉刷新，默认为true为上拉刷新
     */
    public boolean isRefreshUp = true;

    public LinearLayout backLayout;

    /**
     * Created in onCreate before createView, so every setup hook can use it; detached in
     * onDestroy.
     */
    protected T mPresenter;

    protected Bundle savedState;

    public Context mContext;

    private View rootView;

    public TextView navCenterTextView, navBackTextView;

    public LinearLayout loadingLayout, reloadingLayout;

    public TextView loadingLayoutText, reloadingLayoutText;

    public ImageView reloadingLayoutImg;

    public ProgressBar loadingProgress;

    /**
     * 是否已加载全部数据
     */
    public boolean isLoadAll = false;

    public SmoothRefreshLayout mRefreshLayout;

    public SwipeRecyclerView recyclerView;

    public Handler refreshHandler = new Handler();

    /**
     * Holds the most recently created activity; it is not cleared when that activity is destroyed.
     */
    private static BTBaseFragmentActivity rootInstance;

    public KProgressHUD progressHUD;

    /**
     * 当前显示的 Activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 当前显示的 Activity
     */
    private static Activity currentActivity;

    public static BTBaseFragmentActivity getRootInstance() {
        return rootInstance;
    }

    /**
     * 权限申请的窗口
     */
    private PermissionDescDialog permissionDialog;

    /**
     * Receives the result of the latest requestRuntimePermission call; each new request replaces
     * it.
     */
    public PermissionListener mPermissionListener;

    /**
     * 存储 Activity
     */
    public static List<Activity> mActivities = new LinkedList<Activity>();

    /**
     * 退出应用程序
     */
    public static void exitApp() {
        // finish does not remove entries here; each activity leaves the list later in its own
        // onDestroy.
        ListIterator<Activity> iterator = mActivities.listIterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
        }
    }

    protected ArrayList<Object> dataList = new ArrayList<>();

    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requested before super.onCreate so the screen is portrait from the first frame.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        preLoadLayoutInit();

        rootInstance = this;
        enableSlideClose();

        savedState = savedInstanceState;

        // Locked because exitApp and the lifecycle methods of several activities share this static
        // list.
        synchronized (mActivities) {
            mActivities.add(this);
        }
        // Created before createView and the hooks so that layout callbacks and initView can
        // already reach it.
        mPresenter = createPresenter();
        createView();

        // The window's content frame holds whatever setContentView installed; getRootView returns
        // it.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        mContext = this;

        // Widgets must be bound before initView and later hooks run, or those hooks would see null
        // fields.
        initViewCompments();

        initView();

        initData();

        loadData();

        initListener();

        addOnClick();

        try {

            // SOURCE is the caller's simple class name, added by forward; it is null when another
            // path started this activity.
            String source = getIntent().getStringExtra("SOURCE");
            Log.d("CALL_ACTIVITY", "start " + this.getClass().getSimpleName() + " FROM " + source);

        } catch (Exception e) {

        }


    }

    public void preLoadLayoutInit() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the pop transition and returns false instead of calling the default
        // handler; menu and home also skip it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            overridePendingTransition(R.anim.pop_left_in, R.anim.pop_left_out);
            return false;

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        synchronized (mActivities) {
            mActivities.remove(this);
        }

        // Detaches the presenter but keeps the reference.
        if (mPresenter != null)
            mPresenter.detachView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        isForeground = true;
        // On EMUI 3.x the ImmersionBar status-bar setup is run again on every resume.
        if (com.gyf.immersionbar.OSUtils.isEMUI3_x()) {
            com.gyf.immersionbar.ImmersionBar.with(this).init();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();

        currentActivity = null;
        isForeground = false;

    }

    /**
     * The return type is inferred from the assignment target; a wrong target type fails with
     * ClassCastException at the call site.
     */
    protected <VT extends View> VT findView(@IdRes int id) {
        return findViewById(id);
    }


    public void unregisterEventBus(Object object) {
        // Registration state is checked first, so both calls may be repeated.
        if (isEventBusRegisted(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public void postEventBus(Object object) {
        EventBus.getDefault().post(object);
    }

    public boolean isEventBusRegisted(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    public void registerEventBus(Object object) {
        if (!isEventBusRegisted(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public void createDialog() {
        // Builds a cancellable, indeterminate HUD with half dimming; showDialog and dismissDialog
        // do nothing until this has run.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public void dismissDialog() {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    protected abstract T createPresenter();

    /**
     * 绑定视图
     */
    public void createView() {

        // A layout id of 0 skips setContentView, leaving the subclass to set its own content;
        // initViewCompments then finds none of the shared widgets.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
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
    public void initViewCompments() {

        mRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.refresh_ptr_frame);

        // Any exception, such as a ClassCastException when recycler_view is another view type, is
        // swallowed and leaves recyclerView null.
        try {
            recyclerView = (SwipeRecyclerView) this.findViewById(R.id.recycler_view);


        } catch (Exception e) {

        }
        loadingLayout = this.findViewById(R.id.loading_aninamtion);
        loadingLayoutText = (TextView) this.findViewById(R.id.loading_more);
        loadingProgress = (ProgressBar) this.findViewById(R.id.loading_progress);

        reloadingLayout = this.findViewById(R.id.reloading_aninamtion);

        reloadingLayoutImg = (ImageView) findViewById(R.id.reloading_error_image);

        reloadingLayoutText = (TextView) findViewById(R.id.reloading_text);

        navCenterTextView = (TextView) findViewById(R.id.nav_center_title);


    }

    public void initView() {

    }

    public void initData() {

    }

    public void loadData() {

    }

    public void initListener() {

    }

    public void showDialog() {

        if (progressHUD != null) {
            progressHUD.show();
        }

    }

    /**
     * The loading, reload and list methods each show one state and hide the others; widgets
     * missing from the layout are skipped.
     */
    public void showLoadingView() {

        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(View.GONE);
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

    public void showReLoadingView() {

        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (reloadingLayout != null) {
            reloadingLayout.setVisibility(View.VISIBLE);
        }

    }

    public void showListView() {

        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(View.VISIBLE);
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

    protected abstract int getLayoutId();

    public void setReloadText(String text) {
        if (reloadingLayoutText != null) {
            reloadingLayoutText.setText(text);
        }
    }

    public void setReloadImg(int res) {
        if (reloadingLayoutImg != null) {
            reloadingLayoutImg.setImageResource(res);
        }
    }

    public void setReloadTextAndImg(String text, int res) {

        setReloadText(text);
        setReloadImg(res);

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A non-empty dataList ends with one footer: an existing trailing FooterModel gets the new
     * loading flag, otherwise one is appended. Only when removeIfContained is true is the adapter
     * told. Example: with 5 plain items the footer goes in at index 5 and notifyItemInserted(5)
     * fires; if item 4 is already a footer, notifyItemChanged(4) fires. An empty list gets no
     * footer. Adapter positions are assumed to match dataList indexes.
     */
    public void addFooterMode(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, boolean isLoading, boolean removeIfContained) {

        if (CollectionUtils.isNotEmpty(dataList)) {

            int lastIndex = dataList.size() - 1;

            // Every element must be a BTBaseModel or this cast throws.
            BTBaseModel lastModel = (BTBaseModel) dataList.get(lastIndex);

            if (lastModel instanceof FooterModel) {

                ((FooterModel) lastModel).setLoading(isLoading);

            } else {

                FooterModel footerModel = new FooterModel();
                footerModel.setLoading(isLoading);

                dataList.add(footerModel);
            }

            if (removeIfContained) {
                if (lastModel instanceof FooterModel) {
                    adapter.notifyItemChanged(lastIndex);
                } else {
                    adapter.notifyItemInserted(lastIndex + 1);
                }
            }

        }

    }

    /**
     * Drops a trailing FooterModel without notifying any adapter, so the caller refreshes the
     * list.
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


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reinitialises ImmersionBar after each configuration change, since this activity handles
        // the change itself.
        com.gyf.immersionbar.ImmersionBar.with(this).init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    protected void onContentViewSet() {

    }

    /**
     * setFlags replaces any intent flags; a null or 0 value leaves them unset. The SOURCE extra is
     * what the target's onCreate logs.
     */
    public <C extends Activity> void forward(Class<C> clz, Integer flags) {
        Intent intent = new Intent(BTBaseFragmentActivity.this, clz);
        if (flags != null && flags != 0) intent.setFlags(flags);
        intent.putExtra("SOURCE", getClass().getSimpleName());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public <C extends Activity> void forward(Class<C> clz) {
        forward(clz, null);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            // Code 1 is the request code used by requestRuntimePermission.
            case 1:
                // An empty result array means the request was interrupted; then the listener is
                // not called and the description dialog stays open.
                if (grantResults.length > 0) {

                    List<String> retGrantList = new ArrayList<>();

                    int size = grantResults.length;

                    // Collects the permissions that were not granted. Example: CAMERA granted and
                    // a storage permission denied gives onDenied with only the storage permission.
                    for (int i = 0; i < size; i++) {
                        int res = grantResults[i];
                        String per = permissions[i];

                        if (res != PackageManager.PERMISSION_GRANTED) {
                            retGrantList.add(per);
                        }
                    }

                    if (retGrantList.isEmpty()) {

                        // A null listener skips both callbacks; the dialog is still dismissed.
                        OptionalUtils.ofNullable(mPermissionListener).ifPresent(PermissionListener::onGranted);
                    } else {
                        OptionalUtils.ofNullable(mPermissionListener).ifPresent(mPermissionListener ->
                                notifyPermissionDenied(retGrantList, mPermissionListener));
                    }

                    dismissPermissionDialog();
                }


                break;


        }


    }


    public void requestRuntimePermission(final String[] permissions, final String title, final String desc, final PermissionListener pmListener) {

        // Saved before anything else so onRequestPermissionsResult reaches this call's listener.
        this.mPermissionListener = pmListener;


        if (permissionDialog == null) {
            permissionDialog = new PermissionDescDialog();
        }

        // An earlier dialog still on screen is removed at once before it is reused.
        if (permissionDialog.isAdded()) {
            permissionDialog.dismissNow();
        }

        List<String> permList = new ArrayList<>();

        // Only permissions not yet held are requested; if all are held, the listener gets
        // onGranted at once without a dialog.
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                permList.add(per);
            }
        }

        if (!permList.isEmpty()) {

            permissionDialog.setDescTitle(title);
            permissionDialog.setDesc(desc);

            // The description dialog stays up during the system prompt and is dismissed when the
            // result arrives.
            permissionDialog.show(getSupportFragmentManager(), "permission-" + getClass().getSimpleName());

            String[] reqPermissions = new String[permList.size()];
            permList.toArray(reqPermissions);
            ActivityCompat.requestPermissions(this, reqPermissions, 1);

        } else {
            // Called directly, so pmListener must not be null on this path.
            pmListener.onGranted();
        }


    }


    private void dismissPermissionDialog() {

        if (permissionDialog == null) {
            return;
        }

        // dismiss runs only while the dialog is added, so a second call does nothing.
        if (permissionDialog.isAdded()) {
            permissionDialog.dismiss();
        }
    }

    private static void notifyPermissionDenied(List<String> pms, PermissionListener pmListener) {
        pmListener.onDenied(pms);
    }


}
