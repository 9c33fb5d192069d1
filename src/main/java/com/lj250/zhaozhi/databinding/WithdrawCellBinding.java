/*
 * Gives typed access to the icon and method-name views of one withdraw-method list cell inflated
 * from R.layout.sy_cell_withdraw. inflate builds the cell and passes its root to bind, which looks
 * up both children and throws a NullPointerException naming the first one it does not find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView methodName;

  private WithdrawCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView methodName) {
    this.rootView = rootView;
    this.icon = icon;
    this.methodName = methodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the screen binding, the parent only supplies layout params here; attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.sy_cell_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      // The cell root must be a LinearLayout, or this cast throws ClassCastException.
      return new WithdrawCellBinding((LinearLayout) rootView, icon, methodName);
    }
    // If icon is found but methodName is not, id still holds R.id.methodName, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
