/*
 * Binds the personal-data dialog layout to typed fields for its root ConstraintLayout, three
 * TextViews and a RecyclerView. Both inflate overloads end in bind, which looks up each child by
 * id and builds the object only when all four are present; otherwise it throws, naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LivePersonalDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentDataTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleTv;

  private LivePersonalDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentDataTv, @NonNull TextView descTv, @NonNull RecyclerView list,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.currentDataTv = currentDataTv;
    this.descTv = descTv;
    this.list = list;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePersonalDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePersonalDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sy_live_dialog_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePersonalDataDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.currentDataTv;
      TextView currentDataTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDataTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LivePersonalDataDialogBinding((ConstraintLayout) rootView, currentDataTv, descTv,
          list, titleTv);
    }
    // For example, if descTv is absent, currentDataTv was found first and id holds R.id.descTv, so
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
