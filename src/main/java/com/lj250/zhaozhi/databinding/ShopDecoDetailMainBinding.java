/*
 * Binds the views of the shop item detail layout into one object with a field for each required
 * child. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up each child by id in order and constructs the object only once all of them are present;
 * otherwise it throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.tencent.qgame.animplayer.AnimView;

public final class ShopDecoDetailMainBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final LinearLayout contentGrp;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView liangImg;

  @NonNull
  public final FrameLayout selectSendFrdBtn;

  @NonNull
  public final TextView sendToTv;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only the
   * View API for it.
   */
  @NonNull
  public final View slash;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final AnimView vapPlayer;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ShopDecoDetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull FrameLayout bottom, @NonNull LinearLayout buyBtn,
      @NonNull TextView buyPrice, @NonNull LinearLayout contentGrp, @NonNull TextView itemDetail,
      @NonNull TextView itemName, @NonNull ImageView liangImg,
      @NonNull FrameLayout selectSendFrdBtn, @NonNull TextView sendToTv, @NonNull View slash,
      @NonNull RecyclerView timeList, @NonNull AnimView vapPlayer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottom = bottom;
    this.buyBtn = buyBtn;
    this.buyPrice = buyPrice;
    this.contentGrp = contentGrp;
    this.itemDetail = itemDetail;
    this.itemName = itemName;
    this.liangImg = liangImg;
    this.selectSendFrdBtn = selectSendFrdBtn;
    this.sendToTv = sendToTv;
    this.slash = slash;
    this.timeList = timeList;
    this.vapPlayer = vapPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDecoDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDecoDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself instead of parent;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.sy_frg_shop_deco_detail_main, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup here is for a single view rather than an included layout. The only failures are a
   * missing id, reported as NullPointerException, or a root that is not a ConstraintLayout, which
   * fails the cast below with ClassCastException.
   */
  @NonNull
  public static ShopDecoDetailMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // When a break leaves this block, id still holds the failing lookup's id. For example, a
    // layout without item_name reaches the throw with id set to R.id.item_name, after avatar
    // through item_detail were all found.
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

      id = R.id.buy_price;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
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

      id = R.id.selectSendFrdBtn;
      FrameLayout selectSendFrdBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectSendFrdBtn == null) {
        break missingId;
      }

      id = R.id.sendToTv;
      TextView sendToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToTv == null) {
        break missingId;
      }

      id = R.id.slash;
      View slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.timeList;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.vapPlayer;
      AnimView vapPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapPlayer == null) {
        break missingId;
      }

      return new ShopDecoDetailMainBinding((ConstraintLayout) rootView, avatar, bottom, buyBtn,
          buyPrice, contentGrp, itemDetail, itemName, liangImg, selectSendFrdBtn, sendToTv, slash,
          timeList, vapPlayer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
