/*
 * Binds the root FrameLayout of R.layout.activity_root_fragment to a BottomBarLayout, a Button, a
 * FrameLayout, a BottomBarItem and a NoScrollViewPager. Both inflate overloads end in bind, which
 * looks up the five children in order and returns only when all are present. The vp_content ID
 * also appears in BlockListBinding, but each bind searches only below its own root, so the two
 * lookups do not interfere.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.bt.customview.tabbar.BottomBarItem;
import com.lj250.bt.customview.tabbar.BottomBarLayout;
import com.lj250.bt.viewpager.NoScrollViewPager;
import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RootFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final Button fullFuncBtn;

  @NonNull
  public final FrameLayout fullFuncCover;

  @NonNull
  public final BottomBarItem tabIm;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Only bind calls this constructor. The argument order must match the parameter list here,
   * because the fields are assigned by position.
   */
  private RootFragmentBinding(@NonNull FrameLayout rootView, @NonNull BottomBarLayout bottomBar,
      @NonNull Button fullFuncBtn, @NonNull FrameLayout fullFuncCover,
      @NonNull BottomBarItem tabIm, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fullFuncBtn = fullFuncBtn;
    this.fullFuncCover = fullFuncCover;
    this.tabIm = tabIm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is done by addView below, so passing
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Some IDs use underscore names such as bottom_bar and tab_im while the fields are
      // camelCase. The error message shows the resource name, for example bottom_bar, not the
      // field name.
      id = R.id.bottom_bar;
      BottomBarLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fullFuncBtn;
      Button fullFuncBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullFuncBtn == null) {
        break missingId;
      }

      id = R.id.fullFuncCover;
      FrameLayout fullFuncCover = ViewBindings.findChildViewById(rootView, id);
      if (fullFuncCover == null) {
        break missingId;
      }

      id = R.id.tab_im;
      BottomBarItem tabIm = ViewBindings.findChildViewById(rootView, id);
      if (tabIm == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new RootFragmentBinding((FrameLayout) rootView, bottomBar, fullFuncBtn, fullFuncCover,
          tabIm, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
