/*
 * Binds the live container layout, whose root is itself a ViewPager2 with no required children.
 * Because of that, bind needs no id lookups and cannot report a missing view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lj250.zhaozhi.R;

public final class LiveContainerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * Refers to the same ViewPager2 as getRoot(), since bind casts the root rather than searching
   * inside it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private LiveContainerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_activity_live_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContainerBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException for a null root before the cast runs.
    // A root that is not a ViewPager2 fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 viewPager = (ViewPager2) rootView;

    return new LiveContainerBinding((ViewPager2) rootView, viewPager);
  }
}
