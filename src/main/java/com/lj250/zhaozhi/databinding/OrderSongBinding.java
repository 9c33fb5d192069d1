/*
 * Binds the root ConstraintLayout of R.layout.sy_live_dialog_order_song to five children: two
 * RecyclerViews and three TextViews. Callers either inflate a new tree or pass an existing one to
 * bind. bind resolves the children by ID in declaration order, and it returns an instance only
 * when all five exist, so no field is ever null.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView singingList;

  @NonNull
  public final TextView singingTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView waitingList;

  @NonNull
  public final TextView waitingTv;

  /**
   * Only bind calls this constructor. Two parameters are RecyclerViews and three are TextViews, so
   * bind must pass its arguments in exactly this order, or views would land in the wrong fields
   * without a compile error.
   */
  private OrderSongBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView singingList,
      @NonNull TextView singingTv, @NonNull TextView titleTv, @NonNull RecyclerView waitingList,
      @NonNull TextView waitingTv) {
    this.rootView = rootView;
    this.singingList = singingList;
    this.singingTv = singingTv;
    this.titleTv = titleTv;
    this.waitingList = waitingList;
    this.waitingTv = waitingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching. Attaching is done by
    // addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_live_dialog_order_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups stop at the first absent view. For example, if singingList and singingTv are
    // found but titleTv is not, the break leaves id at R.id.titleTv, and waitingList and waitingTv
    // are never searched.
    missingId: {
      id = R.id.singingList;
      RecyclerView singingList = ViewBindings.findChildViewById(rootView, id);
      if (singingList == null) {
        break missingId;
      }

      id = R.id.singingTv;
      TextView singingTv = ViewBindings.findChildViewById(rootView, id);
      if (singingTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.waitingList;
      RecyclerView waitingList = ViewBindings.findChildViewById(rootView, id);
      if (waitingList == null) {
        break missingId;
      }

      id = R.id.waitingTv;
      TextView waitingTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new OrderSongBinding((ConstraintLayout) rootView, singingList, singingTv, titleTv,
          waitingList, waitingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
