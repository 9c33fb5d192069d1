/*
 * Asks for an invite code, reached from the phone binding screen on code 305. The user either
 * binds the typed code or, after a confirm dialog, binds an empty one. Both paths open
 * SyFinishLoginActivity when the request succeeds. binding must be set in initViewCompments before
 * initView wires the two buttons.
 */
package com.lj250.zhaozhi.sylogin.activities;

import android.view.View;

import androidx.annotation.Nullable;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.LoginInviteCodeBinding;
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog;
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener;
import com.lj250.bt.syutil.AppConstants;

public class SyInviteCodeActivity extends SyBaseActivity implements View.OnClickListener {
    private LoginInviteCodeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.sy_activity_login_invite_code;
    }

    @Override
    public void initView() {
        super.initView();
        binding.skipButton.setOnClickListener(this);
        binding.bindButton.setOnClickListener(this);
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();
        binding = LoginInviteCodeBinding.bind(getRootView());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.bindButton) {
            // Empty input shows a toast asking for the code and returns before any request is
            // made.
            if (OptionalUtils.isEmpty(binding.inviteCodeText.getText().toString())) {
                ToastUtils.showShortMessage(mContext, "请输入邀请码");
                return;
            }

            ((ApiRequestRepository) mPresenter).bindInviteCode(binding.inviteCodeText.getText().toString(), new HttpCallback<Object>() {
                @Override
                public void onSuccess(@Nullable Object data, @Nullable String message, int code) {
                    // Moves on only when the reported code equals AppConstants.SUCCESS_CODE. The
                    // skip path below moves on without that check.
                    if (code == AppConstants.SUCCESS_CODE) {
                        forward(SyFinishLoginActivity.class);
                    }
                }
            });
        }

        if (v == binding.skipButton) {
            // The dialog warns that skipping files the user under the official account. Only
            // onConfirm sends a request; cancelling leaves the screen as it is.
            LiveAlertDialog.show(getSupportFragmentManager(), "不填写", "不填写邀请码将自动归到官方账号下，你确定不填写邀请码了吗？", new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    ((ApiRequestRepository) mPresenter).bindInviteCode("", new HttpCallback<Object>() {
                        @Override
                        public void onSuccess(@Nullable Object data, @Nullable String message, int code) {
                            // Skipping sends an empty code and moves on with whatever code
                            // onSuccess receives.
                            forward(SyFinishLoginActivity.class);
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
