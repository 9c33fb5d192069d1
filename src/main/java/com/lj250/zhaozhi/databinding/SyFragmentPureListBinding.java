/*
 * Connects the sy_fragment_pure_list layout to typed fields: a RelativeLayout root holding a
 * SwipeRecyclerView and a SmoothRefreshLayout. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id and either builds the holder or throws. The fields
 * are final and set once, so a caller can use them as soon as a factory returns.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class SyFragmentPureListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  private SyFragmentPureListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmoothRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SyFragmentPureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyFragmentPureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, because inflating with attach true would return
    // the parent rather than the layout root that bind expects; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.sy_fragment_pure_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException; the
      // one-argument overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyFragmentPureListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view jumps out of this labeled block with id left at that view, so lookups stop at
    // the first absent child, checked in this order.
    missingId: {
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshLayout = (SmoothRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException.
      return new SyFragmentPureListBinding((RelativeLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
