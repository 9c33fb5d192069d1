/*
 * Binds the views of the cell_home_chat layout, whose root is a CardView, to six typed fields.
 * Each inflate overload ends in bind, which looks up avatar_iv, msg_content_tv, msg_date_tv,
 * msg_grp, msg_title_tv and unreadTv in that order. It builds the instance only when all six are
 * found. A missing id aborts the whole bind with a NullPointerException naming that id, so no
 * partly filled binding is returned.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class HomeChatCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind takes the view found under avatar_iv as an AvatarView, so any other view type under that
   * id fails with a ClassCastException.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout messageGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unreadText;

  private HomeChatCellBinding(@NonNull CardView rootView, @NonNull AvatarView avatar,
      @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull LinearLayout messageGroup, @NonNull TextView titleText,
      @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.dateText = dateText;
    this.messageGroup = messageGroup;
    this.titleText = titleText;
    this.unreadText = unreadText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the inflated layout root rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.cell_home_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChatCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if msg_date_tv is absent, the checks stop there and msg_grp is never looked up. id
    // still holds R.id.msg_date_tv, and the message ends with that id's full resource name.
    missingId: {
      id = R.id.avatar_iv;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.msg_grp;
      LinearLayout messageGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageGroup == null) {
        break missingId;
      }

      id = R.id.msg_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      return new HomeChatCellBinding((CardView) rootView, avatar, contentText, dateText,
          messageGroup, titleText, unreadText);
    }
    // getResourceName turns the int id into its package:type/entry name; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
