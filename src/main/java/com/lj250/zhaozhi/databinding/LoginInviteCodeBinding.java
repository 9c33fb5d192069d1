/*
 * Holds references to the sy_activity_login_invite_code layout: a FrameLayout holding a
 * LinearLayout form group, an EditText for the invite code and two Buttons. The inflate overloads
 * inflate it and pass the root to bind. bind finds bindBtn, form_group, inviteCodeTv and skip_btn
 * in that order and throws on the first missing one, naming its resource. A binding that is
 * returned has all four views.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LoginInviteCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final LinearLayout formGroup;

  /**
   * Typed as EditText, so the view placed under R.id.inviteCodeTv must be an EditText or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText inviteCodeText;

  @NonNull
  public final Button skipButton;

  private LoginInviteCodeBinding(@NonNull FrameLayout rootView, @NonNull Button bindButton,
      @NonNull LinearLayout formGroup, @NonNull EditText inviteCodeText,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.formGroup = formGroup;
    this.inviteCodeText = inviteCodeText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed so the FrameLayout root gets matching layout params. Attaching is left to
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_activity_login_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed lookup decides the message. If bindBtn and form_group exist but inviteCodeTv
   * does not, id is R.id.inviteCodeTv at the break, and skip_btn is never looked up.
   */
  @NonNull
  public static LoginInviteCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bindBtn;
      Button bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.form_group;
      LinearLayout formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      EditText inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new LoginInviteCodeBinding((FrameLayout) rootView, bindButton, formGroup,
          inviteCodeText, skipButton);
    }
    // Looks up the name of the id left by the break so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
