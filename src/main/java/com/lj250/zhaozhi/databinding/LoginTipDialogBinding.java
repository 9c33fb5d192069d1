/*
 * Binds the login tip dialog layout: a LinearLayout root with title and content text, an ask text
 * view, and cancel and confirm buttons. The single-argument inflate forwards with no parent. The
 * three-argument form inflates, optionally attaches, and passes the root to bind, which resolves
 * the five children by id in order. Any absent child aborts binding with an exception naming it,
 * instead of returning a partial binding.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

public final class LoginTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private LoginTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView askText,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.askText = askText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params at inflate time; attachment is left to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_login_tip_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTipDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the throw after it can still read which lookup failed
    // last.
    int id;
    missingId: {
      id = R.id.btn_ask;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type makes bind
      // throw ClassCastException instead.
      return new LoginTipDialogBinding((LinearLayout) rootView, askText, cancelButton,
          confirmButton, contentText, titleText);
    }
    // For example, if btn_cancel is absent, id still holds R.id.btn_cancel and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
