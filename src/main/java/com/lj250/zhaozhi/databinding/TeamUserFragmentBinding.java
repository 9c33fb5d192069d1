/*
 * Binds the team user fragment layout, a LinearLayout root with two included sub-layouts. bind
 * finds each included view by id and hands it to that sub-layout's own binding class, so the
 * result exposes nested bindings instead of raw views. Both included views must be found for
 * construction to succeed.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TeamUserFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleGroupBinding titleGroup;

  @NonNull
  public final SyFragmentPureListBinding contentPager;

  private TeamUserFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleGroupBinding titleGroup, @NonNull SyFragmentPureListBinding contentPager) {
    this.rootView = rootView;
    this.titleGroup = titleGroup;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_fragment_team_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamUserFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // title_grp is found and bound before vp_content is looked up. So a missing title group is
      // reported even when the content view is missing too.
      id = R.id.title_grp;
      View titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }
      TitleGroupBinding binding_titleGroup = TitleGroupBinding.bind(titleGroup);

      id = R.id.vp_content;
      View contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }
      // The view found under vp_content, not this layout's root, is what
      // SyFragmentPureListBinding.bind receives.
      SyFragmentPureListBinding binding_contentPager = SyFragmentPureListBinding.bind(contentPager);

      return new TeamUserFragmentBinding((LinearLayout) rootView, binding_titleGroup,
          binding_contentPager);
    }
    // id holds whichever of title_grp or vp_content was searched last, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
