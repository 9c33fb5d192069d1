/*
 * Binds the VIP policy dialog: a CoordinatorLayout root holding a title, a WebView, and an options
 * row with agree and reject buttons. inflate builds the layout and delegates to bind. bind
 * requires all five children and throws naming the first absent one; otherwise it returns an
 * object whose public fields expose each view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class DialogVipPolicyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button agreeBtn;

  /**
   * Only the existence of this LinearLayout is checked in bind, not what it contains.
   */
  @NonNull
  public final LinearLayout options;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView vipWebview;

  private DialogVipPolicyBinding(@NonNull CoordinatorLayout rootView, @NonNull Button agreeBtn,
      @NonNull LinearLayout options, @NonNull Button rejectBtn, @NonNull TextView title,
      @NonNull WebView vipWebview) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.options = options;
    this.rejectBtn = rejectBtn;
    this.title = title;
    this.vipWebview = vipWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root; attaching, when asked for,
    // is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_vip_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The search order decides which id is reported when several are missing. agree_btn is checked
    // first and vip_webview last, so a layout lacking both the title and the WebView reports
    // title.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_webview;
      WebView vipWebview = ViewBindings.findChildViewById(rootView, id);
      if (vipWebview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be the layout's CoordinatorLayout; a
      // different root type throws ClassCastException.
      return new DialogVipPolicyBinding((CoordinatorLayout) rootView, agreeBtn, options, rejectBtn,
          title, vipWebview);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
