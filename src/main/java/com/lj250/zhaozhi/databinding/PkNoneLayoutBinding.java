/*
 * Binds the sy_layout_pk_none layout. inflate creates the tree, and bind looks up eleven child
 * views by ID in a fixed order and, only if all are present, passes them with the ConstraintLayout
 * root to the private constructor. The fields are final and public, so callers read the views
 * directly after one bind and never look them up again. The first absent ID ends binding with a
 * NullPointerException naming that ID.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class PkNoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pkInviteTitle;

  @NonNull
  public final ImageView pkRuleBtn;

  /**
   * Filled from R.id.pkTitleGrp; the field name differs from the ID, so search the layout for
   * pkTitleGrp when editing.
   */
  @NonNull
  public final FrameLayout pkTitleGroup;

  @NonNull
  public final RelativeLayout smash2v2Btn;

  /**
   * Filled from R.id.smash2v2Iv; smash3v3Icon and smashIcon likewise come from smash3v3Iv and
   * smashIv.
   */
  @NonNull
  public final ImageView smash2v2Icon;

  @NonNull
  public final RelativeLayout smash3v3Btn;

  @NonNull
  public final ImageView smash3v3Icon;

  @NonNull
  public final RelativeLayout smashBtn;

  @NonNull
  public final TextView smashHint;

  @NonNull
  public final ImageView smashIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order must match the argument order in bind. Four ImageView, three TextView and
   * three RelativeLayout parameters share types, so a swap would still compile.
   */
  private PkNoneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pkInviteTitle,
      @NonNull ImageView pkRuleBtn, @NonNull FrameLayout pkTitleGroup,
      @NonNull RelativeLayout smash2v2Btn, @NonNull ImageView smash2v2Icon,
      @NonNull RelativeLayout smash3v3Btn, @NonNull ImageView smash3v3Icon,
      @NonNull RelativeLayout smashBtn, @NonNull TextView smashHint, @NonNull ImageView smashIcon,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.pkInviteTitle = pkInviteTitle;
    this.pkRuleBtn = pkRuleBtn;
    this.pkTitleGroup = pkTitleGroup;
    this.smash2v2Btn = smash2v2Btn;
    this.smash2v2Icon = smash2v2Icon;
    this.smash3v3Btn = smash3v3Btn;
    this.smash3v3Icon = smash3v3Icon;
    this.smashBtn = smashBtn;
    this.smashHint = smashHint;
    this.smashIcon = smashIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkNoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkNoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attaching happens below so that inflate returns
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.sy_layout_pk_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkNoneLayoutBinding bind(@NonNull View rootView) {
    // Break out at the first missing child view and report its ID.
    int id;
    missingId: {
      id = R.id.pk_invite_title;
      // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
      // view that was not found.
      TextView pkInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkInviteTitle == null) {
        break missingId;
      }

      id = R.id.pkRuleBtn;
      ImageView pkRuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkRuleBtn == null) {
        break missingId;
      }

      id = R.id.pkTitleGrp;
      FrameLayout pkTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (pkTitleGroup == null) {
        break missingId;
      }

      id = R.id.smash2v2Btn;
      RelativeLayout smash2v2Btn = ViewBindings.findChildViewById(rootView, id);
      if (smash2v2Btn == null) {
        break missingId;
      }

      id = R.id.smash2v2Iv;
      ImageView smash2v2Icon = ViewBindings.findChildViewById(rootView, id);
      if (smash2v2Icon == null) {
        break missingId;
      }

      id = R.id.smash3v3Btn;
      RelativeLayout smash3v3Btn = ViewBindings.findChildViewById(rootView, id);
      if (smash3v3Btn == null) {
        break missingId;
      }

      id = R.id.smash3v3Iv;
      ImageView smash3v3Icon = ViewBindings.findChildViewById(rootView, id);
      if (smash3v3Icon == null) {
        break missingId;
      }

      id = R.id.smashBtn;
      RelativeLayout smashBtn = ViewBindings.findChildViewById(rootView, id);
      if (smashBtn == null) {
        break missingId;
      }

      id = R.id.smashHint;
      TextView smashHint = ViewBindings.findChildViewById(rootView, id);
      if (smashHint == null) {
        break missingId;
      }

      id = R.id.smashIv;
      ImageView smashIcon = ViewBindings.findChildViewById(rootView, id);
      if (smashIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PkNoneLayoutBinding((ConstraintLayout) rootView, pkInviteTitle, pkRuleBtn,
          pkTitleGroup, smash2v2Btn, smash2v2Icon, smash3v3Btn, smash3v3Icon, smashBtn, smashHint,
          smashIcon, titleTv);
    }
    // Lookups run in declaration order, so with several views missing the message names the
    // earliest, e.g. pkRuleBtn when it and titleTv are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
