/*
 * Binds one invite-to-mic list item layout to six typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds each child in order and
 * creates the instance only when all six exist; otherwise it throws with the first missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class InviteMicUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyStatusTv;

  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView userInfoTv;

  @NonNull
  public final TextView userNameTv;

  private InviteMicUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyStatusTv, @NonNull TextView diamondTv, @NonNull TextView inviteBtn,
      @NonNull AvatarView userAvatar, @NonNull TextView userInfoTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.applyStatusTv = applyStatusTv;
    this.diamondTv = diamondTv;
    this.inviteBtn = inviteBtn;
    this.userAvatar = userAvatar;
    this.userInfoTv = userInfoTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMicUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteMicUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches separately below, so parent must be non-null
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_invite_mic_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteMicUserItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view and stops at the first one that is missing.
    int id;
    // When any lookup returns null, control leaves this block with id still holding the id that
    // failed; for example, it holds R.id.inviteBtn if that view is missing.
    missingId: {
      id = R.id.applyStatusTv;
      TextView applyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (applyStatusTv == null) {
        break missingId;
      }

      id = R.id.diamondTv;
      TextView diamondTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondTv == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      TextView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The resource id is spelled userInfoTV, while the field is userInfoTv.
      id = R.id.userInfoTV;
      TextView userInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new InviteMicUserItemBinding((ConstraintLayout) rootView, applyStatusTv, diamondTv,
          inviteBtn, userAvatar, userInfoTv, userNameTv);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
