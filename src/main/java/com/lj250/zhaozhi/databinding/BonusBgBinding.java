/*
 * Binds the bg_bonus_layout tree, whose root must be a FrameLayout, to its bonus_bg child. Both
 * inflate overloads end in bind, which can also take a root that was already inflated.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BonusBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bonusBg;

  private BonusBgBinding(@NonNull FrameLayout rootView, @NonNull View bonusBg) {
    this.rootView = rootView;
    this.bonusBg = bonusBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params, so the layout root is returned rather than
    // parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bg_bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusBgBinding bind(@NonNull View rootView) {
    View bonusBg = ViewBindings.findChildViewById(rootView, R.id.bonus_bg);
    // With a single child the failing id is already known, so no label is needed; a missing
    // bonus_bg fails with its resource name.
    if (bonusBg == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bonus_bg)));
    }

    return new BonusBgBinding((FrameLayout) rootView, bonusBg);
  }
}
