/*
 * Binds the combo button layout, a LinearLayout root with a coin-value text, a gift icon and a
 * progress bar. The inflate methods create the tree and delegate to bind. bind confirms all three
 * children by ID before constructing the binding, so callers never receive a partly filled object.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SyLayoutComboButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinValue;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Found by ID giftProgress; a view of another class with that ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar giftProgress;

  private SyLayoutComboButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView coinValue,
      @NonNull ImageView giftIcon, @NonNull ProgressBar giftProgress) {
    this.rootView = rootView;
    this.coinValue = coinValue;
    this.giftIcon = giftIcon;
    this.giftProgress = giftProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyLayoutComboButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyLayoutComboButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so the root passed to bind is the
    // layout's own.
    View root = inflater.inflate(R.layout.sy_layout_combo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyLayoutComboButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // coin_value is checked first, then giftIv, then giftProgress. The first absent one in that
      // order is the one reported.
      id = R.id.coin_value;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftProgress;
      ProgressBar giftProgress = ViewBindings.findChildViewById(rootView, id);
      if (giftProgress == null) {
        break missingId;
      }

      return new SyLayoutComboButtonBinding((LinearLayout) rootView, coinValue, giftIcon,
          giftProgress);
    }
    // For a missing giftIv, the message becomes "Missing required view with ID: " followed by its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
