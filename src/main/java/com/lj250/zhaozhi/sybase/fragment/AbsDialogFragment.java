package com.lj250.zhaozhi.sybase.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lj250.bt.http.ApiResponseTag;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;

/**
 * The app's dialogs. A subclass names its layout and binds it in onBindView; initView and then
 * addOnClick run once the view exists, with mContext, mRootView and mPresenter ready. Its window
 * is set up by setWindowAttributes each time the dialog starts.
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

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getDialogStyle());
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        onBindView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        addOnClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setWindowAttributes(dialog.getWindow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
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
