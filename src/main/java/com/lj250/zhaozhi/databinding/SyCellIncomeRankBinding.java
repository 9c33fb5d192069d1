/*
 * Ties the sy_cell_income_rank layout to typed fields: a FrameLayout root, one AvatarView and four
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * and throws on the first one missing, so every field of a returned instance is set. An instance
 * keeps these same view references for as long as it is held.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class SyCellIncomeRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AvatarView for this layout. bind in the live cell binding looks up the same avatar_iv
   * id as a RoundedImageView, so the type depends on the layout being bound, not on the id.
   */
  @NonNull
  public final AvatarView avatarIv;

  /**
   * date and userId are plain TextViews, despite lacking the Tv suffix the other text fields
   * carry.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView realnameHintTv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userNameTv;

  private SyCellIncomeRankBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarIv,
      @NonNull TextView date, @NonNull TextView realnameHintTv, @NonNull TextView userId,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.date = date;
    this.realnameHintTv = realnameHintTv;
    this.userId = userId;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyCellIncomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyCellIncomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. The root is added to parent afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_cell_income_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyCellIncomeRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById returns null for an id that is not under rootView. This makes bind
      // usable as a check that a tree matches this layout's ids.
      id = R.id.avatar_iv;
      AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.realnameHintTv;
      TextView realnameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (realnameHintTv == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new SyCellIncomeRankBinding((FrameLayout) rootView, avatarIv, date, realnameHintTv,
          userId, userNameTv);
    }
    // For example, a missing user_id child leaves id at R.id.user_id, so the message names the
    // underscored id, not the field name userId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
