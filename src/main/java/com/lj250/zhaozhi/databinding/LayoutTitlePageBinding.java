/*
 * Binds the views of the layout_title_page layout. inflate builds the view tree and hands its root
 * to bind, which finds a fragment container and a title group by ID and keeps them, with the root,
 * in final fields. The title group is held as a nested TitleLayoutBinding rather than as a plain
 * view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LayoutTitlePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frContent;

  @NonNull
  public final TitleLayoutBinding titleGrp;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private LayoutTitlePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frContent, @NonNull TitleLayoutBinding titleGrp) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.titleGrp = titleGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, while
    // inflate still returns the layout's own root rather than the parent; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_title_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePageBinding bind(@NonNull View rootView) {
    // Break out at the first missing child view and report its ID.
    int id;
    missingId: {
      id = R.id.fr_content;
      FragmentContainerView frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTitlePageBinding((ConstraintLayout) rootView, frContent, binding_titleGrp);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null, e.g.
    // fr_content if the fragment container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
