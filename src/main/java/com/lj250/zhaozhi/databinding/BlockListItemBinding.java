/*
 * Binds one row layout holding an avatar, a name and an unblock label, and gives typed access to
 * those three children. Callers either inflate the layout through inflate, which always ends in
 * bind, or pass an already inflated row to bind directly. bind looks up each child by id and
 * throws with the missing id's resource name if any is absent.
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

public final class BlockListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView unblockText;

  private BlockListItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView nameText, @NonNull TextView unblockText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.unblockText = unblockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching is done by hand afterwards, so
    // the view handed to bind is the row itself and not the parent.
    View root = inflater.inflate(R.layout.sy_item_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving this block through break keeps id set
    // to the first child not found; for example, if name is absent, id holds the name id and the
    // message names that view.
    missingId: {
      id = R.id.avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.unblockBtn;
      TextView unblockText = ViewBindings.findChildViewById(rootView, id);
      if (unblockText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new BlockListItemBinding((RelativeLayout) rootView, avatarView, nameText,
          unblockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
