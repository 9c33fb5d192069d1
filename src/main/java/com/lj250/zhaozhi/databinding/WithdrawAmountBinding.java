/*
 * Binds the CardView root of sy_cell_withdraw_amount to its single required TextView, amountName.
 * Both inflate overloads pass the new tree to bind. bind looks that view up and constructs the
 * object, or throws a NullPointerException naming the id when it is absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class WithdrawAmountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountName;

  private WithdrawAmountBinding(@NonNull CardView rootView, @NonNull TextView amountName) {
    this.rootView = rootView;
    this.amountName = amountName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done by hand below, and
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_cell_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, id can only be R.id.amountName when the break reaches the throw below.
    missingId: {
      id = R.id.amountName;
      TextView amountName = ViewBindings.findChildViewById(rootView, id);
      if (amountName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, otherwise a ClassCastException is
      // thrown.
      return new WithdrawAmountBinding((CardView) rootView, amountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
