/*
 * Holds typed references to the five views of the sy_dialog_check_wishlist layout under its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks each view
 * up in a fixed order and stops at the first one absent, so a binding exists only when all five
 * were found. The fields are final and set once in the private constructor, so a binding always
 * points at the tree it was built from.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckWishlistBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout btnGroup;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final LinearLayout wishCardsGroup;

  @androidx.annotation.NonNull
  public final TextView wishDesc;

  @androidx.annotation.NonNull
  public final RecyclerView wishList;

  /**
   * Arguments are positional, and two pairs share a type (two LinearLayouts, two TextViews).
   * Swapping either pair in the call at the end of bind would still compile but would bind the
   * wrong views.
   */
  private CheckWishlistBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout btnGroup, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull LinearLayout wishCardsGroup, @androidx.annotation.NonNull TextView wishDesc,
      @androidx.annotation.NonNull RecyclerView wishList) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.title = title;
    this.wishCardsGroup = wishCardsGroup;
    this.wishDesc = wishDesc;
    this.wishList = wishList;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CheckWishlistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CheckWishlistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_dialog_check_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CheckWishlistBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGroup;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field is named wishCardsGroup, but the layout id is wishCardsGrp; search the layout by
      // the id.
      id = R.id.wishCardsGrp;
      LinearLayout wishCardsGroup = ViewBindings.findChildViewById(rootView, id);
      if (wishCardsGroup == null) {
        break missingId;
      }

      id = R.id.wish_desc;
      TextView wishDesc = ViewBindings.findChildViewById(rootView, id);
      if (wishDesc == null) {
        break missingId;
      }

      id = R.id.wishList;
      RecyclerView wishList = ViewBindings.findChildViewById(rootView, id);
      if (wishList == null) {
        break missingId;
      }

      return new CheckWishlistBinding((ConstraintLayout) rootView, btnGroup, title, wishCardsGroup,
          wishDesc, wishList);
    }
    // The lookups stop at the first miss, so if both title and wishList were absent, id still
    // holds R.id.title and only title is named. getResourceName gives the full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
