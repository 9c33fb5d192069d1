package com.lj250.zhaozhi.sybase.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lj250.bt.base.BTBaseFragmentActivity;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's dialogs. A subclass names its layout, sets up the window in setWindowAttributes, binds
 * the layout in onBindView, then initView, setTitle and addOnClick run, with mContext, mRootView
 * and mPresenter ready.
 */
public abstract class AbsDialogFragment extends DialogFragment implements ApiResponseTag {

    protected Context mContext;
    protected View mRootView;
    protected ApiRequestRepository mPresenter;

    protected abstract int getLayoutId();

    protected void onBindView(@NonNull View view) {
    }

    protected void initView(@NonNull View view) {
    }

    protected void addOnClick() {
    }

    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    protected boolean canCancel() {
        return true;
    }

    protected void setWindowAttributes(Window window) {
    }

    /** Stretches the dialog's window over the whole screen. */
    protected void setFullScreen(@Nullable Window window) {
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    protected void setTitle(@StringRes int resId) {
        setTitle(getString(resId));
    }

    /** Shows the title in the layout's title bar (pageTitle); its back button (backBtn) closes the dialog. */
    protected void setTitle(@Nullable CharSequence title) {
        if (mRootView == null) {
            return;
        }
        TextView pageTitle = mRootView.findViewById(R.id.pageTitle);
        if (pageTitle != null) {
            pageTitle.setText(title);
        }
        View backBtn = mRootView.findViewById(R.id.backBtn);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> dismiss());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ApiRequestRepository(this);
    }

    /**
     * The dialog holds the layout itself: it is inflated here, bound, set up and its clicks wired
     * before the dialog is returned.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        onBindView(mRootView);
        initView(mRootView);
        setTitle();
        addOnClick();
        handleBack(dialog);
        return dialog;
    }

    protected void setTitle() {
    }

    /** A dialog that can't be cancelled keeps the Back key from closing it. */
    protected void handleBack(Dialog dialog) {
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !canCancel());
    }

    /** Centres the window on the screen at its content's size. */
    public static void setCenterWindow(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /** Lays the window along the bottom of the screen, full width. */
    public static void setBottomWindow(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /** The host screen's loading HUD; nothing when the host is no BTBaseFragmentActivity. */
    public void showLoading() {
        if (getActivity() instanceof BTBaseFragmentActivity) {
            ((BTBaseFragmentActivity<?>) getActivity()).showDialog();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BTBaseFragmentActivity) {
            ((BTBaseFragmentActivity<?>) getActivity()).dismissDialog();
        }
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Shows the dialog unless it is showing already; after the host saved its state the
     * transaction is committed allowing state loss instead of throwing.
     */
    public void safeShow(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
    }
}
