/*
 * Binds the sy_pk_invite_item layout, whose root is a RelativeLayout, to an AvatarView and three
 * TextViews. bind looks up avatarView, genderAgeTv, inviteBtn and userNameTv in that order and
 * throws a NullPointerException naming the first one missing. PkInviteDialogBinding.bind also
 * calls bind here on the view included under link_mic_grp, so these ids must exist in that
 * included subtree too.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class PkInviteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView genderAge;

  /**
   * Found under inviteBtn; it is typed as TextView, so the layout may use any TextView subclass
   * there.
   */
  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView userName;

  private PkInviteItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView genderAge, @NonNull TextView inviteButton, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderAge = genderAge;
    this.inviteButton = inviteButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_pk_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkInviteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with avatarView and genderAgeTv present but inviteBtn missing, id is R.id.inviteBtn
    // at the break and userNameTv is never looked up.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.genderAgeTv;
      TextView genderAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAge == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new PkInviteItemBinding((RelativeLayout) rootView, avatar, genderAge, inviteButton,
          userName);
    }
    // Reached only by a break, with id set to the view that was not found; a full match returns
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
