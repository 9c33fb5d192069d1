/*
 * Holds the views of the decoration screen layout: an indicator, a text view, a nested title group
 * and a ViewPager, all under a FrameLayout root. inflate creates the hierarchy, and bind resolves
 * each child by ID in a fixed order, throwing as soon as one is missing. The title group is
 * exposed as its own binding object, so its inner views are reached through titleGroup rather than
 * through this class.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SyActivityMyDecoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView myDecoList;

  /**
   * Typed as TitleGroupBinding rather than View, because bind wraps the view found under ID
   * title_grp.
   */
  @NonNull
  public final TitleGroupBinding titleGroup;

  @NonNull
  public final ViewPager viewPager;

  private SyActivityMyDecoBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull TextView myDecoList, @NonNull TitleGroupBinding titleGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.myDecoList = myDecoList;
    this.titleGroup = titleGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyActivityMyDecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyActivityMyDecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when not attaching. Attaching needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.sy_activity_my_deco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyActivityMyDecoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.myDecoList;
      TextView myDecoList = ViewBindings.findChildViewById(rootView, id);
      if (myDecoList == null) {
        break missingId;
      }

      // IDs need not match field names: title_grp feeds titleGroup and vp_content feeds viewPager.
      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // The nested binding is built only after the presence check, so this call never passes it
      // null.
      TitleGroupBinding titleGroup = TitleGroupBinding.bind(titleGrp);

      id = R.id.vp_content;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SyActivityMyDecoBinding((FrameLayout) rootView, indicator, myDecoList, titleGroup,
          viewPager);
    }
    // Example: a layout lacking vp_content passes the first three checks and leaves id at
    // R.id.vp_content. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
