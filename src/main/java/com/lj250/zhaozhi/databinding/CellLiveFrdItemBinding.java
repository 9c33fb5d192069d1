/*
 * Ties the cell_live_frd_item layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind, which looks up thirteen child views by id and hands
 * them, with the CardView root, to the private constructor. Callers can either inflate a fresh
 * tree, optionally adding it to a parent, or pass an already inflated tree to bind; both paths end
 * in the same lookups. bind throws before the constructor runs if any child is missing, so an
 * instance never holds a null field. Code that fills the cell reads each view straight from the
 * public final fields instead of searching the tree again.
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
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CellLiveFrdItemBinding implements ViewBinding {
  /**
   * Holds the root that bind received. It is exposed only through getRoot, whose return type is
   * narrowed from View to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView anchorNameTv;

  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final ImageView liveCoverIv;

  @NonNull
  public final ConstraintLayout liveGroup;

  @NonNull
  public final ImageView liveTypeIv;

  /**
   * A ComposeView, so the caller gives it Compose content instead of declaring child views for it
   * in the layout.
   */
  @NonNull
  public final ComposeView liveUserList;

  @NonNull
  public final FrameLayout liveUserListGrp;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout typeGroup;

  @NonNull
  public final TextView userNumTv;

  private CellLiveFrdItemBinding(@NonNull CardView rootView, @NonNull TextView anchorNameTv,
      @NonNull RoundedImageView avatarIv, @NonNull AvatarView avatarView,
      @NonNull FrameLayout clickArea, @NonNull ImageView hotIv, @NonNull ImageView liveCoverIv,
      @NonNull ConstraintLayout liveGroup, @NonNull ImageView liveTypeIv,
      @NonNull ComposeView liveUserList, @NonNull FrameLayout liveUserListGrp,
      @NonNull TextView titleTv, @NonNull LinearLayout typeGroup, @NonNull TextView userNumTv) {
    this.rootView = rootView;
    this.anchorNameTv = anchorNameTv;
    this.avatarIv = avatarIv;
    this.avatarView = avatarView;
    this.clickArea = clickArea;
    this.hotIv = hotIv;
    this.liveCoverIv = liveCoverIv;
    this.liveGroup = liveGroup;
    this.liveTypeIv = liveTypeIv;
    this.liveUserList = liveUserList;
    this.liveUserListGrp = liveUserListGrp;
    this.titleTv = titleTv;
    this.typeGroup = typeGroup;
    this.userNumTv = userNumTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLiveFrdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The layout's root therefore gets no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLiveFrdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. LayoutInflater then returns the layout's own
    // root rather than parent, while still using parent to build the root's LayoutParams; the
    // attach happens by hand on the next lines.
    View root = inflater.inflate(R.layout.cell_live_frd_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding. If a child turns out to be missing, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CellLiveFrdItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the resource id
    // that was just tried. Only a complete set of children reaches the return inside the block.
    missingId: {
      id = R.id.anchor_name_tv;
      // findChildViewById searches below rootView's children and does not test rootView itself, so
      // each of these ids must sit on a descendant.
      TextView anchorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      RoundedImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clickArea;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.hotIv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.live_cover_iv;
      ImageView liveCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverIv == null) {
        break missingId;
      }

      id = R.id.live_group;
      ConstraintLayout liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveTypeIv;
      ImageView liveTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeIv == null) {
        break missingId;
      }

      id = R.id.liveUserList;
      ComposeView liveUserList = ViewBindings.findChildViewById(rootView, id);
      if (liveUserList == null) {
        break missingId;
      }

      id = R.id.liveUserListGrp;
      FrameLayout liveUserListGrp = ViewBindings.findChildViewById(rootView, id);
      if (liveUserListGrp == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_group;
      LinearLayout typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.userNumTv;
      TextView userNumTv = ViewBindings.findChildViewById(rootView, id);
      if (userNumTv == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a CardView throws
      // ClassCastException here, even after every child was found.
      return new CellLiveFrdItemBinding((CardView) rootView, anchorNameTv, avatarIv, avatarView,
          clickArea, hotIv, liveCoverIv, liveGroup, liveTypeIv, liveUserList, liveUserListGrp,
          titleTv, typeGroup, userNumTv);
    }
    // Reached only through a break. For example, if live_group is absent, id was last set to
    // R.id.live_group, so the message ends with an entry name of the form package:id/live_group,
    // and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
