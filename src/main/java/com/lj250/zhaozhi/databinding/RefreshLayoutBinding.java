/*
 * Binds the refresh layout by inflating it straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a node of the layout. bind then searches the parent
 * for the recycler view, its RelativeLayout group and the SmoothRefreshLayout frame, returning
 * them together or throwing for the first one absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class RefreshLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind. After inflateInto, it is
   * the parent that received the inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout refreshGroup;

  @NonNull
  public final SmoothRefreshLayout refreshFrame;

  private RefreshLayoutBinding(@NonNull View rootView, @NonNull SwipeRecyclerView recyclerView,
      @NonNull RelativeLayout refreshGroup, @NonNull SmoothRefreshLayout refreshFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshGroup = refreshGroup;
    this.refreshFrame = refreshFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it. That is
    // why there is no separate addView step, and why bind is given the parent rather than the
    // returned view.
    inflater.inflate(R.layout.sy_refresh_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshGrp;
      RelativeLayout refreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshGroup == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshFrame = ViewBindings.findChildViewById(rootView, id);
      if (refreshFrame == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root as long as the
      // three children are found.
      return new RefreshLayoutBinding(rootView, recyclerView, refreshGroup, refreshFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
