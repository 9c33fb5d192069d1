/*
 * Binds the sy_dialog_select_wishlist layout: a ConstraintLayout root with a button group, a
 * RecyclerView and two TextViews. The inflate overloads create the view tree and always end in
 * bind. bind checks four ids in a fixed order and returns an instance only when all are found. The
 * first absent id is kept for a NullPointerException message.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class WishlistDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wishDescText;

  private WishlistDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull RecyclerView itemList,
      @NonNull TextView titleText, @NonNull TextView wishDescText) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.itemList = itemList;
    this.titleText = titleText;
    this.wishDescText = wishDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so bind always gets the layout's own
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sy_dialog_select_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw with id still holding the failed lookup.
    // Checks go btnGroup, list, title, wish_desc. For example, if list and wish_desc are both
    // absent, the message names list.
    missingId: {
      id = R.id.btnGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // title is looked up only within this root, so a view with the same id in another layout
      // does not clash with it.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wish_desc;
      TextView wishDescText = ViewBindings.findChildViewById(rootView, id);
      if (wishDescText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new WishlistDialogBinding((ConstraintLayout) rootView, buttonGroup, itemList,
          titleText, wishDescText);
    }
    // getResourceName gives the package:id/name text, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
