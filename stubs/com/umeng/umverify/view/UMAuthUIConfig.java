// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify) UMAuthUIConfig: the look of the one-key login page,
// kept as name -> value (the page is never shown here: one-key login is not available).
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK's config, whose settings style its login page, this one only records each value;
 * UMVerifyHelper here keeps it and draws nothing with it.
 */
public class UMAuthUIConfig {
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAppPrivacyColor(int a, int b) {
            values.put("AppPrivacyColor", Arrays.asList(a, b));
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            values.put("AppPrivacyOne", Arrays.asList(a, b));
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            values.put("AppPrivacyTwo", Arrays.asList(a, b));
            return this;
        }

        public Builder setBottomNavColor(int a) {
            values.put("BottomNavColor", a);
            return this;
        }

        public Builder setCheckBoxMarginTop(int a) {
            values.put("CheckBoxMarginTop", a);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable a) {
            values.put("CheckedImgDrawable", a);
            return this;
        }

        public Builder setLightColor(boolean a) {
            values.put("LightColor", a);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String a) {
            values.put("LogBtnBackgroundPath", a);
            return this;
        }

        public Builder setLogBtnOffsetY(int a) {
            values.put("LogBtnOffsetY", a);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean a) {
            values.put("LogBtnToastHidden", a);
            return this;
        }

        public Builder setLogoImgDrawable(Drawable a) {
            values.put("LogoImgDrawable", a);
            return this;
        }

        public Builder setLogoImgPath(String a) {
            values.put("LogoImgPath", a);
            return this;
        }

        public Builder setLogoOffsetY(int a) {
            values.put("LogoOffsetY", a);
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType a) {
            values.put("LogoScaleType", a);
            return this;
        }

        public Builder setLogoWidth(int a) {
            values.put("LogoWidth", a);
            return this;
        }

        public Builder setNavColor(int a) {
            values.put("NavColor", a);
            return this;
        }

        public Builder setNavHidden(boolean a) {
            values.put("NavHidden", a);
            return this;
        }

        public Builder setNumFieldOffsetY(int a) {
            values.put("NumFieldOffsetY", a);
            return this;
        }

        public Builder setNumberColor(int a) {
            values.put("NumberColor", a);
            return this;
        }

        public Builder setPageBackgroundPath(String a) {
            values.put("PageBackgroundPath", a);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int a) {
            values.put("PrivacyAlertAlignment", a);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int a) {
            values.put("PrivacyAlertBackgroundColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable a) {
            values.put("PrivacyAlertBtnBackgroundImgDrawable", a);
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] a) {
            values.put("PrivacyAlertBtnGrivaty", a);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int a) {
            values.put("PrivacyAlertBtnHeigth", a);
            return this;
        }

        public Builder setPrivacyAlertBtnOffsetY(int a) {
            values.put("PrivacyAlertBtnOffsetY", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int a) {
            values.put("PrivacyAlertBtnTextColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int a) {
            values.put("PrivacyAlertBtnVerticalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int a) {
            values.put("PrivacyAlertBtnWidth", a);
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int a) {
            values.put("PrivacyAlertContentAlignment", a);
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int a) {
            values.put("PrivacyAlertContentBaseColor", a);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int a) {
            values.put("PrivacyAlertContentHorizontalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int a) {
            values.put("PrivacyAlertContentTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] a) {
            values.put("PrivacyAlertCornerRadiusArray", a);
            return this;
        }

        public Builder setPrivacyAlertHeight(int a) {
            values.put("PrivacyAlertHeight", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) {
            values.put("PrivacyAlertIsNeedAutoLogin", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean a) {
            values.put("PrivacyAlertIsNeedShow", a);
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float a) {
            values.put("PrivacyAlertMaskAlpha", a);
            return this;
        }

        public Builder setPrivacyAlertOffsetY(int a) {
            values.put("PrivacyAlertOffsetY", a);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int a) {
            values.put("PrivacyAlertTitleColor", a);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int a) {
            values.put("PrivacyAlertTitleTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertWidth(int a) {
            values.put("PrivacyAlertWidth", a);
            return this;
        }

        public Builder setPrivacyBefore(String a) {
            values.put("PrivacyBefore", a);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int a) {
            values.put("PrivacyOffsetY_B", a);
            return this;
        }

        public Builder setScreenOrientation(int a) {
            values.put("ScreenOrientation", a);
            return this;
        }

        public Builder setSloganHidden(boolean a) {
            values.put("SloganHidden", a);
            return this;
        }

        public Builder setSloganOffsetY(int a) {
            values.put("SloganOffsetY", a);
            return this;
        }

        public Builder setSloganText(String a) {
            values.put("SloganText", a);
            return this;
        }

        public Builder setSloganTextColor(int a) {
            values.put("SloganTextColor", a);
            return this;
        }

        public Builder setSloganTextSizeDp(int a) {
            values.put("SloganTextSizeDp", a);
            return this;
        }

        public Builder setStatusBarColor(int a) {
            values.put("StatusBarColor", a);
            return this;
        }

        public Builder setStatusBarUIFlag(int a) {
            values.put("StatusBarUIFlag", a);
            return this;
        }

        public Builder setSwitchAccHidden(boolean a) {
            values.put("SwitchAccHidden", a);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String a) {
            values.put("VendorPrivacyPrefix", a);
            return this;
        }

        public Builder setVendorPrivacySuffix(String a) {
            values.put("VendorPrivacySuffix", a);
            return this;
        }

        public Builder setWebNavTextSizeDp(int a) {
            values.put("WebNavTextSizeDp", a);
            return this;
        }

        public Builder setWebViewStatusBarColor(int a) {
            values.put("WebViewStatusBarColor", a);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }
    }
}
