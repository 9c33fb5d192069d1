/*
 * Binds the sy_frg_invite_friends layout, whose root is a LinearLayout, to typed fields for its
 * invite-code group, text views, images and buttons. inflate creates the tree and passes it to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find; otherwise it builds the binding. The title bar is held not as a View
 * but as a TitleGroupBinding, made by TitleGroupBinding.bind from the view with id title_grp.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class InviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id inviteCodeGrp.
   */
  @NonNull
  public final ConstraintLayout inviteCodeGroup;

  @NonNull
  public final TextView inviteCodeTv;

  /**
   * Filled from the view with id invite_img.
   */
  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Filled from the view with id textView2.
   */
  @NonNull
  public final TextView inviteTipTv;

  /**
   * Holds the nested binding for the title_grp view rather than the view itself.
   */
  @NonNull
  public final TitleGroupBinding titleGroup;

  private InviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout inviteCodeGroup, @NonNull TextView inviteCodeTv,
      @NonNull ImageView inviteImg, @NonNull ImageView qrCode, @NonNull TextView saveBtn,
      @NonNull TextView shareBtn, @NonNull TextView inviteTipTv,
      @NonNull TitleGroupBinding titleGroup) {
    this.rootView = rootView;
    this.inviteCodeGroup = inviteCodeGroup;
    this.inviteCodeTv = inviteCodeTv;
    this.inviteImg = inviteImg;
    this.qrCode = qrCode;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.inviteTipTv = inviteTipTv;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own LinearLayout instead of parent; a non-null parent
    // still supplies layout params. attachToParent true requires a non-null parent, because the
    // view is then added with addView.
    View root = inflater.inflate(R.layout.sy_frg_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is inviteCodeGrp, inviteCodeTv, invite_img, qrCode, saveBtn, shareBtn,
    // textView2, title_grp, and the first miss stops it.
    missingId: {
      id = R.id.inviteCodeGrp;
      ConstraintLayout inviteCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeGroup == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.invite_img;
      ImageView inviteImg = ViewBindings.findChildViewById(rootView, id);
      if (inviteImg == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView inviteTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipTv == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Looked up as a plain View because it is handed to TitleGroupBinding.bind. This lookup
      // comes last, so a missing title_grp is reported only after every other view was found.
      View titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }
      TitleGroupBinding binding_titleGroup = TitleGroupBinding.bind(titleGroup);

      // The root cast needs the layout's root to be a LinearLayout, or it fails with
      // ClassCastException.
      return new InviteFriendsBinding((LinearLayout) rootView, inviteCodeGroup, inviteCodeTv,
          inviteImg, qrCode, saveBtn, shareBtn, inviteTipTv, binding_titleGroup);
    }
    // Reached only through a break, so id is the first view not found. Its resource name is placed
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
