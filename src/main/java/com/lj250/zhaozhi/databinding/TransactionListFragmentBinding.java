/*
 * Binds the sy_fragment_tranaction_list layout, a relative layout holding a query-time text view,
 * a SwipeRecyclerView and a SmoothRefreshLayout. inflate builds the tree and hands it to bind.
 * bind resolves the three children in order and returns the binding, or throws with the first
 * missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class TransactionListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView queryTimeBtn;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  private TransactionListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView queryTimeBtn, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmoothRefreshLayout refreshPtrFrame) {
    this.rootView = rootView;
    this.queryTimeBtn = queryTimeBtn;
    this.recyclerView = recyclerView;
    this.refreshPtrFrame = refreshPtrFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container, and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_fragment_tranaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run queryTimeBtn, recycler_view, refresh_ptr_frame. A break at any step leaves id on
    // that view, so if recycler_view is missing the message names it even when refresh_ptr_frame
    // is also absent.
    missingId: {
      id = R.id.queryTimeBtn;
      TextView queryTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshPtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (refreshPtrFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all three
      // children were found.
      return new TransactionListFragmentBinding((RelativeLayout) rootView, queryTimeBtn,
          recyclerView, refreshPtrFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
