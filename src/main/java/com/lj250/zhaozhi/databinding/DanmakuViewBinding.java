/*
 * Wraps the danmaku layout's FrameLayout root with no child references, so binding is only a null
 * check and a cast.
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

public final class DanmakuViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private DanmakuViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DanmakuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmakuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.sy_view_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DanmakuViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here by name
    // before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DanmakuViewBinding((FrameLayout) rootView);
  }
}
