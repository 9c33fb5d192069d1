/*
 * Connects the sy_item_purchase_vip layout, a LinearLayout root with three TextViews, to typed
 * fields. The inflate overloads inflate the layout detached, add it to the parent only on request,
 * then delegate to bind. bind resolves each TextView by id. The object is built only when all
 * three are found, and one missing view makes bind throw instead of returning a partly filled
 * binding.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SyItemPurchaseVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView infoLength;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoPrice;

  private SyItemPurchaseVipBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView infoLength, @NonNull TextView infoName, @NonNull TextView infoPrice) {
    this.rootLayout = rootLayout;
    this.infoLength = infoLength;
    this.infoName = infoName;
    this.infoPrice = infoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SyItemPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyItemPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the item root; when attaching is asked for, the
    // explicit addView below does it.
    View root = inflater.inflate(R.layout.sy_item_purchase_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyItemPurchaseVipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The views are checked in order info_length, info_name, info_price. For example, if info_name
    // is absent, id still holds R.id.info_name when the block is left, and the message reports
    // that name even if info_price is also absent.
    missingId: {
      id = R.id.info_length;
      TextView infoLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLength == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_price;
      TextView infoPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new SyItemPurchaseVipBinding((LinearLayout) rootView, infoLength, infoName, infoPrice);
    }
    // getResourceName turns the numeric id into its resource name, and throws if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
