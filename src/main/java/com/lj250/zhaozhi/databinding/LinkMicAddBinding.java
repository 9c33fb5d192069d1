/*
 * Holds references to the sy_link_mic_add layout: a LinearLayout with an AvatarView, a TextView
 * for a name and two ImageViews. Creating a binding goes through the inflate overloads into bind,
 * or straight to bind with an existing view. bind checks the ids pkUserAvatar, pkUserName,
 * pkWaitingIv0 and pkWaitingIv1 in that order and throws on the first missing one, naming it.
 * Returned bindings therefore never hold null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class LinkMicAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView pkUserAvatar;

  @NonNull
  public final TextView pkUserName;

  /**
   * Bound to R.id.pkWaitingIv0, with pkWaitingIcon1 bound to R.id.pkWaitingIv1. Field names and
   * ids are spelled differently, so match them by the lookups in bind.
   */
  @NonNull
  public final ImageView pkWaitingIcon0;

  @NonNull
  public final ImageView pkWaitingIcon1;

  private LinkMicAddBinding(@NonNull LinearLayout rootView, @NonNull AvatarView pkUserAvatar,
      @NonNull TextView pkUserName, @NonNull ImageView pkWaitingIcon0,
      @NonNull ImageView pkWaitingIcon1) {
    this.rootView = rootView;
    this.pkUserAvatar = pkUserAvatar;
    this.pkUserName = pkUserName;
    this.pkWaitingIcon0 = pkWaitingIcon0;
    this.pkWaitingIcon1 = pkWaitingIcon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkMicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params to the inflated root but is not attached to by the inflater.
   * addView does that, and it needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LinkMicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_link_mic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from avatar to the second waiting icon. If pkUserAvatar and pkUserName are found
   * but pkWaitingIv0 is not, id is R.id.pkWaitingIv0 at the break, and pkWaitingIv1 is never
   * looked up.
   */
  @NonNull
  public static LinkMicAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pkUserAvatar;
      AvatarView pkUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pkUserAvatar == null) {
        break missingId;
      }

      id = R.id.pkUserName;
      TextView pkUserName = ViewBindings.findChildViewById(rootView, id);
      if (pkUserName == null) {
        break missingId;
      }

      id = R.id.pkWaitingIv0;
      ImageView pkWaitingIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingIcon0 == null) {
        break missingId;
      }

      id = R.id.pkWaitingIv1;
      ImageView pkWaitingIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingIcon1 == null) {
        break missingId;
      }

      // Reached only with all four views found. The root view itself must be a LinearLayout for
      // the cast to succeed.
      return new LinkMicAddBinding((LinearLayout) rootView, pkUserAvatar, pkUserName,
          pkWaitingIcon0, pkWaitingIcon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
