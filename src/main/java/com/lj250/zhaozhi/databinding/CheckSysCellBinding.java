/*
 * Holds typed references to an icon and three text views inside the sy_cell_check_sys layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up every
 * required child by ID and either builds the binding or throws, naming the first missing ID. All
 * fields are final, so the references are fixed once the binding is constructed.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class CheckSysCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView stsContent;

  @NonNull
  public final TextView stsName;

  @NonNull
  public final TextView stsSwitch;

  private CheckSysCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView stsContent, @NonNull TextView stsName, @NonNull TextView stsSwitch) {
    this.rootView = rootView;
    this.icon = icon;
    this.stsContent = stsContent;
    this.stsName = stsName;
    this.stsSwitch = stsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSysCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSysCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the inflater leaves the root detached;
    // the root is attached by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sy_cell_check_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSysCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id on
    // the first missing view; for example, a cell lacking sts_name reports that ID even though
    // icon and sts_content were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sts_content;
      TextView stsContent = ViewBindings.findChildViewById(rootView, id);
      if (stsContent == null) {
        break missingId;
      }

      id = R.id.sts_name;
      TextView stsName = ViewBindings.findChildViewById(rootView, id);
      if (stsName == null) {
        break missingId;
      }

      id = R.id.sts_switch;
      TextView stsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stsSwitch == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CheckSysCellBinding((ConstraintLayout) rootView, icon, stsContent, stsName,
          stsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
