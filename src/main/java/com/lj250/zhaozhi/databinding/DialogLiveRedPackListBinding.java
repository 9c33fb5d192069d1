/*
 * Wraps the red-pack list dialog layout, whose root is a CardView, and exposes its count text and
 * RecyclerView as fields. Both inflate overloads end in bind, which looks up each child by ID and
 * builds the object only when all of them are found. bind can also be called directly on a view
 * already inflated from this layout.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class DialogLiveRedPackListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLiveRedPackListBinding(@NonNull CardView rootView, @NonNull TextView count,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.count = count;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRedPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRedPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater derive layout params from parent.
    // Attaching happens separately through addView, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_live_red_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRedPackListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; any other root type throws ClassCastException
      // here, even when both children exist.
      return new DialogLiveRedPackListBinding((CardView) rootView, count, recyclerView);
    }
    // getResourceName gives the package-qualified name. For example, a missing recyclerView yields
    // "Missing required view with ID: com.lj250.zhaozhi:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
