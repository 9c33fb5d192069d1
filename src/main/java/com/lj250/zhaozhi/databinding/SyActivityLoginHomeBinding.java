/*
 * Binds the inflated sy_activity_login_home layout, rooted at a FrameLayout, to sixteen required
 * child views: text inputs, buttons, a CheckBox, several LinearLayout groups and a MagicIndicator.
 * Callers obtain it through inflate, which creates the view tree and passes its root to bind, or
 * through bind on a root they already hold. bind resolves the children in a fixed order and either
 * returns an instance whose every field is non-null or throws NullPointerException naming the
 * first ID not found. All fields are final and set once by the private constructor.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SyActivityLoginHomeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button captchaBtnTv;

  @NonNull
  public final EditText captchaTv;

  @NonNull
  public final LinearLayout codeInputGroup;

  @NonNull
  public final TextView fetchSmsCodeTv;

  @NonNull
  public final TextView forgotPwdTv;

  @NonNull
  public final LinearLayout formGroup;

  @NonNull
  public final Button loginBtn;

  /**
   * Its type comes from a library outside the Android framework, so the layout must declare this
   * ID with that same view class or bind fails with ClassCastException.
   */
  @NonNull
  public final MagicIndicator loginTabIndicator;

  @NonNull
  public final LinearLayout passwordInputGroup;

  @NonNull
  public final EditText passwordTv;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final LinearLayout thirdLoginGrp;

  @NonNull
  public final ImageView wechatBtn;

  @NonNull
  public final TextView welcomeSy;

  /**
   * Private, so instances come only from bind, after all sixteen views have passed their null
   * checks.
   */
  private SyActivityLoginHomeBinding(@NonNull FrameLayout rootParam,
      @NonNull Button captchaBtnTvParam, @NonNull EditText captchaTvParam,
      @NonNull LinearLayout codeInputGroupParam, @NonNull TextView fetchSmsCodeTvParam,
      @NonNull TextView forgotPwdTvParam, @NonNull LinearLayout formGroupParam,
      @NonNull Button loginBtnParam, @NonNull MagicIndicator loginTabIndicatorParam,
      @NonNull LinearLayout passwordInputGroupParam, @NonNull EditText passwordTvParam,
      @NonNull EditText phoneTvParam, @NonNull TextView policyTvParam,
      @NonNull CheckBox privacyCheckParam, @NonNull LinearLayout thirdLoginGrpParam,
      @NonNull ImageView wechatBtnParam, @NonNull TextView welcomeSyParam) {
    rootView = rootParam;
    captchaBtnTv = captchaBtnTvParam;
    captchaTv = captchaTvParam;
    codeInputGroup = codeInputGroupParam;
    fetchSmsCodeTv = fetchSmsCodeTvParam;
    forgotPwdTv = forgotPwdTvParam;
    formGroup = formGroupParam;
    loginBtn = loginBtnParam;
    loginTabIndicator = loginTabIndicatorParam;
    passwordInputGroup = passwordInputGroupParam;
    passwordTv = passwordTvParam;
    phoneTv = phoneTvParam;
    policyTv = policyTvParam;
    privacyCheck = privacyCheckParam;
    thirdLoginGrp = thirdLoginGrpParam;
    wechatBtn = wechatBtnParam;
    welcomeSy = welcomeSyParam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater builds no LayoutParams for the root; they come from
    // whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the FrameLayout root that bind
    // casts, instead of the parent; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.sy_activity_login_home, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyActivityLoginHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookup order decides which ID is reported when several are missing: the first failing check
    // breaks out of this labeled block with id still set to it, skipping every later lookup.
    missingId: {
      id = R.id.captcha_btn_tv;
      // findChildViewById looks among the root's descendants, not at the root itself, and returns
      // null when the ID is absent; a view of another class under this ID throws
      // ClassCastException on assignment.
      Button captchaBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaBtnTv == null) {
        break missingId;
      }

      id = R.id.captcha_tv;
      EditText captchaTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaTv == null) {
        break missingId;
      }

      id = R.id.code_input_group;
      LinearLayout codeInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeInputGroup == null) {
        break missingId;
      }

      id = R.id.fetchSmsCodeTv;
      TextView fetchSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (fetchSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_tv;
      TextView forgotPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTv == null) {
        break missingId;
      }

      id = R.id.form_group;
      LinearLayout formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_tab_indicator;
      MagicIndicator loginTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loginTabIndicator == null) {
        break missingId;
      }

      id = R.id.password_input_group;
      LinearLayout passwordInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputGroup == null) {
        break missingId;
      }

      id = R.id.password_tv;
      EditText passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.third_login_grp;
      LinearLayout thirdLoginGrp = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginGrp == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      ImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      id = R.id.welcomeSy;
      TextView welcomeSy = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself must be a FrameLayout or
      // this cast throws ClassCastException.
      return new SyActivityLoginHomeBinding((FrameLayout) rootView, captchaBtnTv, captchaTv,
          codeInputGroup, fetchSmsCodeTv, forgotPwdTv, formGroup, loginBtn, loginTabIndicator,
          passwordInputGroup, passwordTv, phoneTv, policyTv, privacyCheck, thirdLoginGrp, wechatBtn,
          welcomeSy);
    }
    // For example, if privacy_check is missing, the twelve lookups before it pass, id holds
    // R.id.privacy_check, and getResourceName expands it to its package:id/privacy_check name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
