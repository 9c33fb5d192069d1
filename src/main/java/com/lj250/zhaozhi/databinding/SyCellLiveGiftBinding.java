/*
 * Binds one gift cell layout: a FrameLayout root holding a combo overlay view, a content
 * ConstraintLayout, and the gift's icon, mark, name, count, price and send button. The two inflate
 * overloads funnel into bind, which checks the eight children one after another and constructs the
 * binding only when all eight exist. The constructor is private, so every instance comes from
 * bind. Each public field is therefore a non-null view from the same inflated tree. A caller
 * holding an existing root can call bind instead of inflating again.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.GiftComboOverlayView;

public final class SyCellLiveGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById is generic, so a view with this ID but of another class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final GiftComboOverlayView comboOverlay;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftMark;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView sendBtn;

  private SyCellLiveGiftBinding(@NonNull FrameLayout rootView,
      @NonNull GiftComboOverlayView comboOverlay, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView giftIcon, @NonNull TextView giftMark, @NonNull TextView giftName,
      @NonNull TextView giftNum, @NonNull TextView giftPrice, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.comboOverlay = comboOverlay;
    this.contentLayout = contentLayout;
    this.giftIcon = giftIcon;
    this.giftMark = giftMark;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.giftPrice = giftPrice;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyCellLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for when there is no container; it is the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyCellLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_cell_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyCellLiveGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The check order affects only which ID is reported: comboOverlay is checked first and sendBtn
    // last.
    missingId: {
      id = R.id.comboOverlay;
      GiftComboOverlayView comboOverlay = ViewBindings.findChildViewById(rootView, id);
      if (comboOverlay == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Some field names drop the suffixes of their IDs: giftIconIV becomes giftIcon, giftNameTv
      // becomes giftName and giftPriceTv becomes giftPrice.
      id = R.id.giftIconIV;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftMark;
      TextView giftMark = ViewBindings.findChildViewById(rootView, id);
      if (giftMark == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.giftPriceTv;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new SyCellLiveGiftBinding((FrameLayout) rootView, comboOverlay, contentLayout,
          giftIcon, giftMark, giftName, giftNum, giftPrice, sendBtn);
    }
    // Example: if only giftMark is absent, the first three lookups succeed and id is left at
    // R.id.giftMark. The thrown message then names that ID's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
