/*
 * Binds the inflated qymb_item_pool layout, rooted at a ConstraintLayout, to its four required
 * child views. inflate creates the tree and passes the root to bind, which looks up each child
 * once and either returns a binding with all fields set or throws, naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class QymbItemPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coinGroup;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemName;

  private QymbItemPoolBinding(@NonNull ConstraintLayout rootParam,
      @NonNull LinearLayout coinGroupParam, @NonNull ImageView coinImgParam, @NonNull ImageView imgParam,
      @NonNull TextView itemNameParam) {
    rootView = rootParam;
    coinGroup = coinGroupParam;
    coinImg = coinImgParam;
    img = imgParam;
    itemName = itemNameParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QymbItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QymbItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that bind receives the layout root, not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qymb_item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QymbItemPoolBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A missing view breaks out with id at its ID; e.g. with img absent, coin_group and coin_img
    // pass and the exception names img.
    missingId: {
      id = R.id.coin_group;
      LinearLayout coinGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinGroup == null) {
        break missingId;
      }

      id = R.id.coin_img;
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new QymbItemPoolBinding((ConstraintLayout) rootView, coinGroup, coinImg, img,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
