/*
 * Binds the sy_notitle_dialog layout, whose root is itself a FragmentContainerView, so bind
 * performs no child lookups and only casts the root.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lj250.zhaozhi.R;

public final class NoTitleDialogBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView; both fields refer to the root container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private NoTitleDialogBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while inflate still returns
    // the layout root; addView then attaches that root only when asked.
    View root = inflater.inflate(R.layout.sy_notitle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTitleDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; there is no missing-ID path because
    // nothing is searched for.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new NoTitleDialogBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
