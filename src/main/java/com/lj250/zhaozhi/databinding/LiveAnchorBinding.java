/*
 * Binds the root LinearLayout of R.layout.sy_view_live_top_4 to twelve typed children: an
 * AvatarView, a CardView, TextViews, LinearLayouts, an ImageView, a RecyclerView and a nested
 * LiveButtonsBinding. Both inflate overloads end in bind, which resolves each child by ID in a
 * fixed order. An instance exists only after every lookup succeeds, so the public final fields can
 * be read without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView anchorAvatar;

  @NonNull
  public final CardView anchorGrp;

  @NonNull
  public final TextView anchorIDTv;

  @NonNull
  public final TextView anchorNameTv;

  @NonNull
  public final ImageView closeLiveBtn;

  @NonNull
  public final TextView followAnchorBtn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView liveAudCount;

  /**
   * This field holds a LiveButtonsBinding rather than a View because its ID marks the root of an
   * included layout. bind wraps that root in its own binding.
   */
  @NonNull
  public final LiveButtonsBinding liveBtnGrp;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final LinearLayout rightCtrGroup;

  @NonNull
  public final LinearLayout userCountGrp;

  private LiveAnchorBinding(@NonNull LinearLayout rootView, @NonNull AvatarView anchorAvatar,
      @NonNull CardView anchorGrp, @NonNull TextView anchorIDTv, @NonNull TextView anchorNameTv,
      @NonNull ImageView closeLiveBtn, @NonNull TextView followAnchorBtn,
      @NonNull LinearLayout linearLayout2, @NonNull TextView liveAudCount,
      @NonNull LiveButtonsBinding liveBtnGrp, @NonNull RecyclerView rankList,
      @NonNull LinearLayout rightCtrGroup, @NonNull LinearLayout userCountGrp) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.anchorGrp = anchorGrp;
    this.anchorIDTv = anchorIDTv;
    this.anchorNameTv = anchorNameTv;
    this.closeLiveBtn = closeLiveBtn;
    this.followAnchorBtn = followAnchorBtn;
    this.linearLayout2 = linearLayout2;
    this.liveAudCount = liveAudCount;
    this.liveBtnGrp = liveBtnGrp;
    this.rankList = rankList;
    this.rightCtrGroup = rightCtrGroup;
    this.userCountGrp = userCountGrp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens afterwards, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_view_live_top_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAnchorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and jumps to the lines after the block, with id still holding the
    // ID that failed. For example, if anchorAvatar and anchorGrp are found but anchorIDTv is not,
    // id equals R.id.anchorIDTv when the message is built, and the later views are never looked
    // up.
    missingId: {
      id = R.id.anchorAvatar;
      AvatarView anchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.anchorGrp;
      CardView anchorGrp = ViewBindings.findChildViewById(rootView, id);
      if (anchorGrp == null) {
        break missingId;
      }

      id = R.id.anchorIDTv;
      TextView anchorIDTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIDTv == null) {
        break missingId;
      }

      id = R.id.anchorNameTv;
      TextView anchorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.closeLiveBtn;
      ImageView closeLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeLiveBtn == null) {
        break missingId;
      }

      id = R.id.followAnchorBtn;
      TextView followAnchorBtn = ViewBindings.findChildViewById(rootView, id);
      if (followAnchorBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.live_aud_count;
      TextView liveAudCount = ViewBindings.findChildViewById(rootView, id);
      if (liveAudCount == null) {
        break missingId;
      }

      id = R.id.liveBtnGrp;
      View liveBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnGrp == null) {
        break missingId;
      }
      // Lookups inside the included tree are done by LiveButtonsBinding.bind. Any exception it
      // raises propagates unchanged instead of passing through the missingId path.
      LiveButtonsBinding binding_liveBtnGrp = LiveButtonsBinding.bind(liveBtnGrp);

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.rightCtrGroup;
      LinearLayout rightCtrGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightCtrGroup == null) {
        break missingId;
      }

      id = R.id.userCountGrp;
      LinearLayout userCountGrp = ViewBindings.findChildViewById(rootView, id);
      if (userCountGrp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws. The arguments must follow the
      // constructor's parameter order: several share a type, so a swap would still compile.
      return new LiveAnchorBinding((LinearLayout) rootView, anchorAvatar, anchorGrp, anchorIDTv,
          anchorNameTv, closeLiveBtn, followAnchorBtn, linearLayout2, liveAudCount,
          binding_liveBtnGrp, rankList, rightCtrGroup, userCountGrp);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It can
    // itself throw if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
