/*
 * Binds the root ConstraintLayout of R.layout.sy_layout_live_top_1 to its two custom children, a
 * LiveTopView4 and a StatusBarView. inflate builds the tree and defers to bind, which checks the
 * children in order and throws naming the first missing ID. A returned instance therefore always
 * holds both views.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.sylive.view.LiveTopView4;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveTopView4 liveTopView;

  @NonNull
  public final StatusBarView statusBar;

  private LiveTopBinding(@NonNull ConstraintLayout rootView, @NonNull LiveTopView4 liveTopView,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.liveTopView = liveTopView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards, and only when
    // asked, so passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.sy_layout_live_top_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.liveTopView;
      LiveTopView4 liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      // This lookup runs only once liveTopView has been found. If statusBar is missing, id now
      // holds R.id.statusBar, and the message names that ID rather than liveTopView.
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new LiveTopBinding((ConstraintLayout) rootView, liveTopView, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
