/*
 * Gives typed access to sixteen child views of layout sy_dialog_send_gift under a ConstraintLayout
 * root, among them text views, image views, layout groups, a MagicIndicator, a RecyclerView and a
 * ViewPager. The inflate overloads create the tree from that layout and pass its root to bind.
 * bind looks up every child in a fixed order and builds the binding only when all are present.
 * Otherwise it throws for the first id it did not find. Callers reach the views through the public
 * final fields and the root through getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, since the constructor is private; all fields are set once from
 * bind's lookups.
 */
public final class SendGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGroup;

  /**
   * Typed as plain View, so whatever view class carries the divider id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout giftBtnGrp;

  /**
   * A MagicIndicator from the net.lucode.hackware library; any setup of it is left to callers.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView luckyGiftBtn;

  @NonNull
  public final TextView myCoinTv;

  @NonNull
  public final LinearLayout sendAllGrp;

  @NonNull
  public final ImageView sendAllIv;

  @NonNull
  public final FrameLayout sendToAllBtn;

  @NonNull
  public final ImageView sendToAllIv;

  @NonNull
  public final TextView sendToAllTv;

  @NonNull
  public final TextView stickerGiftBtn;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final TextView topupBtn;

  /**
   * Only the view is bound; an adapter and layout manager must be attached elsewhere before it
   * shows rows.
   */
  @NonNull
  public final RecyclerView userList;

  /**
   * A ViewPager with no adapter set here; pages must be supplied by the caller.
   */
  @NonNull
  public final ViewPager vpContent;

  private SendGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnGroup,
      @NonNull View divider, @NonNull LinearLayout giftBtnGrp, @NonNull MagicIndicator indicator,
      @NonNull TextView luckyGiftBtn, @NonNull TextView myCoinTv,
      @NonNull LinearLayout sendAllGrp, @NonNull ImageView sendAllIv,
      @NonNull FrameLayout sendToAllBtn, @NonNull ImageView sendToAllIv,
      @NonNull TextView sendToAllTv, @NonNull TextView stickerGiftBtn, @NonNull TextView toTitle,
      @NonNull TextView topupBtn, @NonNull RecyclerView userList, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.divider = divider;
    this.giftBtnGrp = giftBtnGrp;
    this.indicator = indicator;
    this.luckyGiftBtn = luckyGiftBtn;
    this.myCoinTv = myCoinTv;
    this.sendAllGrp = sendAllGrp;
    this.sendAllIv = sendAllIv;
    this.sendToAllBtn = sendToAllBtn;
    this.sendToAllIv = sendToAllIv;
    this.sendToAllTv = sendToAllTv;
    this.stickerGiftBtn = stickerGiftBtn;
    this.toTitle = toTitle;
    this.topupBtn = topupBtn;
    this.userList = userList;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, to be placed by the caller, such
    // as a dialog setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when the caller wants attachment keeps bind operating on
    // the layout's own root view; if attached through the inflater, the parent would be returned
    // instead.
    View root = inflater.inflate(R.layout.sy_dialog_send_gift, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id names the missing view.
    int id;
    // Lookups run in field order, so with several ids missing only the first is reported. For
    // example, if btnGroup and vpContent are both absent, the message names btnGroup.
    missingId: {
      id = R.id.btnGroup;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // The lookup searches beneath rootView; the variable's declared type decides the unchecked
      // cast of the result.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.giftBtnGrp;
      LinearLayout giftBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnGrp == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view with this id of another class would fail with ClassCastException here, not with the
      // missing-view exception.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.luckyGiftBtn;
      TextView luckyGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftBtn == null) {
        break missingId;
      }

      id = R.id.myCoinTv;
      TextView myCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (myCoinTv == null) {
        break missingId;
      }

      id = R.id.sendAllGrp;
      LinearLayout sendAllGrp = ViewBindings.findChildViewById(rootView, id);
      if (sendAllGrp == null) {
        break missingId;
      }

      id = R.id.sendAllIv;
      ImageView sendAllIv = ViewBindings.findChildViewById(rootView, id);
      if (sendAllIv == null) {
        break missingId;
      }

      id = R.id.sendToAllBtn;
      FrameLayout sendToAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendToAllBtn == null) {
        break missingId;
      }

      id = R.id.sendToAllIv;
      ImageView sendToAllIv = ViewBindings.findChildViewById(rootView, id);
      if (sendToAllIv == null) {
        break missingId;
      }

      id = R.id.sendToAllTv;
      TextView sendToAllTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToAllTv == null) {
        break missingId;
      }

      id = R.id.stickerGiftBtn;
      TextView stickerGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerGiftBtn == null) {
        break missingId;
      }

      id = R.id.toTitle;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.topupBtn;
      TextView topupBtn = ViewBindings.findChildViewById(rootView, id);
      if (topupBtn == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout; a different root class
      // throws ClassCastException.
      return new SendGiftDialogBinding((ConstraintLayout) rootView, btnGroup, divider, giftBtnGrp,
          indicator, luckyGiftBtn, myCoinTv, sendAllGrp, sendAllIv, sendToAllBtn, sendToAllIv,
          sendToAllTv, stickerGiftBtn, toTitle, topupBtn, userList, vpContent);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
