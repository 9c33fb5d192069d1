/*
 * Binds the sy_fragment_my_deco layout: a LinearLayout root containing a SmoothRefreshLayout and a
 * SwipeRecyclerView. inflate builds the view tree unattached, optionally adds it to the parent,
 * and passes it to bind. bind finds both children by id and either builds the binding or throws,
 * naming the missing id.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class MyDecoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Looked up by id recycler_view.
   */
  @androidx.annotation.NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Looked up by id refresh_ptr_frame.
   */
  @androidx.annotation.NonNull
  public final SmoothRefreshLayout refreshLayout;

  private MyDecoBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull SwipeRecyclerView recyclerView,
      @androidx.annotation.NonNull SmoothRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MyDecoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyDecoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the root passed to bind is the LinearLayout
    // itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sy_fragment_my_deco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyDecoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // recycler_view is checked first, so if both children are missing the exception names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new MyDecoBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
