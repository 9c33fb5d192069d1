/*
 * Binds the sy_fragment_my_live_item layout: a CardView root with three TextViews for the coin
 * value, date and time. Either inflate overload builds the tree and calls bind. bind looks the
 * views up in that order and throws naming the first one missing.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyLiveItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView coinValueText;

  @NonNull
  public final TextView liveDateText;

  @NonNull
  public final TextView liveTimeText;

  /**
   * Private so instances come only from bind, after all three lookups have succeeded.
   */
  private MyLiveItemBinding(@NonNull CardView root, @NonNull TextView coinValueText,
      @NonNull TextView liveDateText, @NonNull TextView liveTimeText) {
    this.root = root;
    this.coinValueText = coinValueText;
    this.liveDateText = liveDateText;
    this.liveTimeText = liveTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static MyLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_fragment_my_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLiveItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The order is coinValueTv, live_date, live_time. For example, with coinValueTv found and
    // live_date missing, id is R.id.live_date and live_time is never searched.
    missingId: {
      id = R.id.coinValueTv;
      TextView coinValueText = ViewBindings.findChildViewById(rootView, id);
      if (coinValueText == null) {
        break missingId;
      }

      id = R.id.live_date;
      TextView liveDateText = ViewBindings.findChildViewById(rootView, id);
      if (liveDateText == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTimeText = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeText == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView; another type raises ClassCastException here.
      return new MyLiveItemBinding((CardView) rootView, coinValueText, liveDateText, liveTimeText);
    }
    // Reached only by a break, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
