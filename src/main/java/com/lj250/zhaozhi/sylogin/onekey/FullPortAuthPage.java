/*
 * Configures the full-screen portrait one-key login page on the shared UMVerifyHelper. It
 * registers a click listener for SDK control codes and removes any earlier custom view, XML and
 * privacy registrations. It then adds a switch-login text view and applies a UMAuthUIConfig. That
 * config covers the status bar, the privacy wording and links, a second privacy confirmation
 * dialog, and the slogan, logo, number field, login button and background. The size of the privacy
 * dialog comes from pageWidth and pageHeight, which are filled by updateSizeForOrientation just
 * before the config is built.
 */
package com.lj250.zhaozhi.sylogin.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lj250.bt.syutil.DarkModeUtil;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.utils.WebUrls;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;


public class FullPortAuthPage extends BaseAuthPage {
    private final String logTag = "FullPortPrivacyXmlConfig";

    public FullPortAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        super(activity, verifyHelper);
    }

    @Override
    public void configureAuthUi() {
        verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject json;
                try {
                    // An empty or null payload leaves json null. Text that cannot be parsed gives
                    // an empty JSONObject instead.
                    json = !TextUtils.isEmpty(jsonObj) ? new JSONObject(jsonObj) : null;
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                // Codes 700000, 700001, 700010 and 700011 each log and close the login page. Codes
                // not listed are ignored.
                switch (code) {
                    // Per the log text, 700000 is the default back button and 700001 is the
                    // default switch-login button.
                    case "700000":
                        Log.e(logTag, "点击了授权页默认返回按钮");
                        verifyHelper.quitLoginPage();
                        break;
                    case "700001":
                        Log.e(logTag, "点击了授权页默认切换其他登录方式");
                        verifyHelper.quitLoginPage();
                        break;
                    case "700002":
                        json.optBoolean("isChecked");
                        break;
                    case "700010":
                        // Per the log text, 700010 and 700011 are the top-left and physical back
                        // actions after userControlAuthPageCancel, when closing is left to the
                        // app.
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        verifyHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        verifyHelper.quitLoginPage();
                        break;
                }
            }
        });
        // Earlier registrations are cleared first, so the page built below starts with only the
        // view added next.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removePrivacyAuthRegisterViewConfig();
        verifyHelper.removePrivacyRegisterXmlConfig();

        //切换其他登录
        verifyHelper.addAuthRegistViewConfig("switch_msg", new UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchMessageView(450))
                .setRootViewId(0)
                .setCustomInterface(context -> {
                    // Tapping the custom view leads only to switchToOtherLogin, which closes the
                    // login page.
                    switchToOtherLogin(context);
                })
                .build());
        // Passing SENSOR_PORTRAIT takes the non-swapping branch. pageWidth and pageHeight are then
        // the screen width and height in dp, whatever the current rotation.
        updateSizeForOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        int allHeight = this.pageHeight;
        // The alert height is 23% of the page height, but at least 174. For example, 780 gives
        // 179.4, truncated to 179, with offset 780 - 179 = 601; 640 gives 147.2, raised to 174.
        // The offset places the alert so its bottom meets the page bottom.
        int alertViewHeight = (int) Math.max(allHeight * 0.23F, 174F);
        // Three quarters of the page width: 360 gives 270. The alert button below uses 270 * 0.868
        // = 234.36, truncated to 234.
        int twothree = (int) ((this.pageWidth * 3) / 4F);
        // The background path is chosen from dark mode at the moment of this call. A later theme
        // change takes effect only when configureAuthUi runs again.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarColor(Color.TRANSPARENT)
                .setPrivacyOffsetY_B(100)//协议文字距离页面底部距离
                .setPrivacyBefore("阅读同意")
                .setAppPrivacyOne("《隐私协议》", WebUrls.getPrivacyPage())
                .setAppPrivacyTwo("《服务协议》", WebUrls.getUserServicesPage())

                .setAppPrivacyColor(0XFF888888, Color.parseColor("#002E00"))//协议文字颜色
                .setSwitchAccHidden(true)//一键登录页面隐藏切换到短信登录按钮
                .setLogBtnToastHidden(true)//隐藏登录按钮的提示框
                .setPrivacyAlertIsNeedShow(true)//开启协议二次弹窗
                .setPrivacyAlertIsNeedAutoLogin(true)//二次弹窗中的按钮是否是自动触发一键登录
                //隐私二次协议弹框
                .setPrivacyAlertBackgroundColor(Color.WHITE)//隐私二次协议弹框的背景颜色
                .setPrivacyAlertAlignment(Gravity.CENTER)// 弹框水平方向位置
                .setPrivacyAlertMaskAlpha(0.1F)//弹窗蒙层透明度
                .setPrivacyAlertOffsetY(allHeight - alertViewHeight)

                .setPrivacyAlertWidth(twothree) // 弹窗宽度
                .setPrivacyAlertHeight(alertViewHeight) // 弹窗高度
                .setPrivacyAlertCornerRadiusArray(new int[]{8, 8, 8, 8})// 弹窗圆角
                .setPrivacyAlertTitleTextSize(15)//弹窗标题字号
                .setPrivacyAlertTitleColor(Color.BLACK)//弹窗标题颜色

                .setPrivacyAlertContentTextSize(12)//弹窗内容部分字号
                .setPrivacyAlertContentBaseColor(0xFF888888)//弹窗内容基色
                .setPrivacyAlertContentHorizontalMargin(10)//弹窗内容区左右边距
                .setPrivacyAlertContentAlignment(Gravity.CENTER)//弹窗内容对齐方式
                .setPrivacyAlertBtnWidth((int) (twothree * 0.868f))//弹框主要按钮宽
                .setPrivacyAlertBtnHeigth(33)//弹框主要按钮高
                .setPrivacyAlertBtnTextColor(Color.WHITE)//弹框主要按钮文字颜色
                .setPrivacyAlertBtnOffsetY(84)//弹窗按钮距离底部位置
                .setPrivacyAlertBtnVerticalMargin(30)//弹窗内容和主要按钮间距
                .setPrivacyAlertBtnBackgroundImgDrawable(appContext.getDrawable(R.drawable.sy_pricacy_bg))//弹框主要按钮背景图
                .setPrivacyAlertBtnGrivaty(new int[]{14, 12})//主要协议按钮对齐方式
                .setSloganHidden(false)
                .setSloganText(appContext.getString(R.string.app_name))
                .setSloganTextColor(appContext.getColor(R.color.black0))
                .setSloganTextSizeDp(26)
                .setNumberColor(Color.parseColor("#262626"))
                .setLogoOffsetY(100)
                .setLogBtnOffsetY(350)
                .setNumFieldOffsetY(300)
                .setSloganOffsetY(200)
                .setNavHidden(true)
                //导航栏背景颜色
                .setNavColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                //协议页状态颜色：#RRGGBB格式
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                .setLightColor(false)
                .setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                //背景图片
                .setPageBackgroundPath(DarkModeUtil.isDarkMode() ? "sy_login_bg" : "sy_onekey_bg")
                //Logo
                .setLogoImgPath("ic_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                //方向
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setCheckBoxMarginTop(0)
                //Checkbox
                .setCheckedImgDrawable(appContext.getDrawable(R.mipmap.checkbox_checked))
                .setLogoImgDrawable(appContext.getDrawable(R.mipmap.ic_launcher))
                .setLogoWidth(65)
                .setLogoScaleType(ImageView.ScaleType.FIT_CENTER)
                .create());
    }

    /**
     * The context argument is not used. This only logs and closes the login page.
     */
    private void switchToOtherLogin(Context context) {
        Log.e(logTag, "其他登陆方式");
        verifyHelper.quitLoginPage();
    }

}
