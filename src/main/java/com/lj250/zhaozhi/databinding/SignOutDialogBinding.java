/*
 * Binds the sign-out dialog layout: a WebView, a button and an included title bar that gets its
 * own nested binding. bind finds each by id in order and throws, naming the first one missing.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SignOutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id content, not by a name matching the field.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final Button signOutBtn;

  /**
   * Holds a nested binding built from the title_grp view, not a view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleGroup;

  private SignOutDialogBinding(@NonNull RelativeLayout rootView, @NonNull WebView contentWebView,
      @NonNull Button signOutBtn, @NonNull TitleLayoutBinding titleGroup) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.signOutBtn = signOutBtn;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sy_dialog_signout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignOutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      Button signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Found as a plain View because it only serves as the root handed to
      // TitleLayoutBinding.bind.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // The title bar's own child lookups are left to TitleLayoutBinding; this method only checks
      // that title_grp itself exists.
      TitleLayoutBinding titleGroup = TitleLayoutBinding.bind(titleGrp);

      return new SignOutDialogBinding((RelativeLayout) rootView, contentWebView, signOutBtn,
          titleGroup);
    }
    // For example, when signOutBtn is missing, id still holds R.id.signOutBtn, and its resource
    // name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
