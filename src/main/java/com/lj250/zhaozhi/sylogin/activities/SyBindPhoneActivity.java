/*
 * Binds a phone number during login. The user requests an SMS code, types it, and the verify call
 * then either opens the main screen or sends the user on to the invite code screen. A 60-second
 * CountDownTimer writes the remaining seconds into the ViewModel's countdown LiveData.
 * showCountDown observes that value to lock and relabel the send button. initViewCompments must
 * run before initView and addOnClick, since both use the ViewModel and views it creates.
 */
package com.lj250.zhaozhi.sylogin.activities;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lj250.bt.http.ApiResponseTag;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.SyMainActivity;
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.LoginSdkFacade;
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2;
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel;
import com.lj250.zhaozhi.sylogin.models.request.ReVerifyCode;

public class SyBindPhoneActivity extends SyBaseActivity implements ApiResponseTag, View.OnClickListener {

    private BindPhoneViewModel viewModel;

    private TextView phoneView;
    private TextView captchaView;
    private Button sendCodeButton;
    private View loginButton;
    private TextView fetchSmsCodeView;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.sy_activity_bind_phone;
    }

    /**
     * A count of zero or below re-enables the button with its normal label. Any positive count
     * disables it and shows the number, so 45 renders the countdown string with 45.
     */
    private void showCountDown(Integer count) {
        if (count <= 0) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(R.string.send_code);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText(getString(R.string.send_code_count_down, count));
        }

        // Zero is excluded, so the initial and finished states never reveal the fallback link: 29
        // shows it, while 0 and 45 do not. Once shown, it stays visible until the direct fetch
        // succeeds.
        if (count != 0 && count < 30) {
            if (fetchSmsCodeView.getVisibility() != View.VISIBLE) {
                fetchSmsCodeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addOnClick() {
        super.addOnClick();
        phoneView.setOnClickListener(this);
        captchaView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        fetchSmsCodeView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.countdown.observe(this, this::showCountDown);
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();
        viewModel = new ViewModelProvider(this).get(BindPhoneViewModel.class);

        // Runs 60 s with a tick every second. onTick receives the remaining milliseconds, so
        // integer division turns 59400 into 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                viewModel.countdown.setValue(Long.valueOf(l / 1000).intValue());
            }

            @Override
            public void onFinish() {
                // Writing 0 makes showCountDown restore the enabled button and its normal label.
                viewModel.countdown.setValue(0);
            }
        };

        phoneView = findViewById(R.id.phone_tv);
        captchaView = findViewById(R.id.captcha_tv);
        sendCodeButton = findViewById(R.id.captcha_btn_tv);
        loginButton = findViewById(R.id.login_btn);
        fetchSmsCodeView = findViewById(R.id.fetchSmsCodeTv);
    }

    @Override
    public void onClick(View v) {

        // 获取短信验证码
        if (v.getId() == R.id.fetchSmsCodeTv) {
            ((ApiRequestRepository) mPresenter).requestSmsCode(phoneView.getText().toString(), new HttpCallback<FetchCodeModel>() {
                @Override
                public void onSuccess(@Nullable FetchCodeModel data, @Nullable String message, int code) {
                    // A null body leaves the link visible for another try. Otherwise the returned
                    // code fills the captcha field and the link hides.
                    if (data == null) {
                        return;
                    }

                    captchaView.setText(data.getCode());
                    SyBindPhoneActivity.this.fetchSmsCodeView.setVisibility(View.GONE);
                }
            });
        }

        // 获取手机验证码
        v.getId();
        v.getId();
        // Focus moves to the code field before sending. Any exception from that is swallowed, so
        // the request still goes out.
        if (v.getId() == R.id.captcha_btn_tv) {
            try {
                captchaView.requestFocus();
            } catch (Exception e) {
                // ignore
            }
            ((ApiRequestRepository) mPresenter).sendPhoneCode(phoneView.getText().toString(), new HttpCallback<Object>() {
                @Override
                public void onSuccess(@Nullable Object data, @Nullable String message, int code) {
                    // Setting 60 at once locks the button before the timer delivers its first
                    // tick.
                    viewModel.countdown.setValue(60);
                    countDownTimer.start();
                }

                @Override
                public void onFailure(@Nullable Object data, @Nullable String message, int code) {
                    super.onFailure(data, message, code);
                    // Cancelling and resetting to 0 unlocks the button for a retry.
                    countDownTimer.cancel();
                    viewModel.countdown.setValue(0);
                }

            });
        }
        if (v.getId() == R.id.wechat_btn) {
            WeChatHelper2.sendLoginRequest();
        }

        if (v.getId() == R.id.login_btn) {
            ((ApiRequestRepository) mPresenter).verifyCode(new ReVerifyCode(phoneView.getText().toString(), captchaView.getText().toString(), AppConf.getCurrentUser().getWxOpenId(), null, null), new HttpCallback<SyUserBean>() {
                @Override
                public void onSuccess(@Nullable SyUserBean data, @Nullable String message, int code) {
                    AppConf.setCurrentUser(data);
                    forward(SyMainActivity.class, null);
                }

                @Override
                public void onFailure(@Nullable SyUserBean data, @Nullable String message, int code) {
                    super.onFailure(data, message, code);
                    // On failure code 305, the returned user is still stored, the invite code
                    // screen opens and LoginSdkFacade.register is called with "wechat". Other
                    // codes get only the base failure handling.
                    if (code == 305) {
                        AppConf.setCurrentUser(data);
                        forward(SyInviteCodeActivity.class, null);
                        LoginSdkFacade.register("wechat");
                    }
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks write into the LiveData, then resets the count to 0.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (viewModel != null) {
            viewModel.countdown.setValue(0);
        }
        super.onDestroy();
    }

    /**
     * Holds the countdown, starting at 0 so the send button begins enabled.
     */
    public static class BindPhoneViewModel extends ViewModel {
        // 倒计时
        MutableLiveData<Integer> countdown = new MutableLiveData<>(0);
    }
}
