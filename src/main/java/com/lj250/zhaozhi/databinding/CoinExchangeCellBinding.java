/*
 * Binds the views of the sy_cell_exchange_coin layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which looks up five child ids
 * in turn. It either builds the instance or throws, naming the first id it could not find. The
 * root must be a LinearLayout, or the cast in bind fails. All fields are set once in the private
 * constructor and never change.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class CoinExchangeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id coinValueTv, not by its own name; in the same way price is found by priceTv.
   */
  @NonNull
  public final TextView coinValue;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remark;

  private CoinExchangeCellBinding(@NonNull LinearLayout rootView, @NonNull TextView coinValue,
      @NonNull RelativeLayout content, @NonNull ImageView icon, @NonNull TextView price,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.coinValue = coinValue;
    this.content = content;
    this.icon = icon;
    this.price = price;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinExchangeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a parent itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinExchangeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout's own root, which is
    // what bind needs, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.sy_cell_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinExchangeCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coinValueTv;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new CoinExchangeCellBinding((LinearLayout) rootView, coinValue, content, icon, price,
          remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
