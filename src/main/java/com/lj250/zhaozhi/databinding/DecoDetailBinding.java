/*
 * Binds nine descendants of the sy_frg_my_deco_detail layout to typed public fields under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks each child up by id and builds the binding through the private constructor only if
 * all nine are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * binding only holds references and configures none of the views, the AnimView included.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DecoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The layout id avatar is shared with the avatar layout, but here it resolves to an AvatarView,
   * so the field type depends on the layout being bound.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout bottom;

  /**
   * Typed LinearLayout, not Button, so click handling uses plain View listeners.
   */
  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final LinearLayout contentGrp;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView liangImg;

  @NonNull
  public final TextView useTv;

  @NonNull
  public final AnimView vapPlayer;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private DecoDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AvatarView avatar,
      @NonNull FrameLayout bottom, @NonNull LinearLayout buyBtn,
      @NonNull LinearLayout contentGrp, @NonNull TextView itemDetail,
      @NonNull TextView itemName, @NonNull ImageView liangImg, @NonNull TextView useTv,
      @NonNull AnimView vapPlayer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottom = bottom;
    this.buyBtn = buyBtn;
    this.contentGrp = contentGrp;
    this.itemDetail = itemDetail;
    this.itemName = itemName;
    this.liangImg = liangImg;
    this.useTv = useTv;
    this.vapPlayer = vapPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sy_frg_my_deco_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The views are checked in the order of the fields, avatar through vapPlayer, and the first
    // failure ends the search. If both buy_btn and useTv are absent, only buy_btn is reported
    // because it is checked third.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      LinearLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.content_grp;
      LinearLayout contentGrp = ViewBindings.findChildViewById(rootView, id);
      if (contentGrp == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.liangImg;
      ImageView liangImg = ViewBindings.findChildViewById(rootView, id);
      if (liangImg == null) {
        break missingId;
      }

      id = R.id.useTv;
      TextView useTv = ViewBindings.findChildViewById(rootView, id);
      if (useTv == null) {
        break missingId;
      }

      // vapPlayer is the last lookup, so reaching the return means all nine ids resolved.
      id = R.id.vapPlayer;
      AnimView vapPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapPlayer == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new DecoDetailBinding((CoordinatorLayout) rootView, avatar, bottom, buyBtn,
          contentGrp, itemDetail, itemName, liangImg, useTv, vapPlayer);
    }
    // getResourceName turns the int left in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
