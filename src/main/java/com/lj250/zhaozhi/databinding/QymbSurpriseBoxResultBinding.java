/*
 * Binds the surprise-box result layout, rooted at a ConstraintLayout, to a close-button frame, a
 * gift image and a gift-name text. Callers either inflate through the static inflate methods,
 * which hand the tree to bind, or call bind on an existing view. In both cases the object exists
 * only once every view is found. The fields are final and set once, so a binding's views never
 * change.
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

public final class QymbSurpriseBoxResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftName;

  private QymbSurpriseBoxResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull ImageView giftImg, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.giftImg = giftImg;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QymbSurpriseBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QymbSurpriseBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is added by hand. Because of that, bind receives
    // the layout's own root rather than the parent, which inflating with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.qymb_surprise_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QymbSurpriseBoxResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in the order btn_close, gift_img, gift_name, so when several views are missing
    // only the first in that order is reported.
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      return new QymbSurpriseBoxResultBinding((ConstraintLayout) rootView, btnClose, giftImg,
          giftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never by
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
