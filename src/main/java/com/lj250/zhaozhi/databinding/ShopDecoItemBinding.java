/*
 * Binds the sy_layout_shop_deco item, a ConstraintLayout root holding a name text, two value texts
 * and an icon. Both inflate overloads lead to bind. bind looks up the four children by id in order
 * and either returns a full binding or throws naming the first missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopDecoItemBinding implements ViewBinding {
  /**
   * Assigned by casting the root given to bind, so that root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView decoNameTv;

  @NonNull
  public final TextView decoValue;

  @NonNull
  public final TextView decoValueVip;

  @NonNull
  public final ImageView iconIv;

  private ShopDecoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView decoNameTv,
      @NonNull TextView decoValue, @NonNull TextView decoValueVip, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.decoNameTv = decoNameTv;
    this.decoValue = decoValue;
    this.decoValueVip = decoValueVip;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDecoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDecoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is the item itself rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.sy_layout_shop_deco, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDecoItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      // Lookups run decoNameTv, decoValue, decoValueVip, then iconIv. If both value views are
      // missing, the error names decoValue, because the search stops at the first null.
      id = R.id.decoNameTv;
      TextView decoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (decoNameTv == null) {
        break missingId;
      }

      id = R.id.decoValue;
      TextView decoValue = ViewBindings.findChildViewById(rootView, id);
      if (decoValue == null) {
        break missingId;
      }

      id = R.id.decoValueVip;
      TextView decoValueVip = ViewBindings.findChildViewById(rootView, id);
      if (decoValueVip == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // All four children were found to get here; the root cast still throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ShopDecoItemBinding((ConstraintLayout) rootView, decoNameTv, decoValue,
          decoValueVip, iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
