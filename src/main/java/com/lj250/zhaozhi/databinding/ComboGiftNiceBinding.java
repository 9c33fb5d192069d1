/*
 * Binds the layout_combo_gift_nice layout, a ConstraintLayout root with an ImageView and a
 * TextView that bind looks up and keeps as final fields. The inflate overloads create the tree and
 * route it through the same bind, so a binding made either way has passed the same checks.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComboGiftNiceBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView niceIcon;

  @androidx.annotation.NonNull
  public final TextView niceValue;

  private ComboGiftNiceBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView niceIcon, @androidx.annotation.NonNull TextView niceValue) {
    this.rootView = rootView;
    this.niceIcon = niceIcon;
    this.niceValue = niceValue;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ComboGiftNiceBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from the ids: niceIcon comes from niceIv, and niceValue comes from
      // niceValueTv.
      id = R.id.niceIv;
      ImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.niceValueTv;
      TextView niceValue = ViewBindings.findChildViewById(rootView, id);
      if (niceValue == null) {
        break missingId;
      }

      // The root is cast without a type check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after both children were already found.
      return new ComboGiftNiceBinding((ConstraintLayout) rootView, niceIcon, niceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ComboGiftNiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ComboGiftNiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; the explicit addView below is the
    // only attach step.
    View root = inflater.inflate(R.layout.layout_combo_gift_nice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
