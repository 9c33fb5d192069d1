/*
 * Binds a card layout rooted in a LinearLayout to nine views: two ImageViews, a CheckBox, two
 * LinearLayouts, an AvatarListView and three TextViews. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each id in field order and throws naming the first one
 * absent; otherwise it builds the instance through the private constructor.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.AvatarListView;

public final class WishListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView addWishListBtn;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Its id is empty_grp, the only id in this binding with an underscore, so the field name does
   * not match the id spelling.
   */
  @NonNull
  public final LinearLayout emptyGrp;

  @NonNull
  public final AvatarListView userAvatarList;

  @NonNull
  public final LinearLayout wishItemGrp;

  @NonNull
  public final TextView wishItemName;

  @NonNull
  public final TextView wishItemValue;

  @NonNull
  public final TextView wishStatusTv;

  /**
   * Note the lowercase l in wishlistIcon against addWishListBtn; each name matches its own id
   * exactly.
   */
  @NonNull
  public final ImageView wishlistIcon;

  /**
   * The three TextView parameters sit side by side, so swapping two in the call in bind would
   * compile and put views in the wrong fields; keep both lists in the same order.
   */
  private WishListCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView addWishListBtn,
      @NonNull CheckBox checkbox, @NonNull LinearLayout emptyGrp,
      @NonNull AvatarListView userAvatarList, @NonNull LinearLayout wishItemGrp,
      @NonNull TextView wishItemName, @NonNull TextView wishItemValue,
      @NonNull TextView wishStatusTv, @NonNull ImageView wishlistIcon) {
    this.rootLayout = rootLayout;
    this.addWishListBtn = addWishListBtn;
    this.checkbox = checkbox;
    this.emptyGrp = emptyGrp;
    this.userAvatarList = userAvatarList;
    this.wishItemGrp = wishItemGrp;
    this.wishItemName = wishItemName;
    this.wishItemValue = wishItemValue;
    this.wishStatusTv = wishStatusTv;
    this.wishlistIcon = wishlistIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WishListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the flag alone decides attachment, so true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_view_wish_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // With both checkbox and wishStatusTv absent, the second lookup breaks first, so the message
    // names checkbox and the remaining seven lookups never run.
    missingId: {
      id = R.id.addWishListBtn;
      ImageView addWishListBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWishListBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.empty_grp;
      LinearLayout emptyGrp = ViewBindings.findChildViewById(rootView, id);
      if (emptyGrp == null) {
        break missingId;
      }

      id = R.id.userAvatarList;
      AvatarListView userAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarList == null) {
        break missingId;
      }

      id = R.id.wishItemGrp;
      LinearLayout wishItemGrp = ViewBindings.findChildViewById(rootView, id);
      if (wishItemGrp == null) {
        break missingId;
      }

      id = R.id.wishItemName;
      TextView wishItemName = ViewBindings.findChildViewById(rootView, id);
      if (wishItemName == null) {
        break missingId;
      }

      id = R.id.wishItemValue;
      TextView wishItemValue = ViewBindings.findChildViewById(rootView, id);
      if (wishItemValue == null) {
        break missingId;
      }

      id = R.id.wishStatusTv;
      TextView wishStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wishStatusTv == null) {
        break missingId;
      }

      id = R.id.wishlistIcon;
      ImageView wishlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishlistIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root of a type other than LinearLayout
      // throws ClassCastException on this cast.
      return new WishListCardBinding((LinearLayout) rootView, addWishListBtn, checkbox, emptyGrp,
          userAvatarList, wishItemGrp, wishItemName, wishItemValue, wishStatusTv, wishlistIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
