/*
 * Wraps the sy_layout_title layout: a ConstraintLayout holding a back image, a framed more button
 * with its icon, a title text and a rule text. Both inflate overloads end in bind, which resolves
 * the five children in a fixed order and throws on the first one that is missing.
 * VipCenterFragmentBinding also calls bind directly on an included title view, so a missing child
 * there surfaces as that caller's exception.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout moreBtn;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView ruleBtn;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Only bind calls this, and it passes non-null views. The fields are final, so a binding always
   * refers to the views it was built with.
   */
  private TitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout moreBtn, @NonNull TextView pageTitle, @NonNull TextView ruleBtn,
      @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.moreBtn = moreBtn;
    this.pageTitle = pageTitle;
    this.ruleBtn = ruleBtn;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.sy_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      FrameLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.ruleBtn;
      TextView ruleBtn = ViewBindings.findChildViewById(rootView, id);
      if (ruleBtn == null) {
        break missingId;
      }

      // The field moreIcon is bound to the id sy_ic_more, so here the id name and the field name
      // differ.
      id = R.id.sy_ic_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new TitleLayoutBinding((ConstraintLayout) rootView, backBtn, moreBtn, pageTitle,
          ruleBtn, moreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
