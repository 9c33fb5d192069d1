/*
 * Binds the sy_wishcard_vh layout, a ConstraintLayout root wrapping one LiveWishListCardView, and
 * exposes that card through the wishCard field. Both inflate paths end in bind, which throws a
 * NullPointerException when the card is absent instead of returning a binding with a null field.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LiveWishListCardView;

public final class WishCardVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveWishListCardView wishCard;

  private WishCardVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveWishListCardView wishCard) {
    this.rootView = rootView;
    this.wishCard = wishCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishCardVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishCardVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so the root stays the ConstraintLayout that bind
    // casts; attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sy_wishcard_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishCardVhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wishCard;
      LiveWishListCardView wishCard = ViewBindings.findChildViewById(rootView, id);
      if (wishCard == null) {
        break missingId;
      }

      return new WishCardVhBinding((ConstraintLayout) rootView, wishCard);
    }
    // Only R.id.wishCard can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
