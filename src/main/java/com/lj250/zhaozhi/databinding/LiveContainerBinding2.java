/*
 * Holds a reference to the sy_frg_live_container layout, whose root is itself a
 * FragmentContainerView. bind performs no id lookups. It checks rootView for null and casts it,
 * and both the root and the container field refer to that same view.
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

public final class LiveContainerBinding2 implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final FragmentContainerView container;

  private LiveContainerBinding2(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent with addView, so parent must be
   * non-null then.
   */
  @NonNull
  public static LiveContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_frg_live_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContainerBinding2 bind(@NonNull View rootView) {
    // Throws with the message rootView when given null, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a FragmentContainerView. No child is
    // searched, since the root is the container.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new LiveContainerBinding2((FragmentContainerView) rootView, container);
  }
}
