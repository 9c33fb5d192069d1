/*
 * Wraps the sy_activity_hn_backend layout, whose LinearLayout root is the only view it exposes,
 * through getRoot; no child is looked up.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;

public final class HnBackendBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private HnBackendBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HnBackendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HnBackendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.sy_activity_hn_backend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HnBackendBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups, the only checks are this null test, which throws with the message
    // rootView, and the cast below, which throws ClassCastException for a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HnBackendBinding((LinearLayout) rootView);
  }
}
