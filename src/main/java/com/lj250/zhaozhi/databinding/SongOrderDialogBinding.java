/*
 * Holds references to the views of the sy_client_order_song_dialog layout: a gift row (group,
 * icon, name and value texts), two TextView buttons, a RecyclerView list and a FrameLayout title
 * container. Either inflate overload reads the layout and passes its root to bind. bind resolves
 * all eight views by id in declaration order; the first missing one ends the lookup with a
 * NullPointerException that names it. Otherwise the private constructor stores the views in final
 * fields. Here title_grp is kept as a plain FrameLayout, not wrapped in TitleGroupBinding as in
 * CpActivityBinding.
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

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongOrderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout giftGrp;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView giftValueTv;

  @NonNull
  public final TextView orderListBtn;

  @NonNull
  public final TextView orderSongBtn;

  @NonNull
  public final RecyclerView orderSongList;

  /**
   * Found under R.id.title_grp; held as the bare FrameLayout, with no nested binding.
   */
  @NonNull
  public final FrameLayout titleGroup;

  private SongOrderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout giftGrp, @NonNull ImageView giftIconIv, @NonNull TextView giftNameTv,
      @NonNull TextView giftValueTv, @NonNull TextView orderListBtn,
      @NonNull TextView orderSongBtn, @NonNull RecyclerView orderSongList,
      @NonNull FrameLayout titleGroup) {
    this.rootView = rootView;
    this.giftGrp = giftGrp;
    this.giftIconIv = giftIconIv;
    this.giftNameTv = giftNameTv;
    this.giftValueTv = giftValueTv;
    this.orderListBtn = orderListBtn;
    this.orderSongBtn = orderSongBtn;
    this.orderSongList = orderSongList;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_client_order_song_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongOrderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.giftGrp;
      LinearLayout giftGrp = ViewBindings.findChildViewById(rootView, id);
      if (giftGrp == null) {
        break missingId;
      }

      id = R.id.giftIconIv;
      ImageView giftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIconIv == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.giftValueTv;
      TextView giftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (giftValueTv == null) {
        break missingId;
      }

      id = R.id.order_list_btn;
      TextView orderListBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderListBtn == null) {
        break missingId;
      }

      id = R.id.orderSongBtn;
      TextView orderSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderSongBtn == null) {
        break missingId;
      }

      id = R.id.orderSongList;
      // The list is returned as found; bind sets no adapter or layout manager on it.
      RecyclerView orderSongList = ViewBindings.findChildViewById(rootView, id);
      if (orderSongList == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view under this id is not a FrameLayout, this
      // assignment throws ClassCastException instead of reaching the missing-view path.
      id = R.id.title_grp;
      FrameLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SongOrderDialogBinding((ConstraintLayout) rootView, giftGrp, giftIconIv,
          giftNameTv, giftValueTv, orderListBtn, orderSongBtn, orderSongList, titleGroup);
    }
    // For example, if orderSongList is absent, id still holds R.id.orderSongList and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
