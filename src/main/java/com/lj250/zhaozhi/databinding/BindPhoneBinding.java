/*
 * Exposes the views of the sy_activity_bind_phone layout as final fields: both inflate overloads
 * inflate that layout and pass its root to bind, which looks up six descendants by id. The lookups
 * run in a fixed order inside a labelled block. The first id with no matching descendant stops the
 * search, and that id is reported by resource name in a NullPointerException, so ids after it are
 * never checked. A caller reaches the whole tree through getRoot().
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button captchaBtnTv;

  @NonNull
  public final EditText captchaTv;

  @NonNull
  public final TextView fetchSmsCodeTv;

  @NonNull
  public final LinearLayout formGroup;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneTv;

  private BindPhoneBinding(@NonNull FrameLayout rootView, @NonNull Button captchaBtnTv,
      @NonNull EditText captchaTv, @NonNull TextView fetchSmsCodeTv,
      @NonNull LinearLayout formGroup, @NonNull Button loginBtn, @NonNull EditText phoneTv) {
    this.rootView = rootView;
    this.captchaBtnTv = captchaBtnTv;
    this.captchaTv = captchaTv;
    this.fetchSmsCodeTv = fetchSmsCodeTv;
    this.formGroup = formGroup;
    this.loginBtn = loginBtn;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: it delegates with no parent and attachToParent false.
   */
  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below adds it at
    // most once. With attachToParent true, a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each break skips the return below and jumps to the error path with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.captcha_btn_tv;
      Button captchaBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaBtnTv == null) {
        break missingId;
      }

      id = R.id.captcha_tv;
      EditText captchaTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaTv == null) {
        break missingId;
      }

      id = R.id.fetchSmsCodeTv;
      TextView fetchSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (fetchSmsCodeTv == null) {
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

      id = R.id.phone_tv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new BindPhoneBinding((FrameLayout) rootView, captchaBtnTv, captchaTv, fetchSmsCodeTv,
          formGroup, loginBtn, phoneTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
