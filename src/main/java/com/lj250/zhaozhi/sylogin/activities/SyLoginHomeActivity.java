/*
 * Runs the login screen: tab 0 logs in by phone and SMS code, tab 1 by phone and password,
 * alongside WeChat and, once the policy is agreed, a UMVerify one-key attempt. A 60-second
 * CountDownTimer writes seconds into the view model's countdown, which showCountDown turns into
 * the send button's text and the showing of the fetch-code link. Every server login ends in
 * LoginCallback, which stores the user and opens the main screen, or, for code 305, the
 * invite-code screen with SDK registration.
 */
package com.lj250.zhaozhi.sylogin.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lj250.bt.syutil.PolicyTextHelper;
import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.SyMainActivity;
import com.lj250.zhaozhi.databinding.SyActivityLoginHomeBinding;
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.LoginSdkFacade;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2;
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel;
import com.lj250.zhaozhi.sylogin.onekey.AuthPage;
import com.lj250.zhaozhi.sylogin.onekey.BaseAuthPage;
import com.lj250.zhaozhi.sylogin.onekey.Constant;
import com.lj250.zhaozhi.sylogin.view.SegmentedPagerIndicator;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login home: one-key login when the carrier allows it, otherwise the form, by SMS code (tab 0) or by
 * password (tab 1), and WeChat. A known user goes to the main screen; a new one (305) to the invite code.
 */
public class SyLoginHomeActivity extends SyBaseActivity implements View.OnClickListener {
    /**
     * Indices match TAB_CODE and currentTab, so reordering the titles changes which form each tab
     * shows.
     */
    private static final String[] TABS = {"验证码登录", "密码登录"};
    private static final int TAB_CODE = 0;
    /** UMVerify result codes: the environment allows one-key login; the login token was obtained. */
    private static final String ENV_AVAILABLE = "600024";
    private static final String TOKEN_SUCCESS = "600000";

    private SyActivityLoginHomeBinding binding;
    /**
     * The view model class comes from the bind-phone screen; only its countdown is used here.
     */
    private SyBindPhoneActivity.BindPhoneViewModel viewModel;
    private CountDownTimer countDownTimer;
    private CommonNavigator navigator;
    private int currentTab = TAB_CODE;
    private UMVerifyHelper verifyHelper;
    private AuthPage authPage;

    @Override
    protected int getLayoutId() {
        return R.layout.sy_activity_login_home;
    }

    @Override
    public void initViewCompments() {
        super.initViewCompments();
        binding = SyActivityLoginHomeBinding.bind(getRootView());
        viewModel = new ViewModelProvider(this).get(SyBindPhoneActivity.BindPhoneViewModel.class);
        // Runs 60 s with one tick a second; ticks write whole seconds, for example 59 400 ms left
        // gives 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                viewModel.countdown.setValue((int) (l / 1000));
            }

            @Override
            public void onFinish() {
                // Zero re-enables the send button through the observer.
                viewModel.countdown.setValue(0);
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.countdown.observe(this, this::showCountDown);
        PolicyTextHelper.applyPolicyLinks(binding.policyTv);
        // Hidden at first; showCountDown reveals it once the countdown falls below 30.
        binding.fetchSmsCodeTv.setVisibility(View.GONE);
        setupTabs();
        selectTab(TAB_CODE);
        // Runs after the tabs are set up, so the form is ready if one-key login turns out
        // unavailable.
        tryOneKeyLogin();
    }

    @Override
    public void addOnClick() {
        super.addOnClick();
        binding.captchaBtnTv.setOnClickListener(this);
        binding.fetchSmsCodeTv.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
        binding.wechatBtn.setOnClickListener(this);
        binding.forgotPwdTv.setOnClickListener(this);
    }

    private void setupTabs() {
        navigator = new CommonNavigator(this);
        // Adjust mode splits the width evenly between the two titles.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(TABS[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                titleView.setNormalColor(Color.parseColor("#888888"));
                titleView.setSelectedColor(Color.parseColor("#262626"));
                // There is no pager behind the tabs; a title click switches the form directly.
                titleView.setOnClickListener(v -> selectTab(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new SegmentedPagerIndicator(context);
            }
        });
        binding.loginTabIndicator.setNavigator(navigator);
    }

    /** Tab 0 asks for the SMS code, tab 1 for the password. */
    private void selectTab(int tab) {
        currentTab = tab;
        // With no pager attached, both the selection and a zero-offset scroll are pushed by hand
        // so the titles recolour and the indicator moves to the tab.
        navigator.onPageSelected(tab);
        navigator.onPageScrolled(tab, 0f, 0);
        boolean byCode = tab == TAB_CODE;
        binding.codeInputGroup.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.captchaTv.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.captchaBtnTv.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.passwordInputGroup.setVisibility(byCode ? View.GONE : View.VISIBLE);
        binding.passwordTv.setVisibility(byCode ? View.GONE : View.VISIBLE);
        binding.forgotPwdTv.setVisibility(byCode ? View.GONE : View.VISIBLE);
    }

    /** As on the bind-phone screen: the send button counts down, and halfway the code can be fetched. */
    private void showCountDown(Integer count) {
        // Zero or below re-enables the button with its plain text; any positive count disables it
        // and shows the seconds.
        if (count <= 0) {
            binding.captchaBtnTv.setEnabled(true);
            binding.captchaBtnTv.setText(R.string.send_code);
        } else {
            binding.captchaBtnTv.setEnabled(false);
            binding.captchaBtnTv.setText(getString(R.string.send_code_count_down, count));
        }
        // The fetch link appears once the count is between 1 and 29 and stays shown; only a
        // successful fetchCode hides it again.
        if (count != 0 && count < 30 && binding.fetchSmsCodeTv.getVisibility() != View.VISIBLE) {
            binding.fetchSmsCodeTv.setVisibility(View.VISIBLE);
        }
    }

    private String phone() {
        return binding.phoneTv.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.captchaBtnTv) {
            sendCode();
        } else if (v == binding.fetchSmsCodeTv) {
            fetchCode();
        } else if (v == binding.loginBtn) {
            login();
        } else if (v == binding.wechatBtn) {
            loginByWeChat();
        } else if (v == binding.forgotPwdTv) {
            // a forgotten password: log in by code instead
            selectTab(TAB_CODE);
        }
    }

    private void sendCode() {
        // Focus moves to the code field, where the code is typed or, through fetchCode, filled in.
        binding.captchaTv.requestFocus();
        ((ApiRequestRepository) mPresenter).sendPhoneCode(phone(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(@Nullable Object data, @Nullable String message, int code) {
                // The count is set to 60 at once so the button disables before the timer's first
                // tick.
                viewModel.countdown.setValue(60);
                countDownTimer.start();
            }

            @Override
            public void onFailure(@Nullable Object data, @Nullable String message, int code) {
                super.onFailure(data, message, code);
                // On failure the timer stops and the count returns to 0, which re-enables sending.
                countDownTimer.cancel();
                viewModel.countdown.setValue(0);
            }
        });
    }

    private void fetchCode() {
        ((ApiRequestRepository) mPresenter).requestSmsCode(phone(), new HttpCallback<FetchCodeModel>() {
            @Override
            public void onSuccess(@Nullable FetchCodeModel data, @Nullable String message, int code) {
                // Without data the field and the link stay as they are.
                if (data == null) {
                    return;
                }
                // The fetched code fills the code field and the link hides.
                binding.captchaTv.setText(data.getCode());
                binding.fetchSmsCodeTv.setVisibility(View.GONE);
            }
        });
    }

    private void login() {
        // Both login buttons require the privacy box; this one also shakes the policy text when
        // the base class provides an animation.
        if (!binding.privacyCheck.isChecked()) {
            ToastUtils.showShortMessage(this, "请先阅读并同意《用户协议》和《隐私政策》");
            if (shakeAnimation != null) {
                binding.policyTv.startAnimation(shakeAnimation);
            }
            return;
        }
        ApiRequestRepository repository = (ApiRequestRepository) mPresenter;
        // The code is trimmed, the password is sent as typed; the label passed to LoginCallback is
        // later given to LoginSdkFacade.register for a new user.
        if (currentTab == TAB_CODE) {
            repository.loginWithCode(phone(), binding.captchaTv.getText().toString().trim(), new LoginCallback("mobile"));
        } else {
            repository.loginWithPassword(phone(), binding.passwordTv.getText().toString(), new LoginCallback("password"));
        }
    }

    private void loginByWeChat() {
        if (!binding.privacyCheck.isChecked()) {
            ToastUtils.showShortMessage(this, "请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // WeChat login needs both the API object and the installed app before the request is sent.
        if (WeChatHelper2.wxApi == null || !WeChatHelper2.wxApi.isWXAppInstalled()) {
            ToastUtils.showShortMessage(this, "请先安装微信");
            return;
        }
        WeChatHelper2.sendLoginRequest();
    }

    /** One-key login runs only once the policy is agreed (the SDKs are set up then). */
    private void tryOneKeyLogin() {
        // Before the policy is agreed no UMVerify helper or auth page is made, so the listener
        // never fires and onDestroy finds authPage null.
        if (!UserManager.isPolicyAgreed()) {
            return;
        }
        verifyHelper = UMVerifyHelper.getInstance(getApplicationContext(), tokenListener);
        authPage = BaseAuthPage.create2(Constant.UI_TYPE.FULL_PORT, this, verifyHelper);
        // The environment check answers through tokenListener; code 600024 there leads on to the
        // token request.
        verifyHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
    }

    private final UMTokenResultListener tokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            JSONObject json = parse(ret);
            String code = json.optString("code");
            // The same listener handles two stages: the environment answer configures the auth UI
            // and requests a token, and the token answer closes the auth page and logs in with it.
            if (ENV_AVAILABLE.equals(code)) {
                authPage.configureAuthUi();
                verifyHelper.getLoginToken(SyLoginHomeActivity.this, 5000);
            } else if (TOKEN_SUCCESS.equals(code)) {
                verifyHelper.quitLoginPage();
                ((ApiRequestRepository) mPresenter).oneKeyLogin(json.optString("token"), new LoginCallback("onekey"));
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            // one-key login is unavailable: the form stays
            verifyHelper.quitLoginPage();
            // Any failure closes and releases the auth page, leaving the form as the only way in.
            authPage.release();
        }
    };

    /**
     * A null, empty or malformed result becomes an empty object, so optString gives an empty code
     * that matches neither constant and nothing happens.
     */
    private static JSONObject parse(String ret) {
        try {
            return TextUtils.isEmpty(ret) ? new JSONObject() : new JSONObject(ret);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and the auth page may not exist, so both are null-checked.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (authPage != null) {
            authPage.release();
        }
    }

    /** Keeps the logged-in user; a known user goes to the main screen, a new one (305) to the invite code. */
    private class LoginCallback extends HttpCallback<SyUserBean> {
        private final String method;

        LoginCallback(String method) {
            this.method = method;
        }

        @Override
        public void onSuccess(@Nullable SyUserBean data, @Nullable String message, int code) {
            // A success without user data changes nothing.
            if (data == null) {
                return;
            }
            // Code 305 marks a new user even on success, so it is checked before the main-screen
            // path.
            if (code == ApiRequestRepository.CODE_305) {
                newUser(data);
                return;
            }
            AppConf.setCurrentUser(data);
            // The flags clear the task, so the login screens are gone from the back stack.
            forward(SyMainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        @Override
        public void onFailure(@Nullable SyUserBean data, @Nullable String message, int code) {
            super.onFailure(data, message, code);
            // A 305 can also come as a failure; with user data it is handled the same as on
            // success.
            if (code == ApiRequestRepository.CODE_305 && data != null) {
                newUser(data);
            }
        }

        private void newUser(SyUserBean data) {
            AppConf.setCurrentUser(data);
            forward(SyInviteCodeActivity.class, null);
            // Registers the new account with the SDK facade under the method label: mobile,
            // password or onekey.
            LoginSdkFacade.register(method);
        }
    }
}
