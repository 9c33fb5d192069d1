/*
 * Binds one contribution row: a RelativeLayout root with an AvatarView and three text views for
 * the user id, user name and value. Inflating delegates to bind, which finds the four children by
 * id in a fixed order. It either builds the binding or throws NullPointerException naming the
 * first missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveContributionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView value;

  /**
   * Only bind creates instances, after all four lookups succeed, so every public field of a
   * binding is non-null.
   */
  private LiveContributionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarIv, @NonNull TextView userId, @NonNull TextView userNameTv,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.userId = userId;
    this.userNameTv = userNameTv;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list parent passed and attachToParent false, the row gets layout params for that
    // parent but is returned unattached, so the caller decides when to add it. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sy_live_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContributionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each search so a break leaves the missing one in it. If avatar_iv and
    // value are both absent, only avatar_iv is reported.
    missingId: {
      id = R.id.avatar_iv;
      // The result is cast to AvatarView on assignment. A view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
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

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LiveContributionItemBinding((RelativeLayout) rootView, avatarIv, userId,
          userNameTv, value);
    }
    // getResourceName turns the stored int id into "package:id/name", so the message names the
    // view by its layout id, not by its field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
