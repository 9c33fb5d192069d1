/*
 * Binds the sy_dialog_link_mic_invite layout: a LinearLayout root with accept and reject
 * TextViews, a FlexboxLayout and an included layout under link_mic_grp. bind checks the ids in the
 * order acceptPkMatchBtn, link_mic_grp, pkControlBtn, rejectPkMatchBtn. The included view is
 * handed to PkInviteItemBinding.bind, so this binding exposes that item's fields through
 * linkMicGroup instead of a raw View. Any missing id stops binding with a NullPointerException
 * naming it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

public final class PkInviteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptButton;

  /**
   * Holds a nested binding, not a view; its root is the view found under link_mic_grp, and its own
   * fields come from that subtree.
   */
  @NonNull
  public final PkInviteItemBinding linkMicGroup;

  @NonNull
  public final FlexboxLayout pkControl;

  @NonNull
  public final TextView rejectButton;

  private PkInviteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptButton,
      @NonNull PkInviteItemBinding linkMicGroup, @NonNull FlexboxLayout pkControl,
      @NonNull TextView rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.linkMicGroup = linkMicGroup;
    this.pkControl = pkControl;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so the returned root is the dialog layout itself.
    View root = inflater.inflate(R.layout.sy_dialog_link_mic_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkInviteDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptPkMatchBtn;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.link_mic_grp;
      View linkMicGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkMicGroup == null) {
        break missingId;
      }
      // Runs before pkControlBtn is checked. If the included layout lacks one of its own ids, the
      // exception comes from PkInviteItemBinding.bind and names that inner id, even when later ids
      // here are also missing.
      PkInviteItemBinding binding_linkMicGroup = PkInviteItemBinding.bind(linkMicGroup);

      id = R.id.pkControlBtn;
      FlexboxLayout pkControl = ViewBindings.findChildViewById(rootView, id);
      if (pkControl == null) {
        break missingId;
      }

      id = R.id.rejectPkMatchBtn;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new PkInviteDialogBinding((LinearLayout) rootView, acceptButton,
          binding_linkMicGroup, pkControl, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
