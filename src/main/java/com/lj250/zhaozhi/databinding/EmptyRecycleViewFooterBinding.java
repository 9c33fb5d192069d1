/*
 * Wraps the root RelativeLayout of R.layout.empty_recycle_view_footer. No child IDs are looked up,
 * so bind only checks and casts the root.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyRecycleViewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyRecycleViewFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecycleViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecycleViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_recycle_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecycleViewFooterBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the NonNull annotation is not enforced at run time.
    // The exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with a ClassCastException.
    return new EmptyRecycleViewFooterBinding((RelativeLayout) rootView);
  }
}
