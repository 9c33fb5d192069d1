/*
 * Binds the bt_progress_dialog layout: a LinearLayout root holding a progress bar, a title text
 * and an inner LinearLayout named content. inflate builds the tree and hands its root to bind.
 * bind finds the three children by ID and returns the binding, or throws naming the first absent
 * one.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alertProgressbar;

  /**
   * content is a separate LinearLayout found below the root and distinct from rootView, which is
   * exposed only through getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar alertProgressbar,
      @NonNull LinearLayout content, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertProgressbar = alertProgressbar;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching is done below, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.bt_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is alert_progressbar, content, title. id is reassigned before each lookup, so
    // after a break it points at the view that was missing.
    missingId: {
      id = R.id.alert_progressbar;
      ProgressBar alertProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (alertProgressbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, alertProgressbar, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
