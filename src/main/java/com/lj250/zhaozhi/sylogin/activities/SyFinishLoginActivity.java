/*
 * Last login screen, where the user picks maleBtn or femaleBtn and confirms a nickname before the
 * profile is saved. The ViewModel's type LiveData holds "1" or "2" and starts at "2". The two
 * buttons set it, and updateTabTint redraws both tints from it. On finish, updateUserInfo sends
 * the type and nickname; success stores the user and opens the main screen in a fresh task.
 */
package com.lj250.zhaozhi.sylogin.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.SyMainActivity;
import com.lj250.zhaozhi.databinding.LoginFinishBinding;
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sylogin.models.request.ReUpdateInfo;

public class SyFinishLoginActivity extends SyBaseActivity implements View.OnClickListener {
    private LoginFinishBinding binding;
    private FinishLoginViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.sy_activity_login_finish;
    }

    private void updateTabTint(String value) {
        // The == checks match because every value ever set is one of the interned literals "1" or
        // "2". "2" tints femaleBtn white and maleBtn unselected, and "1" does the reverse.
        binding.femaleBtn.setBackgroundTintList(ColorStateList.valueOf(getColor(value == "2" ? R.color.white : R.color.sy_unselected)));
        binding.maleBtn.setBackgroundTintList(ColorStateList.valueOf(getColor(value == "1" ? R.color.white : R.color.sy_unselected)));
    }

    @Override
    public void createView() {
        super.createView();
    }

    private void selectFirstOption(View view) {
        viewModel.type.setValue("1");
    }

    private void selectSecondOption(View view) {
        viewModel.type.setValue("2");
    }

    @Override
    public void initData() {
        super.initData();
        // LiveData hands a new observer its current value once the activity is started, so the
        // default "2" tint applies without a tap.
        viewModel.type.observe(this, this::updateTabTint);
        // Any exception while reading the stored user's display name is ignored, leaving the field
        // as the layout defines it.
        try {
            binding.nickNameTv.setText(SyUserBean.localData().displayName());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.finishBtn.setOnClickListener(this);
        binding.maleBtn.setOnClickListener(this::selectFirstOption);
        binding.femaleBtn.setOnClickListener(this::selectSecondOption);
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();
        // Binds to the root view that is already inflated from getLayoutId, so that layout has to
        // supply the ids LoginFinishBinding expects.
        binding = LoginFinishBinding.bind(getRootView());
        viewModel = new ViewModelProvider(this).get(FinishLoginViewModel.class);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.finishBtn) {
            ((ApiRequestRepository) mPresenter).updateUserInfo(new ReUpdateInfo(viewModel.type.getValue(), binding.nickNameTv.getText().toString()), new HttpCallback<SyUserBean>() {
                @Override
                public void onSuccess(@Nullable SyUserBean data, @Nullable String message, int code) {
                    AppConf.setCurrentUser(data);
                    // Passes CLEAR_TASK together with NEW_TASK, which when applied to the start
                    // intent removes the earlier login screens from the back stack.
                    SyFinishLoginActivity.this.forward(SyMainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        }
    }

    public static class FinishLoginViewModel extends ViewModel {

        MutableLiveData<String> type = new MutableLiveData<>();

        public FinishLoginViewModel() {
            // Defaults to "2", so a user who never taps sends "2" with femaleBtn shown as
            // selected.
            this.type.setValue("2");
        }
    }


}
