/*
 * Binds the view_global_msg layout: a ConstraintLayout root, also exposed as container, and an
 * AnimView child. bind finds the AnimView by id and throws if it is missing. inflate builds the
 * tree and calls bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.tencent.qgame.animplayer.AnimView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnimView animView;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  private GlobalMsgBinding(@NonNull ConstraintLayout root, @NonNull AnimView animView,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.animView = animView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GlobalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_msg, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalMsgBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.animView;
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The cast comes after the AnimView check, so a missing animView is reported before any
      // ClassCastException from a root of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new GlobalMsgBinding((ConstraintLayout) rootView, animView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
