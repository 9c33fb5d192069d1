/*
 * Binds a layout whose ConstraintLayout root holds one NoScrollViewPager for its content. inflate
 * builds the tree and passes it to bind. bind looks the pager up by id and returns a binding, or
 * throws if the pager is absent.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.bt.viewpager.NoScrollViewPager;
import com.lj250.zhaozhi.R;

public final class ShopDecoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ShopDecoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDecoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDecoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root view and not the parent is returned. Attaching
    // follows only when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_frg_shop_deco_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDecoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_content;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ShopDecoDetailBinding((ConstraintLayout) rootView, viewPager);
    }
    // Reached only when vp_content is missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
