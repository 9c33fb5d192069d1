/*
 * Binds the item_red_pack_result layout, a RelativeLayout root with a RoundedImageView avatar and
 * three TextViews for name, time and won coins. inflate builds the tree and calls bind. bind
 * checks the four children in a fixed order and throws naming the first one missing. On success it
 * returns a holder whose fields stay fixed for its life.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedPackResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as RoundedImageView, so the avatar view in the layout must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView winCoinText;

  /**
   * Private so a holder exists only after bind has found every child.
   */
  private RedPackResultItemBinding(@NonNull RelativeLayout root,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView winCoinText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.winCoinText = winCoinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedPackResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_pack_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackResultItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // For example, with avatar, name and time found but win_coin missing, id holds R.id.win_coin
    // when the block exits, and that name is reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.win_coin;
      TextView winCoinText = ViewBindings.findChildViewById(rootView, id);
      if (winCoinText == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or a ClassCastException is thrown.
      return new RedPackResultItemBinding((RelativeLayout) rootView, avatarImage, nameText,
          timeText, winCoinText);
    }
    // Reached only by a break; getResourceName turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
