/*
 * Binds the sy_cell_invite_total layout, whose root is a card, and exposes its three text views
 * and value row as typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and returns a filled instance, or throws naming
 * the first id it could not find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class InviteTotalCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView transactionNameTv;

  @NonNull
  public final TextView transactionTimeTv;

  @NonNull
  public final TextView transactionValueTv;

  @NonNull
  public final LinearLayout valueGroup;

  private InviteTotalCellBinding(@NonNull CardView rootView,
      @NonNull TextView transactionNameTv, @NonNull TextView transactionTimeTv,
      @NonNull TextView transactionValueTv, @NonNull LinearLayout valueGroup) {
    this.rootView = rootView;
    this.transactionNameTv = transactionNameTv;
    this.transactionTimeTv = transactionTimeTv;
    this.transactionValueTv = transactionValueTv;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteTotalCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes are not resolved against a container,
    // and the caller must attach the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteTotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand, so the parent only supplies
    // layout params. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.sy_cell_invite_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteTotalCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path with id still holding the id that
    // failed. For example, if transactionTimeTv is absent, id stays R.id.transactionTimeTv and the
    // message names it.
    missingId: {
      id = R.id.transactionNameTv;
      TextView transactionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTv == null) {
        break missingId;
      }

      id = R.id.transactionTimeTv;
      TextView transactionTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeTv == null) {
        break missingId;
      }

      id = R.id.transactionValueTv;
      TextView transactionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionValueTv == null) {
        break missingId;
      }

      // The valueGroup field is filled from the view with id valueGrp.
      id = R.id.valueGrp;
      LinearLayout valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose top view is another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new InviteTotalCellBinding((CardView) rootView, transactionNameTv,
          transactionTimeTv, transactionValueTv, valueGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
