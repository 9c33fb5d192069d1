/*
 * Exposes the views of the dialog_webview layout as final fields. Inflation goes through bind,
 * which checks five descendant ids in order and throws a NullPointerException naming the first one
 * it cannot find. The container field is not looked up: bind takes it from the root view itself,
 * so container and getRoot() return the same LinearLayout.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final FrameLayout titleSubGroup;

  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull LinearLayout titleGroup,
      @NonNull FrameLayout titleSubGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.titleGroup = titleGroup;
    this.titleSubGroup = titleSubGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the view is not attached during inflation. Attaching happens only
    // through addView here, and that call throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves this block before the return, and id identifies the view that was missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Some fields differ from their ids: progressBar is found under progressbar, titleText under
      // title and titleSubGroup under title_sub_grp. Search by id when renaming either side.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root with no id lookup, so this step cannot fail the search. Unlike the
      // later cast, it runs before the remaining lookups, so a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_sub_grp;
      FrameLayout titleSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleSubGroup == null) {
        break missingId;
      }

      return new DialogWebviewBinding((LinearLayout) rootView, btnBack, progressBar, container,
          titleText, titleGroup, titleSubGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
