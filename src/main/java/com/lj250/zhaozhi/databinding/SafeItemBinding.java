/*
 * Binds the sy_cell_safe_item layout, a CardView root with a name TextView and a SwitchCompat.
 * inflate builds the tree and passes it to bind. bind finds both children by id, checking the name
 * first, and wraps them with the root.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SafeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView safeName;

  @NonNull
  public final SwitchCompat statusSwitch;

  private SafeItemBinding(@NonNull CardView rootView, @NonNull TextView safeName,
      @NonNull SwitchCompat statusSwitch) {
    this.rootView = rootView;
    this.safeName = safeName;
    this.statusSwitch = statusSwitch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the value bound is always the card itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_cell_safe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here jumps to the throw with id set to the lookup that failed. With both views
    // absent, only safe_name is reported, since it is checked first.
    missingId: {
      id = R.id.safe_name;
      TextView safeName = ViewBindings.findChildViewById(rootView, id);
      if (safeName == null) {
        break missingId;
      }

      id = R.id.stsSwitch;
      SwitchCompat statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise the cast throws ClassCastException.
      return new SafeItemBinding((CardView) rootView, safeName, statusSwitch);
    }
    // getResourceName yields package:id/name, for example ending in id/stsSwitch when only the
    // switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
