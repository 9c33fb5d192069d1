/*
 * Holds direct references to the views of the sy_activity_cp layout: two AvatarView and
 * LinearLayout pairs, two name TextViews, a heart ImageView, an unbind Button and a nested title
 * group that has its own binding. Either inflate overload reads the layout and hands its root to
 * bind. bind looks up every view by id in a fixed order and throws on the first one absent;
 * otherwise it passes them all to the private constructor, which stores them in final fields.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarLeft;

  @NonNull
  public final LinearLayout avatarLeftGroup;

  @NonNull
  public final AvatarView avatarRight;

  @NonNull
  public final LinearLayout avatarRightGroup;

  @NonNull
  public final ImageView heartIv;

  @NonNull
  public final TextView nameLeft;

  @NonNull
  public final TextView nameRight;

  /**
   * A nested binding rather than a View; bind creates it by passing the title_grp view to
   * TitleGroupBinding.bind.
   */
  @NonNull
  public final TitleGroupBinding titleGroup;

  @NonNull
  public final Button unbindCp;

  private CpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarLeft,
      @NonNull LinearLayout avatarLeftGroup, @NonNull AvatarView avatarRight,
      @NonNull LinearLayout avatarRightGroup, @NonNull ImageView heartIv,
      @NonNull TextView nameLeft, @NonNull TextView nameRight, @NonNull TitleGroupBinding titleGroup,
      @NonNull Button unbindCp) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarLeftGroup = avatarLeftGroup;
    this.avatarRight = avatarRight;
    this.avatarRightGroup = avatarRightGroup;
    this.heartIv = heartIv;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.titleGroup = titleGroup;
    this.unbindCp = unbindCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sy_activity_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root already sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static CpActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so an id carried by the root view itself
      // is not found.
      id = R.id.avatarLeft;
      AvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatarLeftG;
      LinearLayout avatarLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftGroup == null) {
        break missingId;
      }

      id = R.id.avatarRight;
      AvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.avatarRightG;
      LinearLayout avatarRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightGroup == null) {
        break missingId;
      }

      id = R.id.heartIv;
      ImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.name_left;
      TextView nameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.name_right;
      TextView nameRight = ViewBindings.findChildViewById(rootView, id);
      if (nameRight == null) {
        break missingId;
      }

      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // TitleGroupBinding.bind runs before unbindCp is checked, so its own missing views throw
      // first; if unbindCp is then missing, the title binding is discarded.
      TitleGroupBinding titleGroup = TitleGroupBinding.bind(titleGrp);

      id = R.id.unbindCp;
      Button unbindCp = ViewBindings.findChildViewById(rootView, id);
      if (unbindCp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CpActivityBinding((ConstraintLayout) rootView, avatarLeft, avatarLeftGroup,
          avatarRight, avatarRightGroup, heartIv, nameLeft, nameRight, titleGroup, unbindCp);
    }
    // id still holds the last id tried. For example, if heartIv is absent, the lookup stops after
    // R.id.heartIv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
