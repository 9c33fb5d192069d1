/*
 * Wraps the dialog_live_lucky_exchange layout, whose root is a LinearLayout, and exposes its
 * button bar, two buttons and two RecyclerViews as typed fields. Both inflate overloads end in
 * bind, and a root that is already inflated can be passed to bind directly. bind resolves every
 * child once and then either returns a fully populated instance or throws. The fields are final
 * and only the private constructor sets them, so a returned instance never holds a null view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveLuckyExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnGroup;

  @NonNull
  public final Button buyGiftButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final RecyclerView propList;

  private LiveLuckyExchangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnGroup, @NonNull Button buyGiftButton, @NonNull Button closeButton,
      @NonNull RecyclerView giftList, @NonNull RecyclerView propList) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.buyGiftButton = buyGiftButton;
    this.closeButton = closeButton;
    this.giftList = giftList;
    this.propList = propList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLuckyExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLuckyExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are resolved against it. Attaching
    // always waits for the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_lucky_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLuckyExchangeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnGrp;
      RelativeLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.buyGiftBtn;
      Button buyGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.propList;
      RecyclerView propList = ViewBindings.findChildViewById(rootView, id);
      if (propList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the root is a LinearLayout
      // and throws ClassCastException for any other type.
      return new LiveLuckyExchangeDialogBinding((LinearLayout) rootView, btnGroup, buyGiftButton,
          closeButton, giftList, propList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
