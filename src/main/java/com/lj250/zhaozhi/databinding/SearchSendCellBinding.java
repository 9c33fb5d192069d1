/*
 * Gives typed access to the views of layout sy_cell_search_send: a CardView root holding an
 * AvatarView, two TextViews, an info LinearLayout and a send LinearLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id, then either
 * returns a binding holding all of them or throws. Every field is final, so a binding stays tied
 * to the one view tree it was built from.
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

public final class SearchSendCellBinding implements ViewBinding {
  /**
   * The root is private and returned only through getRoot, which narrows its type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout infoGrp;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout sendBtn;

  @NonNull
  public final TextView userCodeTv;

  private SearchSendCellBinding(@NonNull CardView rootView, @NonNull AvatarView avatar,
      @NonNull LinearLayout infoGrp, @NonNull TextView nickNameTv, @NonNull LinearLayout sendBtn,
      @NonNull TextView userCodeTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.infoGrp = infoGrp;
    this.nickNameTv = nickNameTv;
    this.sendBtn = sendBtn;
    this.userCodeTv = userCodeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSendCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // so the attributes on the XML root are not applied until some parent later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSendCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to resolve layout params; attaching is done by hand
    // below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.sy_cell_search_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails at inflate time rather
    // than later at first field use.
    return bind(root);
  }

  @NonNull
  public static SearchSendCellBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id names the missing view.
    int id;
    // Each break jumps past the return straight to the exception, so reaching the return means all
    // five lookups found a view.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_grp;
      LinearLayout infoGrp = ViewBindings.findChildViewById(rootView, id);
      if (infoGrp == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      LinearLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.userCodeTv;
      TextView userCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (userCodeTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other root class throws
      // ClassCastException here, not the NullPointerException below.
      return new SearchSendCellBinding((CardView) rootView, avatar, infoGrp, nickNameTv, sendBtn,
          userCodeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view by its XML id, e.g. a missing avatar reports the id entry avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
