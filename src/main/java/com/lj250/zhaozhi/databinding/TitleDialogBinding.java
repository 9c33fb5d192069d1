/*
 * Binds the sy_title_dialog layout, a RelativeLayout holding an included title bar and a
 * FragmentContainerView. bind wraps the view with id title_grp in a TitleGroupBinding and finds
 * the container under vp_content. It throws a NullPointerException naming the first id it cannot
 * find. inflate builds the tree and then calls bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TitleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleGroupBinding titleGroup;

  /**
   * Filled from vp_content, the id LuckyRankDialogBinding binds as a ViewPager.
   */
  @NonNull
  public final FragmentContainerView contentContainer;

  private TitleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleGroupBinding titleGroup, @NonNull FragmentContainerView contentContainer) {
    this.rootView = rootView;
    this.titleGroup = titleGroup;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root rather than parent. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.sy_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_grp;
      View titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }
      // The nested binding is built before vp_content is checked, so it is created even when the
      // call then fails on a missing container.
      TitleGroupBinding binding_titleGroup = TitleGroupBinding.bind(titleGroup);

      id = R.id.vp_content;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new TitleDialogBinding((RelativeLayout) rootView, binding_titleGroup,
          contentContainer);
    }
    // id is the first view not found, either title_grp or vp_content, and its resource name forms
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
