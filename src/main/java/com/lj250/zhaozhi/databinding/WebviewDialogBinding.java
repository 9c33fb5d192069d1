/*
 * Binds the dialog_webview_2 layout: a ConstraintLayout root holding a back ImageView and a
 * WebView. inflate builds the tree and passes it to bind. bind checks the two ids in order, then
 * returns an instance whose container field and private root are the same object.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class WebviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView webView;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it cannot be missing and always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  private WebviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull WebView webView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below leaves the returned root as this
    // layout's own top view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw with id still set. btn_back is checked before content,
    // so if both are absent the message names btn_back.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reuses the root as a second reference instead of searching for it. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new WebviewDialogBinding((ConstraintLayout) rootView, backButton, webView, container);
    }
    // Only the two lookups above can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
